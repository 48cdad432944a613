/*
 * Sends five doctor and appointment requests through ApiService, each reported through its own
 * nested callback interface. Three of the private overloads build a different request type from
 * the caller's DoctorAppointmentRequest after the connectivity check: a search request with page
 * and sort order, an appointment request, and a payment details request. A retry re-enters the
 * overload with the original arguments, so that object is rebuilt from the same fields for the
 * second attempt. Only PageCallback and ReportCallback carry error codes. The others mark no
 * connection, and a token error without text, with a null message.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welneren.layoutindex.utils.NetworkUtils;

/**
 * Each fetch method here follows one pattern. It checks connectivity, enqueues the call with the
 * given token, and on a 401 or 403 asks requestClientToken for a new token and reruns the same
 * method once with it. Results and errors reach the caller only through the matching callback.
 */
public class AuthRetryRequester extends ApiClient {

    /**
     * Where an error method takes a code, it is 199 for no connection, 204 for a false API status,
     * 500 for a missing body or transport failure, or the token request's code.
     */
    public interface Callbacks {
        interface ProfileCallback {
            void onProfile(ItemListResponse data);
            void onProfileError(String message);
        }
        interface PageCallback {
            void onPage(SearchResponse data);
            void onPageError(String message, int code);
        }
        interface OrderCallback {
            void onOrder(AppointmentPaymentResponse data);
            void onOrderError(String message);
        }
        interface ReportCallback {
            void onReport(AppointmentDetailsResponse data);
            void onReportError(String message, int code);
        }
        interface DocumentCallback {
            void onDocument(BookingAvailabilityResponse data);
            void onDocumentError(String message);
        }
    }

    public AuthRetryRequester(Context context, ApiService apiService) {
        super(context, apiService);
    }

    /**
     * Starts with retried false, so one token refresh is allowed.
     */
    public void fetchProfile(String existingToken, DoctorFilterRequest query, Callbacks.ProfileCallback callback) {
        fetchProfile(existingToken, query, callback, false);
    }

    /**
     * No connection reports a null message and returns without enqueuing. ProfileCallback has no
     * code, so null is the only signal.
     */
    private void fetchProfile(String existingToken, DoctorFilterRequest query, Callbacks.ProfileCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onProfileError(null);
            return;
        }

