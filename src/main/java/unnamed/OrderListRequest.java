/*
 * Request body for an order listing: user key, sort order, page, status and device, all strings
 * written under their snake_case keys.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderListRequest {
    @SerializedName(value = "user_key")
    @Expose
    public String userKey;
    @SerializedName(value = "order_by")
    @Expose
    public String orderBy;
    @SerializedName(value = "page")
    @Expose
    public String page;
    @SerializedName(value = "status")
    @Expose
    public String status;
    @SerializedName(value = "device")
    @Expose
    public String device;
}
