package unnamed;

import com.welneren.layoutindex.utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request of the salon and spa services, sent the way AuthRequestService sends its own: code 199
 * when offline, a new client token and one more try after a 401 or 403, 204 with the server's message
 * when api_status is false, 205 when a successful answer holds no data, 500 for anything else.
 */
abstract class ServiceCall<T extends BaseApiResponse> {
    /** The call, made with the given Authorization value. */
    abstract Call<T> make(String token);

    abstract void success(T body);

    abstract void error(String message, int code);

    /** Whether a successful answer holds no data. */
    boolean empty(T body) {
        return false;
    }

    void send(final ApiClient client, String token) {
        send(client, token, false);
    }

    private void send(final ApiClient client, String token, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(client.context)) {
            error(null, 199);
            return;
        }
        make(token).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (!retried && (response.code() == 401 || response.code() == 403)) {
                    client.requestClientToken(new ApiClient.TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            send(client, newToken, true);
                        }

                        @Override
                        public void onTokenError(String message, int code) {
                            error(message == null ? null : "Please try again later.", code);
                        }
                    });
                } else if (response.body() == null) {
                    error("Please try again later.", 500);
                } else if (!response.body().isApiStatus()) {
                    error(response.body().getMessage(), 204);
                } else if (empty(response.body())) {
                    error(response.body().getMessage(), 205);
                } else {
                    success(response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                error("Please try again later.", 500);
            }
        });
    }
}
