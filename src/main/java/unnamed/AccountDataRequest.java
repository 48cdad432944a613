package unnamed;

/** The body of ApiService.getAccountData: the signed-in user's key. */
public class AccountDataRequest extends BaseRequest {
    public AccountDataRequest(String userKey) {
        super(userKey);
    }
}
