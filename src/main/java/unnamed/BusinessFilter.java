/*
 * Request filter sent as JSON: category_id, open_24_hours, business and city, all public strings
 * set by the caller and written under those keys.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessFilter {
    @SerializedName(value = "category_id")
    @Expose
    public String categoryId;
    @SerializedName(value = "open_24_hours")
    @Expose
    public String open24Hours;
    @SerializedName(value = "business")
    @Expose
    public String business;
    @SerializedName(value = "city")
    @Expose
    public String city;
}
