/*
 * Request filter with category, type and a lat/lng pair. The coordinates are sent as strings
 * rather than numbers.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationFilter {
    @SerializedName(value = "category")
    @Expose
    public String category;
    @SerializedName(value = "type")
    @Expose
    public String type;
    @SerializedName(value = "lat")
    @Expose
    public String lat;
    @SerializedName(value = "lng")
    @Expose
    public String lng;
}
