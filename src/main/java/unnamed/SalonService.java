/*
 * Sends the salon profile request through a ServiceCall and reports the outcome to a
 * ProfileCallback.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;

/** The salon profile call. */
public class SalonService extends ApiClient {

    public SalonService(Context context, ApiService apiService) {
        super(context, apiService);
    }

    public interface Callbacks {
        interface ProfileCallback {
            void onSuccess(ItemResponse response);

            void onError(String message, int code);
        }
    }

    public void fetchSalonProfile(String token, final SalonDepartmentRequest request, final Callbacks.ProfileCallback callback) {
        // No empty test is given here, so ServiceCall's default treats any body with api_status
        // true as success. onSuccess can therefore receive a body whose profile data is missing.
        new ServiceCall<ItemResponse>() {
            Call<ItemResponse> make(String token) { return apiService.getSalonProfile(token, request); }
            void success(ItemResponse body) { callback.onSuccess(body); }
            void error(String message, int code) { callback.onError(message, code); }
        }.send(this, token);
    }
}
