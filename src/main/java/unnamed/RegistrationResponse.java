/*
 * Holds a registration reply: an api_status flag, a message and the user_key string, all null when
 * unset.
 */
package unnamed;

public class RegistrationResponse {
    @avz
    @awb(a = "api_status")
    private Boolean apiStatus;
    @avz
    @awb(a = "message")
    private String message;
    @avz
    @awb(a = "user_key")
    private String userKey;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getUserKey() {
        return userKey;
    }
}
