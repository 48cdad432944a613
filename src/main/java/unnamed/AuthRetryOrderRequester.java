/*
 * Wraps four ApiService calls in asynchronous requests, each reporting through its own nested
 * callback interface. Every public method passes a retried flag of false to a private overload.
 * That overload checks connectivity with the inherited context, enqueues the call with the given
 * token, and on a first 401 or 403 gets a fresh token from the inherited requestClientToken, then
 * re-enters itself with retried set to true. A body whose API status is false is reported with
 * code 204, and a missing body or a transport failure with 500.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welneren.layoutindex.utils.NetworkUtils;

/**
 * Declares no fields of its own; context, apiService and requestClientToken all come from
 * ApiClient, so every request shares that state.
 */
public class AuthRetryOrderRequester extends ApiClient {

    /**
     * One success and one error method per request. Where an error method takes a code, it is 199
     * for no connection, 204 for a false API status, 500 for a missing body or failure, or
     * whatever code the token request reports.
     */
    public interface Callbacks {
        interface BatchCallback {
            void onBatch(TournamentListResponse data);
            void onBatchError(String message, int code);
        }
        interface SummaryCallback {
            void onSummary(EmptyResponse data);
            void onSummaryError(String message);
        }
        interface ItemCallback {
            void onItem(BlockPriceResponse data);
            void onItemError(String message);
        }
        interface StatusCallback {
            void onStatus(AnalyticsPricingResponse data);
            void onStatusError(String message, int code);
        }
    }

    public AuthRetryOrderRequester(Context context, ApiService apiService) {
        super(context, apiService);
    }

    /**
     * Starts with retried false, so at most one token refresh and one second attempt follow.
     */
    public void getEventsList(String existingToken, EventsRequest request, Callbacks.BatchCallback callback) {
        getEventsList(existingToken, request, callback, false);
    }

    /**
     * When retried is true, existingToken is the one just returned by requestClientToken. With no
     * connection it reports a null message and code 199 and returns before anything is enqueued.
     */
    private void getEventsList(String existingToken, EventsRequest request, Callbacks.BatchCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onBatchError(null, 199);
            return;
        }

        // enqueue runs the call asynchronously, so this method returns at once and the outcome
        // arrives only through callback.
        Call<TournamentListResponse> call = apiService.getEventsList(existingToken, request);
        call.enqueue(new Callback<TournamentListResponse>() {
            @Override
            public void onResponse(Call<TournamentListResponse> call, Response<TournamentListResponse> response) {
                // Rerunning through this method means a fresh connectivity check; a second 401
                // or 403 after a fresh token is not retried again.
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    // On a token failure this method passes the token request's own error and code
                    // through unchanged. The other three methods here replace or drop them.
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getEventsList(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            callback.onBatchError(error, code);
                        }
                    });
                } else if (response.body() != null) {
                    // A 2xx reply can still carry a failure in its API status. That case is
                    // reported with the server's message and code 204.
                    if (response.body().getApiStatus()) {
                        callback.onBatch(response.body());
                    } else {
                        callback.onBatchError(response.body().getMessage(), 204);
                    }
                } else {
                    // Retrofit gives a null body for non-2xx replies, so every such status other
                    // than a first 401 or 403 ends here as 500.
                    callback.onBatchError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<TournamentListResponse> call, Throwable throwable) {
                // Transport or conversion failures get the same text and code as a missing body,
                // so callers cannot tell them apart.
                callback.onBatchError("Please try again later.", 500);
            }
        });
    }

    /**
     * The summary request goes out through apiService.createEvent. SummaryCallback has no code
     * argument.
     */
    public void fetchSummary(String existingToken, EventCreateRequest request, Callbacks.SummaryCallback callback) {
        fetchSummary(existingToken, request, callback, false);
    }

    /**
     * With no connection the error message is null. A token failure without a message also yields
     * null, so callers see null for both cases.
     */
    private void fetchSummary(String existingToken, EventCreateRequest request, Callbacks.SummaryCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onSummaryError(null);
            return;
        }

        Call<EmptyResponse> call = apiService.createEvent(existingToken, request);
        call.enqueue(new Callback<EmptyResponse>() {
            @Override
            public void onResponse(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchSummary(newToken, request, callback, true);
                        }

                        // A token error with text becomes the fixed text. A null error stays null.
                        // The token code is dropped either way.
                        @Override
                        public void onTokenError(String error, int code) {
                            if (error != null) {
                                callback.onSummaryError("Please try again later.");
                            } else {
                                callback.onSummaryError(null);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    // Success is read through isApiStatus. A false status passes the server's
                    // message on unchanged, with no code.
                    if (response.body().isApiStatus()){
                        callback.onSummary(response.body());
                    } else {
                        callback.onSummaryError(response.body().getMessage());
                    }
                } else {
                    callback.onSummaryError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<EmptyResponse> call, Throwable throwable) {
                // A transport failure reports the same fixed text as a missing body.
                callback.onSummaryError("Please try again later.");
            }
        });
    }

    /**
     * Sends through apiService.getEventBlocks and retries once on a rejected token, like the other
     * methods here.
     */
    public void fetchItem(String existingToken, EventBlocksRequest request, Callbacks.ItemCallback callback) {
        fetchItem(existingToken, request, callback, false);
    }

    private void fetchItem(String existingToken, EventBlocksRequest request, Callbacks.ItemCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onItemError(null);
            return;
        }

        // The request object is sent as given, and the same object is reused on the retry.
        Call<BlockPriceResponse> call = apiService.getEventBlocks(existingToken, request);
        call.enqueue(new Callback<BlockPriceResponse>() {
            @Override
            public void onResponse(Call<BlockPriceResponse> call, Response<BlockPriceResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchItem(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // Same mapping as in fetchSummary: text becomes the fixed message, and
                            // null stays null.
                            if (error != null) {
                                callback.onItemError("Please try again later.");
                            } else {
                                callback.onItemError(null);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    // Success here is read from the apiStatus field directly rather than through a
                    // getter.
                    if (response.body().apiStatus) {
                        callback.onItem(response.body());
                    } else {
                        callback.onItemError(response.body().getMessage());
                    }
                } else {
                    // Reached for non-2xx replies other than a first 401 or 403, since their body
                    // is null.
                    callback.onItemError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BlockPriceResponse> call, Throwable throwable) {
                callback.onItemError("Please try again later.");
            }
        });
    }

    /**
     * Sends through apiService.getPriceQuote. StatusCallback carries codes, like BatchCallback.
     */
    public void fetchStatus(String existingToken, BookingRequest2 request, Callbacks.StatusCallback callback) {
        fetchStatus(existingToken, request, callback, false);
    }

    private void fetchStatus(String existingToken, BookingRequest2 request, Callbacks.StatusCallback callback, boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            // No connection reports a null message with code 199.
            callback.onStatusError(null, 199);
            return;
        }

        Call<AnalyticsPricingResponse> call = apiService.getPriceQuote(existingToken, request);
        call.enqueue(new Callback<AnalyticsPricingResponse>() {
            @Override
            public void onResponse(Call<AnalyticsPricingResponse> call, Response<AnalyticsPricingResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchStatus(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String error, int code) {
                            // Any token failure becomes the fixed text, but the token request's
                            // code is kept.
                            callback.onStatusError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onStatus(response.body());
                    } else {
                        // A false API status is reported with the server's message and code 204.
                        callback.onStatusError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onStatusError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<AnalyticsPricingResponse> call, Throwable throwable) {
                callback.onStatusError("Please try again later.", 500);
            }
        });
    }
}
