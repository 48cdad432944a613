/*
 * Sends the more-services request through a ServiceCall with the caller's token and reports to a
 * Listener. The Listener gets onSuccess with the body when api_status holds and the items list is
 * non-empty. Otherwise it gets onError with ServiceCall's message and code.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;

/** The call for a stylist's services, by category; none ends in code 205. */
public class MoreServicesPresenter extends ApiClient {

    public MoreServicesPresenter(Context context, ApiService apiService) {
        super(context, apiService);
    }

    public interface Callbacks {
        interface Listener {
            void onSuccess(DataArrayResponse response);

            void onError(String message, int code);
        }
    }

    public void fetchMoreServices(String token, final MoreServicesRequest request, final Callbacks.Listener callback) {
        new ServiceCall<DataArrayResponse>() {
            Call<DataArrayResponse> make(String token) { return apiService.getMoreServices(token, request); }
            // A null items list counts as empty too, so onSuccess never receives one.
            boolean empty(DataArrayResponse body) { return body.getItems() == null || body.getItems().isEmpty(); }
            void success(DataArrayResponse body) { callback.onSuccess(body); }
            void error(String message, int code) { callback.onError(message, code); }
        }.send(this, token);
    }
}
