/*
 * A search keyword tied to a category, with ids, names and an icon, bound to JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * fixed layout: keyword id, keyword name, a presence byte, the category id when present, then
 * category name and icon.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchKeyword implements Parcelable {

    @JsonFieldMarker
    @JsonFieldName(value = "keywordId")
    private String keywordId;

    @JsonFieldMarker
    @JsonFieldName(value = "keywordName")
    private String keywordName;

    @JsonFieldMarker
    @JsonFieldName(value = "categoryId")
    private String categoryId;

    @JsonFieldMarker
    @JsonFieldName(value = "categoryName")
    private String categoryName;

    @JsonFieldMarker
    @JsonFieldName(value = "categoryIcon")
    private String categoryIcon;

    public SearchKeyword() {
    }

    protected SearchKeyword(Parcel in) {
        keywordId = in.readString();
        keywordName = in.readString();
        // Byte 0 means categoryId was null and no string follows; byte 1 means the next string is
        // the id. Reading a string after 0 would shift category name and icon by one slot.
        if (in.readByte() == 0) {
            categoryId = null;
        } else {
            categoryId = in.readString();
        }
        categoryName = in.readString();
        categoryIcon = in.readString();
    }

    public static final Creator<SearchKeyword> CREATOR = new Creator<SearchKeyword>() {
        @Override
        public SearchKeyword createFromParcel(Parcel in) {
            return new SearchKeyword(in);
        }

        @Override
        public SearchKeyword[] newArray(int size) {
            return new SearchKeyword[size];
        }
    };

    public String getKeywordId() {
        return keywordId;
    }

    public String getKeywordName() {
        return keywordName;
    }

    /** "Treatment" for a treatment; a salon or spa otherwise. */
    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keywordId);
        dest.writeString(keywordName);
        // For categoryId "5" the parcel holds keywordId, keywordName, 1, "5", categoryName,
        // categoryIcon; for null it holds the same without "5" and with 0 in place of 1.
        if (categoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(categoryId);
        }
        dest.writeString(categoryName);
        dest.writeString(categoryIcon);
    }
}
