/*
 * Wraps two checkout calls of ApiService, each sent through a ServiceCall. fetchSummary posts a
 * PromoRequest to the payment summary call, and submitReservation posts the same request type to
 * bookSeat. ServiceCall decides the outcome, so each listener hears either the body or an error.
 * The summary listener also receives the error code.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;

/** The salon and spa checkout calls: the payment summary and the reservation. */
public class PaymentService extends ApiClient {

    public PaymentService(Context context, ApiService apiService) {
        super(context, apiService);
    }

    public interface Callbacks {
        interface SummaryListener {
            void onSummarySuccess(BookingModels.PromoResponse response);

            void onSummaryError(String message, int code);
        }

        interface PaymentListener {
            void onPaymentSuccess(InvoiceResponse2 response);

            void onPaymentError(String message);
        }
    }

    public void fetchSummary(String token, final BookingModels.PromoRequest request, final Callbacks.SummaryListener callback) {
        new ServiceCall<BookingModels.PromoResponse>() {
            Call<BookingModels.PromoResponse> make(String token) { return apiService.getPaymentSummary(token, request); }
            // A body without promo validation counts as empty and is reported as code 205.
            boolean empty(BookingModels.PromoResponse body) { return body.getPromoValidation() == null; }
            void success(BookingModels.PromoResponse body) { callback.onSummarySuccess(body); }
            void error(String message, int code) { callback.onSummaryError(message, code); }
        }.send(this, token);
    }

    public void submitReservation(String token, final BookingModels.PromoRequest request, final Callbacks.PaymentListener callback) {
        new ServiceCall<InvoiceResponse2>() {
            Call<InvoiceResponse2> make(String token) { return apiService.bookSeat(token, request); }
            // An answer with no invoice data counts as empty, so onPaymentSuccess always gets a
            // non-null invoice.
            boolean empty(InvoiceResponse2 body) { return body.getInvoiceData() == null; }
            void success(InvoiceResponse2 body) { callback.onPaymentSuccess(body); }
            // The payment listener takes only the message, so the code is dropped here. An offline
            // error (code 199) arrives with a null message.
            void error(String message, int code) { callback.onPaymentError(message); }
        }.send(this, token);
    }
}
