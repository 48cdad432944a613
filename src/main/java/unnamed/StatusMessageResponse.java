/*
 * Same two keys, api_status and message, as SimpleStatusResponse. The Boolean status is null when
 * unset.
 */
package unnamed;

public class StatusMessageResponse {
    @JsonFieldMarker
    @JsonName(value = "api_status")
    private Boolean apiStatus;
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }
}