        // The caller's DoctorFilterRequest is sent as given through apiService.filterDoctors, and
        // the same object is reused on retry.
        Call<ItemListResponse> call = apiService.filterDoctors(existingToken, query);
        call.enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                // Both codes are treated as a rejected token. The retry re-enters this method, so
                // connectivity is checked again; a second 401 or 403 is not retried.
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchProfile(newToken, query, callback, true);
                        }

                        // A token error with text becomes the fixed message. A null error stays
                        // null, and the code is dropped.
                        @Override
                        public void onTokenError(String error, int code) {
                            if (error != null) {
                                callback.onProfileError("Please try again later.");
                            } else {
                                callback.onProfileError(null);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    // Unlike the other methods here, a false API status reports the fixed text
                    // rather than the body's message.
                    if (response.body().isApiStatus()) {
                        callback.onProfile(response.body());
                    } else {
                        callback.onProfileError("Please try again later.");
                    }
                } else {
                    // Reached for any non-2xx status other than a first 401 or 403, because
                    // Retrofit leaves body() null for unsuccessful responses.
                    callback.onProfileError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable throwable) {
                callback.onProfileError("Please try again later.");
            }
        });
    }

    /**
     * page and orderBy are passed down unchanged and kept for the retry, so the second attempt
     * asks for the same page.
     */
    public void fetchPage(String existingToken, DoctorAppointmentRequest request, int page, String orderBy, Callbacks.PageCallback callback) {
        fetchPage(existingToken, request, page, orderBy, callback, false);
    }

    /**
     * No connection reports a null message and code 199, before the search request is built.
     */
    private void fetchPage(String existingToken, DoctorAppointmentRequest request, int page, String orderBy, Callbacks.PageCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onPageError(null, 199);
            return;
        }

        // page becomes its decimal string by concatenation; for example, page 2 gives "2". orderBy
        // is passed as given. Seven values go into the search request, six of them taken from the
        // caller's request.
        DoctorSearchRequest searchRequest = new DoctorSearchRequest(
                request.userKeyText,
                request.docName,
                request.hospName,
                request.specName,
                request.date,
                page+"",
                orderBy
        );

        Call<SearchResponse> call = apiService.searchDoctors(existingToken, searchRequest);
        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchPage(newToken, request, page, orderBy, callback, true);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // Any token failure reports the fixed text with the token request's
                            // code.
                            callback.onPageError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onPage(response.body());
                    } else {
                        // A false API status is reported with the server's message and code 204.
                        callback.onPageError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onPageError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable throwable) {
                callback.onPageError("Please try again later.", 500);
            }
        });
    }

    /**
     * Turns the caller's DoctorAppointmentRequest into an appointment request and sends it through
     * apiService.makeAppointment.
     */
    public void fetchOrder(String existingToken, DoctorAppointmentRequest request, Callbacks.OrderCallback callback) {
        fetchOrder(existingToken, request, callback, false);
    }

    /**
     * No connection reports a null message. OrderCallback has no code argument.
     */
    private void fetchOrder(String existingToken, DoctorAppointmentRequest request, Callbacks.OrderCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onOrderError(null);
            return;
        }

        // Built from ten of the caller's fields on each attempt, so a retry sends an appointment
        // request with the same values.
        MakeAppointmentRequest appointmentRequest = new MakeAppointmentRequest(
                request.userKeyText,
                request.sessionId,
                request.nationalId,
                request.passportNumber,
                request.mobile,
                request.title,
                request.localFlag,
                request.email,
                request.firstName,
                request.lastName
        );
        Call<AppointmentPaymentResponse> call = apiService.makeAppointment(existingToken, appointmentRequest);
        call.enqueue(new Callback<AppointmentPaymentResponse>() {
            @Override
            public void onResponse(Call<AppointmentPaymentResponse> call, Response<AppointmentPaymentResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchOrder(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // Same mapping as fetchProfile: text becomes the fixed message, and
                            // null stays null.
                            if (error != null) {
                                callback.onOrderError("Please try again later.");
                            } else {
                                callback.onOrderError(null);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onOrder(response.body());
                    } else {
                        // A false API status passes the server's message on, with no code.
                        callback.onOrderError(response.body().getMessage());
                    }
                } else {
                    callback.onOrderError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<AppointmentPaymentResponse> call, Throwable throwable) {
                callback.onOrderError("Please try again later.");
            }
        });
    }

    /**
     * Turns the caller's request into a PaymentDetailsRequest and sends it through
     * apiService.getPriceDetails.
     */
    public void getPriceDetails(String existingToken, DoctorAppointmentRequest request, Callbacks.ReportCallback callback) {
        getPriceDetails(existingToken, request, callback, false);
    }

    /**
     * No connection reports a null message and code 199.
     */
    private void getPriceDetails(String existingToken, DoctorAppointmentRequest request, Callbacks.ReportCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onReportError(null, 199);
            return;
        }

        // Only four of the caller's fields are copied: userKeyText, appointmentId, paymentMethod
        // and promoCode.
        PaymentDetailsRequest paymentDetailsRequest = new PaymentDetailsRequest(
                request.userKeyText,
                request.appointmentId,
                request.paymentMethod,
                request.promoCode
        );
        Call<AppointmentDetailsResponse> call = apiService.getPriceDetails(existingToken, paymentDetailsRequest);
        call.enqueue(new Callback<AppointmentDetailsResponse>() {
            @Override
            public void onResponse(Call<AppointmentDetailsResponse> call, Response<AppointmentDetailsResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getPriceDetails(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // A token failure reports the fixed text with the token request's
                            // code.
                            callback.onReportError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onReport(response.body());
                    } else {
                        callback.onReportError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onReportError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<AppointmentDetailsResponse> call, Throwable throwable) {
                // Prints the throwable to standard output before reporting code 500, which no
                // other method in this class does.
                System.out.println("Erro "+throwable);
                callback.onReportError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends the caller's NextPatientNumberRequest as given through
     * apiService.getNextPatientNumber.
     */
    public void getNextPatientNumber(String existingToken, NextPatientNumberRequest request, Callbacks.DocumentCallback callback) {
        getNextPatientNumber(existingToken, request, callback, false);
    }

    /**
     * No connection reports a null message. DocumentCallback has no code argument.
     */
    private void getNextPatientNumber(String existingToken, NextPatientNumberRequest request, Callbacks.DocumentCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onDocumentError(null);
            return;
        }

        Call<BookingAvailabilityResponse> call = apiService.getNextPatientNumber(existingToken, request);
        call.enqueue(new Callback<BookingAvailabilityResponse>() {
            @Override
            public void onResponse(Call<BookingAvailabilityResponse> call, Response<BookingAvailabilityResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getNextPatientNumber(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // A token error with text becomes the fixed message. A null error
                            // stays null.
                            if (error != null) {
                                callback.onDocumentError("Please try again later.");
                            }
                            else
                                callback.onDocumentError(null);
                        }
                    });
                } else if (response.body() != null) {
                    // Success is read from the apiStatus field directly. A false status passes the
                    // server's message on.
                    if (response.body().apiStatus) {
                        callback.onDocument(response.body());
                    } else {
                        callback.onDocumentError(response.body().getMessage());
                    }
                } else {
                    callback.onDocumentError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BookingAvailabilityResponse> call, Throwable throwable) {
                // A transport failure reports the same fixed text as a missing body.
                callback.onDocumentError("Please try again later.");
            }
        });
    }
}
