/*
 * Body for forgetPassword and both reset calls: mobile, code and password.
 */
package unnamed;

public class ForgetPasswordRequest {
    @avz
    @awb(a = "mobile")
    public String mobile;
    @avz
    @awb(a = "code")
    public String code;
    @avz
    @awb(a = "password")
    public String password;
}
