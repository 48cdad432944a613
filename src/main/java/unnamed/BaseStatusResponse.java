/*
 * Minimal reply holding an api_status flag and a message, each null when unset.
 */
package unnamed;

public class BaseStatusResponse {
    @awb(a = "api_status")
    @avz
    private Boolean apiStatus;
    @awb(a = "message")
    @avz
    private String message;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

}
