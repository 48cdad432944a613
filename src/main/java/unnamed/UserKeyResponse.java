/*
 * Holds a reply with an api_status flag, a user_key, a message and a separate textual status, all
 * null when unset; api_status is a Boolean while status is free text.
 */
package unnamed;

public class UserKeyResponse  {
    @avz
    @awb(a = "api_status")
    private Boolean apiStatus;
    @avz
    @awb(a = "user_key")
    private String userKey;
    @avz
    @awb(a = "message")
    private String message;
    /** "Success" when an account has the e-mail that was checked. */
    @avz
    @awb(a = "status")
    private String status;

    public String getMessage() {
        return message;
    }

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getStatus() {
        return status;
    }
}
