/*
 * Parses a bare reply of api_status and message. api_status is a Boolean, so a missing key gives
 * null, not false.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

}
