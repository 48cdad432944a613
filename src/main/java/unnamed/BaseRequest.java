/*
 * Superclass that gives subclasses a public userKey, set through its only constructor.
 */
package unnamed;

public class BaseRequest {
    @avz
    @awb(a = "user_key")
    public String userKey;
    
    public BaseRequest(String userKey) {
        this.userKey = userKey;
    }
}
