package unnamed;

/** The answer of ApiService.getInfo: a status and a message. */
public class InfoResponse extends BaseApiResponse {
    public boolean getApiStatus() {
        return apiStatus;
    }
}
