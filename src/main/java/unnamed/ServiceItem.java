/*
 * Holds one bookable service as parsed from the server's JSON, with each annotated field mapped to
 * the key in its JsonFieldName. Two values are local rather than mapped: checked is the selection
 * state a list sets through setChecked, and searchText is the query that found the item. Instances
 * move between screens as Parcelables, so writeToParcel and the Parcel constructor must handle the
 * same values in the same order: eight strings in one array, then duration, enabled, checked and
 * serviceId.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceItem implements Parcelable {
    @JsonFieldMarker
    @JsonFieldName(value = "name")
    private String name;
    @JsonFieldMarker
    @JsonFieldName(value = "duration")
    private Integer duration;
    @JsonFieldMarker
    @JsonFieldName(value = "price")
    private String price;
    @JsonFieldMarker
    @JsonFieldName(value = "enabled")
    private boolean enabled = true;
    /**
     * Has no JSON annotation, so only setChecked and the parcel ever set it.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    /** Minutes; 0 when the server sent none. */
    public int getDuration() {
        // The field is boxed so that a missing value stays null; unboxing null would throw, so
        // null is read as 0 here.
        return duration == null ? 0 : duration;
    }

    /** A numeric string, such as "1500". */
    public String getPrice() {
        return price;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @JsonFieldMarker
    @JsonFieldName(value = "id")
    private String id;
    @JsonFieldMarker
    @JsonFieldName(value = "category")
    private String category;
    @JsonFieldMarker
    @JsonFieldName(value = "therapist_id")
    private String therapistId;
    @JsonFieldMarker
    @JsonFieldName(value = "therapist_name")
    private String therapistName;
    @JsonFieldMarker
    @JsonFieldName(value = "therapist_image")
    private String therapistImage;
    @JsonFieldMarker
    @JsonFieldName(value = "service_id")
    private int serviceId;
    /** The text typed on the search screen that picked this item. */
    public String searchText;

    public ServiceItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice(int price) {
        // Stores the decimal text, so setPrice(1500) makes getPrice return "1500".
        this.price = String.valueOf(price);
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTherapistId(String therapistId) {
        this.therapistId = therapistId;
    }

    public void setTherapistName(String therapistName) {
        this.therapistName = therapistName;
    }

    public void setTherapistImage(String therapistImage) {
        this.therapistImage = therapistImage;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    protected ServiceItem(Parcel in) {
        String[] text = in.createStringArray();
        // Each index follows the array order in writeToParcel; for example, text[7] is searchText,
        // so a new string field must take the same index in both places.
        name = text[0]; price = text[1]; id = text[2]; category = text[3]; therapistId = text[4];
        therapistName = text[5]; therapistImage = text[6]; searchText = text[7];
        // readValue pairs with writeValue and returns null when null was written, so an item with
        // no duration still reads 0 from getDuration after the trip.
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        // Booleans travel as the ints 1 and 0; any value other than 1 reads as false.
        enabled = in.readInt() == 1;
        checked = in.readInt() == 1;
        serviceId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{name, price, id, category, therapistId, therapistName, therapistImage, searchText});
        dest.writeValue(duration);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(checked ? 1 : 0);
        dest.writeInt(serviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
        @Override
        public ServiceItem createFromParcel(Parcel in) {
            return new ServiceItem(in);
        }

        @Override
        public ServiceItem[] newArray(int size) {
            return new ServiceItem[size];
        }
    };
}
