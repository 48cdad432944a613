/*
 * A start and end pair of strings bound to JSON keys, passed between Android components as a
 * Parcelable. Its only declared constructor reads from a Parcel, start then end, in the same order
 * writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeRange implements Parcelable {

    @JsonFieldMarker
    @JsonFieldName(value = "start")
    private String start;

    @JsonFieldMarker
    @JsonFieldName(value = "end")
    private String end;

    protected TimeRange(Parcel in) {
        start = in.readString();
        end = in.readString();
    }

    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel in) {
            return new TimeRange(in);
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start);
        dest.writeString(end);
    }
}
