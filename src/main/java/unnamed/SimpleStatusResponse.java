/*
 * Minimal reply holding a Boolean status and a message. The status stays null when unset, so check
 * it before unboxing.
 */
package unnamed;

public class SimpleStatusResponse {
    @JsonFieldMarker
    @JsonName(value = "api_status")
    private Boolean apiStatus;
    @JsonFieldMarker
    @JsonName(value = "message")
    private String message;

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }
}
