/*
 * Holds only an api_status flag and a message, each null when unset, like BaseStatusResponse.
 */
package unnamed;

public class SimpleStatusResponse2 {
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
