package unnamed;

/** The body of ApiService.getInfo: the signed-in user's key. */
public class InfoRequest extends BaseRequest {
    public InfoRequest(String userKey) {
        super(userKey);
    }
}
