/*
 * Holds a place record with id, name, city, business hours, code and description, and can be
 * passed between Android components as a Parcelable. The parcel carries id, name, city and
 * businessHours in that fixed order, and the Parcel constructor reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfo implements Parcelable {

    private String id;
    private String name;
    private String city;
    private String businessHours;
    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public CityInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    /**
     * Business hours appear only when the value is exactly "1": id "7", name "A", city "B" with
     * businessHours "1" gives "[ id=7, name=A , business_hours=1 ,city=B]"; any other value, null
     * included, drops that part.
     */
    @Override
    public String toString() {
        if("1".equals(businessHours))
            return "[ id="+id+", name="+name+" , business_hours="+businessHours+" ,city="+city+"]";
        else
        return "[ id="+id+", name="+name+" ,city="+city+"]";
    }


    /**
     * Must read strings in the same order writeToParcel writes them; reordering either side shifts
     * every value into the wrong field.
     */
    protected CityInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        city = in.readString();
        businessHours = in.readString();
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(businessHours);
    }
}
