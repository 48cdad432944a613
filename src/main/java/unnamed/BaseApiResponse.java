/*
 * Reply envelope that several response classes extend. apiStatus is a public primitive boolean, so
 * an unset status reads as false rather than null.
 */
package unnamed;

public class BaseApiResponse {
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;
    @JsonName(value = "api_status")
    @JsonFieldMarker
    public boolean apiStatus;
    @JsonName(value = "mobile_otp_id")
    @JsonFieldMarker
    private String mobileOtpId;

    public boolean isApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMobileOtpId() {
        return this.mobileOtpId;
    }
}
