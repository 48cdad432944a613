/*
 * Body for sending and validating the add-to-bill code. Both private fields are written only
 * through their setters and are never read here.
 */
package unnamed;

public class MobileCodeRequest {
    @avz
    @awb(a = "mobile")
    private String mobile;
    @avz
    @awb(a = "code")
    private String code;
    
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    
    public void setCode(String code) {
        this.code = code;
    }
}
