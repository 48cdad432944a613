package unnamed;

/** The body of ApiService.getSummary: the signed-in user's key. */
public class SummaryRequest extends BaseRequest {
    public SummaryRequest(String userKey) {
        super(userKey);
    }
}
