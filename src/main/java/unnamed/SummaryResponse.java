package unnamed;

/** The answer of ApiService.getSummary: a status and a message. */
public class SummaryResponse extends BaseApiResponse {
    public boolean getApiStatus() {
        return apiStatus;
    }
}
