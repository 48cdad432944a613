/*
 * Wraps three booking calls of ApiService. Each one goes through a ServiceCall that the method
 * fills in with its request, its empty-answer test and the callback to report to. Every method
 * returns at once, and the outcome reaches the callback later. On success the callback gets the
 * body. On error it gets a message and a code chosen by ServiceCall: 199 offline, 204 when
 * api_status is false, 205 when the answer is empty, 500 on failure, or the token error's code.
 * The token passed in is used only for the first try; a retry after a 401 or 403 uses a new client
 * token.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;

/** The salon and spa booking calls: stylist search, slot availability and the salon list. */
public class BookingService extends ApiClient {

    public BookingService(Context context, ApiService apiService) {
        super(context, apiService);
    }

    public interface Callbacks {
        interface SearchCallback {
            void onSuccess(PagedResponse response);

            void onError(String message, int code);
        }

        interface AvailabilityCallback {
            void onSuccess(AvailabilityResponse response);

            void onError(String message, int code);
        }

        interface SalonsCallback {
            void onSuccess(ItemListResponse2 response);

            void onError(String message, int code);
        }
    }

    /** One page of stylists free on the date; an empty page ends in code 205. */
    public void search(String token, final TreatmentSearchRequest request, final Callbacks.SearchCallback callback) {
        new ServiceCall<PagedResponse>() {
            Call<PagedResponse> make(String token) { return apiService.search(token, request); }
            // A null items list counts as empty, just like an empty one, so onSuccess is only
            // reached with a list that holds at least one stylist.
            boolean empty(PagedResponse body) { return body.getItems() == null || body.getItems().isEmpty(); }
            void success(PagedResponse body) { callback.onSuccess(body); }
            void error(String message, int code) { callback.onError(message, code); }
        }.send(this, token);
    }

    public void checkAvailability(String token, final StylistBookingRequest request, final Callbacks.AvailabilityCallback callback) {
        new ServiceCall<AvailabilityResponse>() {
            Call<AvailabilityResponse> make(String token) { return apiService.checkStylistAvailability(token, request); }
            // Only a missing data object counts as empty. Whatever data holds inside is passed on
            // unchecked.
            boolean empty(AvailabilityResponse body) { return body.getData() == null; }
            void success(AvailabilityResponse body) { callback.onSuccess(body); }
            void error(String message, int code) { callback.onError(message, code); }
        }.send(this, token);
    }

    /** The salons (category 1) or spas (any other) to pick from; none ends in code 205. */
    public void loadSalons(String token, int category, final Callbacks.SalonsCallback callback) {
        // The body carries only the category, in its department field; the token travels
        // separately as the Authorization value.
        final DepartmentInfo request = new DepartmentInfo();
        request.department = category;
        new ServiceCall<ItemListResponse2>() {
            Call<ItemListResponse2> make(String token) { return apiService.getSalonsSpas(token, request); }
            boolean empty(ItemListResponse2 body) { return body.getItems() == null || body.getItems().isEmpty(); }
            void success(ItemListResponse2 body) { callback.onSuccess(body); }
            void error(String message, int code) { callback.onError(message, code); }
        }.send(this, token);
    }
}
