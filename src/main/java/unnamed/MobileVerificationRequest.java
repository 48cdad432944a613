/*
 * Body for verifyNewMobile, holding only the mobile number string.
 */
package unnamed;

public class MobileVerificationRequest {
    @avz
    @awb(a = "mobile")
    public String mobile;
}
