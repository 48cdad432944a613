/*
 * Wraps four ApiService calls in asynchronous requests, each with its own nested callback
 * interface, and retries once when a call is rejected for authorization. Each public method calls
 * a private overload with retryAuth set to true. On a 401 or 403 while the flag is true, the
 * overload fetches a new token through the inherited requestClientToken and re-enters itself with
 * the flag set to false. Success goes to the callback when the body's API status is true. Errors
 * carry 199 for no connection, 204 for a false status, 500 for a missing body or transport
 * failure, or the token request's code. Two success callbacks may throw ParseException, which the
 * handlers catch themselves.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welneren.layoutindex.utils.NetworkUtils;

import java.text.ParseException;

/**
 * Declares no fields. context, apiService and requestClientToken all come from ApiClient.
 */
public class AuthRetryReportRequester extends ApiClient {

    /**
     * All four error methods carry a code. onExport and onList declare ParseException, so their
     * callers in this class must catch it.
     */
    public interface Callbacks {
        interface TotalCallback {
            void onTotal(ListResponse data);
            void onTotalError(String message, int code);
        }
        interface CountCallback {
            void onCount(ShowtimesResponse data);
            void onCountError(String message, int code);
        }
        interface ExportCallback {
            void onExport(SeatMapResponse data) throws ParseException;
            void onExportError(String message, int code);
        }
        interface ListCallback {
            void onList(PriceResponse data) throws ParseException;
            void onListError(String message, int code);
        }
    }

    public AuthRetryReportRequester(Context context, ApiService apiService) {
        super(context, apiService);
    }

    /**
     * retryAuth true means a token refresh is still allowed. This is the reverse sense of the
     * retried flag used by the requesters that start from false.
     */
    public void getEvents(String existingToken, EventsRequest request, Callbacks.TotalCallback callback) {
        getEvents(existingToken, request, callback, true);
    }

    /**
     * With no connection it reports a null message and code 199 and returns before any call is
     * made.
     */
    private void getEvents(String existingToken, EventsRequest request, Callbacks.TotalCallback callback, boolean retryAuth) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onTotalError(null, 199);
            return;
        }

        // enqueue returns immediately, and the result comes back only through the anonymous
        // Callback.
        Call<ListResponse> call = apiService.getEvents(existingToken, request);
        call.enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                // The retry re-enters this method once, so another 401 or 403 ends in the 500
                // error below.
                if (retryAuth && (response.code() == 401 || response.code() == 403)) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getEvents(newToken, request, callback, false);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // A token failure always reports the fixed text, keeping the token
                            // request's code.
                            callback.onTotalError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    // A 2xx reply whose API status is false is reported with the server's message
                    // and code 204.
                    if (response.body().getApiStatus()) {
                        callback.onTotal(response.body());
                    } else {
                        callback.onTotalError(response.body().getMessage(), 204);
                    }
                } else {
                    // Any non-2xx reply other than a first 401 or 403 has a null body under
                    // Retrofit and lands here.
                    callback.onTotalError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable throwable) {
                // Transport or conversion failures share the 500 code with a missing body.
                callback.onTotalError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends through apiService.getMovieData and gets a ShowtimesResponse.
     */
    public void fetchCount(String existingToken, MovieRequest request, Callbacks.CountCallback callback) {
        fetchCount(existingToken, request, callback, true);
    }

    /**
     * No connection reports a null message and code 199.
     */
    private void fetchCount(String existingToken, MovieRequest request, Callbacks.CountCallback callback, boolean retryAuth) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onCountError(null, 199);
            return;
        }

        Call<ShowtimesResponse> call = apiService.getMovieData(existingToken, request);
        call.enqueue(new Callback<ShowtimesResponse>() {
            @Override
            public void onResponse(Call<ShowtimesResponse> call, Response<ShowtimesResponse> response) {
                if (retryAuth && (response.code() == 401 || response.code() == 403)) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchCount(newToken, request, callback, false);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            callback.onCountError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    // Success is read from the apiStatus field directly.
                    if (response.body().apiStatus) {
                        callback.onCount(response.body());
                    } else {
                        callback.onCountError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onCountError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<ShowtimesResponse> call, Throwable throwable) {
                callback.onCountError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends through apiService.getFreeSeat. Its success callback may throw ParseException.
     */
    public void getFreeSeat(String existingToken, FreeSeatRequest2 request, Callbacks.ExportCallback callback) {
        getFreeSeat(existingToken, request, callback, true);
    }

    /**
     * No connection reports a null message and code 199.
     */
    private void getFreeSeat(String existingToken, FreeSeatRequest2 request, Callbacks.ExportCallback callback, boolean retryAuth) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onExportError(null, 199);
            return;
        }

        Call<SeatMapResponse> call = apiService.getFreeSeat(existingToken, request);
        call.enqueue(new Callback<SeatMapResponse>() {
            @Override
            public void onResponse(Call<SeatMapResponse> call, Response<SeatMapResponse> response) {
                if (retryAuth && (response.code() == 401 || response.code() == 403)) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getFreeSeat(newToken, request, callback, false);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            callback.onExportError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().apiStatus) {
                        // If onExport throws ParseException, the stack trace is printed. Neither
                        // onExport's work nor onExportError completes for that response, so the
                        // caller gets no error callback.
                        try {
                            callback.onExport(response.body());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A false API status is reported with the server's message and code 204.
                        callback.onExportError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onExportError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<SeatMapResponse> call, Throwable throwable) {
                callback.onExportError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends through apiService.getPrice, with the same one-time token retry as the other methods
     * here.
     */
    public void fetchList(String existingToken, BookingRequest2 request, Callbacks.ListCallback callback) {
        fetchList(existingToken, request, callback, true);
    }

    /**
     * No connection reports a null message and code 199.
     */
    private void fetchList(String existingToken, BookingRequest2 request, Callbacks.ListCallback callback, boolean retryAuth) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onListError(null, 199);
            return;
        }

        Call<PriceResponse> call = apiService.getPrice(existingToken, request);
        call.enqueue(new Callback<PriceResponse>() {
            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                if (retryAuth && (response.code() == 401 || response.code() == 403)) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchList(newToken, request, callback, false);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // Token failure uses the fixed text with the token request's code.
                            callback.onListError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        // Same handling as getFreeSeat: a ParseException is printed and no further
                        // callback runs.
                        try {
                            callback.onList(response.body());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        callback.onListError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onListError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<PriceResponse> call, Throwable throwable) {
                // Prints the throwable to standard output before reporting. Among this class's
                // methods, only fetchList logs a transport failure this way.
                System.out.println("Error "+throwable.toString());
                callback.onListError("Please try again later.", 500);
            }
        });
    }
}
