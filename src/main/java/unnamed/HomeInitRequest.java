/*
 * Body for getHomeInit: user key, device and device token strings.
 */
package unnamed;

public class HomeInitRequest {
    @avz
    @awb(a = "user_key")
    public String userKey;
    @avz
    @awb(a = "device")
    public String device;
    @avz
    @awb(a = "device_token")
    public String deviceToken;
}
