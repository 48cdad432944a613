/*
 * Wraps the endpoints of an injected Retrofit ApiService and reports each outcome to a listener
 * from the nested Callbacks interfaces. Each public method passes its token, request and listener
 * to a private overload. That overload checks connectivity, enqueues the call, and on a first 401
 * or 403 asks the inherited requestClientToken for a fresh token and runs itself once more with
 * retried set to true. fetchSingle and validateAddToBillOtp are the exceptions and make only a
 * single attempt. Any other response is judged by whether a body exists and by that body's API
 * status flag. Listeners whose onError takes a code receive 199 when offline, 204 when the server
 * reports failure, and 500 for a missing body or a transport failure, besides codes forwarded from
 * a token error. login, registerUser, createUser, fetchStatus, fetchAccountData and getHomeInit
 * also write results into AppPreferences.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.utils.NetworkUtils;

/**
 * Extends ApiClient, which supplies the context, apiService and requestClientToken members used
 * here. Its only state of its own is profileStore. Every request method is void. When offline it
 * calls the listener synchronously before returning; otherwise it reports later from the Retrofit
 * callback.
 */
public class AuthRequestService extends ApiClient {
    /**
     * Built once from the constructor's context. Only the success branches of login, registerUser,
     * createUser, fetchStatus, fetchAccountData and getHomeInit write to it, and nothing in this
     * class reads from it.
     */
    private final AppPreferences profileStore;

    /**
     * Java requires the super call first, so ApiClient receives context and apiService before the
     * preference store is created from that same context.
     */
    public AuthRequestService(Context context, ApiService apiService) {
        super(context, apiService);
        this.profileStore = new AppPreferences(context);
    }

    /**
     * Always starts with retried false, so callers cannot bypass the one allowed token refresh.
     * The AppShareResponse from getUser arrives through CountCallback.
     */
    public void fetchCount(String authToken, final UserRequest request, final Callbacks.CountCallback callback) {
        fetchCount(authToken, request, callback, false);
    }

    /**
     * Sends the UserRequest to apiService.getUser. The retried flag is the only guard against
     * repeated token refreshes, so every recursive call below must pass true.
     */
    private void fetchCount(String authToken, final UserRequest request, final Callbacks.CountCallback callback, final boolean retried) {
        // In the offline case no request is queued and the listener is called at once with a null
        // message and code 199, so listeners must tolerate a null message.
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // enqueue returns straight away and the callbacks run later. request and callback are
        // final so the anonymous classes can capture them for the retry.
        apiService.getUser(authToken, request).enqueue(new Callback<AppShareResponse>() {
            @Override
            public void onResponse(Call<AppShareResponse> call, Response<AppShareResponse> response) {
                // Retrofit leaves body() null for non-2xx statuses, so this status test has to
                // come before the body test. Once retried is true, a second 401 or 403 falls
                // through to the null-body branch and is reported as 500.
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            // Repeats the same request with the same listener under the new token.
                            // Passing true makes a refused new token end the chain instead of
                            // starting another refresh.
                            fetchCount(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // Every token failure is shown with the generic retry text here,
                            // whatever message the token step produced, but its code is forwarded
                            // unchanged.
                            callback.onError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    // A parsed body whose API status is false is a refusal by the server. It is
                    // reported with the server's own message and code 204, not as a transport
                    // error.
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    // Reached when body() is null: for example a 500 status, or a 401 that returns
                    // again after the refresh.
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<AppShareResponse> call, Throwable t) {
                // Retrofit routes network and conversion exceptions here. The Throwable is
                // dropped, so the listener sees only the generic text and 500.
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Starts the login flow with retried false. On success the profile is saved before
     * AccountCallback.onSuccess receives the UserDataResponse.
     */
    public void login(String authToken, final LoginRequest request, final Callbacks.AccountCallback callback) {
        login(authToken, request, callback, false);
    }

    /**
     * Sends the LoginRequest to apiService.login. This method differs from fetchCount in
     * persisting the user and in wrapping response handling in a try block.
     */
    private void login(String authToken, final LoginRequest request, final Callbacks.AccountCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        apiService.login(authToken, request).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                // The try covers every branch below. An exception while reading user data, saving
                // the profile or running the listener's own onSuccess is therefore caught and
                // followed by onError with 500.
                try {
                    if ((response.code() == 401 || response.code() == 403) && !retried) {
                        requestClientToken(new TokenCallback() {
                            @Override
                            public void onTokenReceived(String newToken) {
                                login(newToken, request, callback, true);
                            }

                            @Override
                            public void onTokenError(String errorMessage, int code) {
                                // A null token-error message stays null. Any other message is
                                // swapped for the generic text, and the token error's code is
                                // passed through.
                                if (errorMessage == null) {
                                    callback.onError(null, code);
                                } else {
                                    callback.onError("Please try again later.", code);
                                }
                            }
                        });
                    } else if (response.body() != null) {
                        if (response.body().getApiStatus()) {
                            // UserInfo takes fifteen positional arguments. The last name goes
                            // fourteenth, after email; the eighth is always an empty string; and
                            // the verification code is last, so a new field must be inserted at
                            // the matching position.
                            UserInfo userprofile = new UserInfo(response.body().getUserData().getUserKey(), response.body().getUserData().getFirstName(), response.body().getUserData().getPassword(), response.body().getUserData().getFbToken(), response.body().getUserData().getCountry(), response.body().getUserData().getCity(), response.body().getUserData().getTitle(), "", response.body().getUserData().getGender(), response.body().getUserData().getMobile(), response.body().getUserData().getNic(), response.body().getUserData().getAddress(), response.body().getUserData().getEmail(), response.body().getUserData().getLastName(), response.body().getUserData().getVerificationCode());
                            // Saving comes before onSuccess, so a listener that reads
                            // AppPreferences in onSuccess already sees the new profile.
                            profileStore.saveUserInfo(userprofile);
                            callback.onSuccess(response.body());
                        } else {
                            // The server's refusal message, which may be null, is forwarded with
                            // code 204, and nothing is saved.
                            callback.onError(response.body().getMessage(), 204);
                        }

                    } else {
                        callback.onError(response.body().getMessage(), 500);
                    }

                } catch (Exception e) {
                    // Only the exception's message is printed to standard output; the listener
                    // gets the generic text instead.
                    System.out.println(" Error " + e.getMessage());
                    callback.onError("Please try again later.", 500);
                }

            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                // A transport failure leaves the stored profile untouched and reports the generic
                // text with 500.
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Verifies a new mobile number through apiService.verifyNewMobile. OrderCallback receives a
     * SimpleStatusResponse on success.
     */
    public void fetchOrder(final String authToken, final MobileVerificationRequest request, final Callbacks.OrderCallback callback) {
        fetchOrder(authToken, request, callback, false);
    }

    /**
     * Follows the same offline check, status test and single retry as fetchCount, but maps token
     * errors by whether their message is null.
     */
    private void fetchOrder(final String authToken, final MobileVerificationRequest request, final Callbacks.OrderCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        apiService.verifyNewMobile(authToken, request).enqueue(new Callback<SimpleStatusResponse>() {
            @Override
            public void onResponse(Call<SimpleStatusResponse> call, Response<SimpleStatusResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchOrder(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // A null message is kept null so the listener can tell a silent token
                            // failure from one that carried text, which is then replaced by the
                            // generic wording.
                            if (errorMessage == null) {
                                callback.onError(null, code);
                            } else {
                                callback.onError("Please try again later.", code);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    // Unlike most coded methods, a missing body here reports a null message with
                    // 500, so the listener has to supply its own text.
                    callback.onError(null, 500);
                }
            }

            @Override
            public void onFailure(Call<SimpleStatusResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a ProfileUpdateRequest to apiService.updateUser. RegisterCallback.onError takes no
     * code, so offline and other failures differ only in whether the message is null.
     */
    public void registerUser(final String authToken, final ProfileUpdateRequest request, final Callbacks.RegisterCallback callback) {
        registerUser(authToken, request, callback, false);
    }

    private void registerUser(final String authToken, final ProfileUpdateRequest request, final Callbacks.RegisterCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            // With no code parameter on this listener, a null message is the only sign of the
            // offline case.
            callback.onError(null);
            return;
        }
        apiService.updateUser(authToken, request).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // The same refresh rule applies to this profile update: one new token, then the
                // result stands.
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            registerUser(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // The null-or-generic message mapping loses the token error's code,
                            // because RegisterCallback.onError has no code parameter.
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        // Builds the stored profile from getData using getFName and getLName. The
                        // eighth and fifteenth arguments are empty strings.
                        UserInfo userprofile = new UserInfo(response.body().getData().getUserKey(), response.body().getData().getFName(), response.body().getData().getPassword(), response.body().getData().getFbToken(), response.body().getData().getCountry(), response.body().getData().getCity(), response.body().getData().getTitle(), "", response.body().getData().getGender(), response.body().getData().getMobile(), response.body().getData().getNic(), response.body().getData().getAddress(), response.body().getData().getEmail(), response.body().getData().getLName(), "");
                        // The profile is written before onSuccess, so code in the listener can
                        // read the updated store.
                        profileStore.saveUserInfo(userprofile);
                        callback.onSuccess(response.body());
                    } else {
                        // When the server refuses, nothing is saved and only the server's message
                        // is passed on.
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Transport failures reuse the generic wording so the UI shows one message for
                // every non-server error.
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a ProfileUpdateRequest to apiService.updateEmail and reports the BaseApiResponse
     * through CreateCallback, whose errors carry only a message.
     */
    public void updateEmail(final String authToken, final ProfileUpdateRequest request, final Callbacks.CreateCallback callback) {
        updateEmail(authToken, request, callback, false);
    }

    private void updateEmail(final String authToken, final ProfileUpdateRequest request, final Callbacks.CreateCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // BaseApiResponse exposes its success flag as isApiStatus, not getApiStatus, so code
        // copied from the getApiStatus methods must be adjusted.
        apiService.updateEmail(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            updateEmail(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    // true means the email change was accepted. The full body goes to the
                    // listener, which reads any further data from it.
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                // Network or parsing failures give the generic text. The listener cannot
                // distinguish them from a missing body.
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a ProfileUpdateRequest to apiService.setMobileVerification. UpdateCallback receives
     * the BaseApiResponse or a message.
     */
    public void setMobileVerification(final String authToken, final ProfileUpdateRequest request, final Callbacks.UpdateCallback callback) {
        setMobileVerification(authToken, request, callback, false);
    }

    private void setMobileVerification(final String authToken, final ProfileUpdateRequest request, final Callbacks.UpdateCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // Same request type and response type as updateEmail, differing only in the endpoint and
        // the listener interface.
        apiService.setMobileVerification(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            setMobileVerification(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // A token failure without a message arrives as null, exactly as the
                            // offline case does, so the listener cannot separate the two.
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    // Success depends only on the body's isApiStatus flag; the HTTP status is not
                    // checked beyond the 401/403 test.
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a ProfileUpdateRequest to apiService.updateMobile. Results go to DeleteCallback, whose
     * shape matches CreateCallback and UpdateCallback.
     */
    public void updateMobile(final String authToken, final ProfileUpdateRequest request, final Callbacks.DeleteCallback callback) {
        updateMobile(authToken, request, callback, false);
    }

    private void updateMobile(final String authToken, final ProfileUpdateRequest request, final Callbacks.DeleteCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // As in the other profile-update calls, nothing is written to profileStore on success
        // here.
        apiService.updateMobile(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            updateMobile(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // Same message mapping as the other message-only methods. Only whether
                            // the message is null survives from the token error.
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    // Reached when body() is null, for example after a second 401 or 403 once
                    // retried is already true.
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a ProfileUpdateRequest to apiService.confirmEmailUpdate and reports through
     * RemoveCallback.
     */
    public void removeItem(final String authToken, final ProfileUpdateRequest request, final Callbacks.RemoveCallback callback) {
        removeItem(authToken, request, callback, false);
    }

    private void removeItem(final String authToken, final ProfileUpdateRequest request, final Callbacks.RemoveCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // The retry is still keyed only on the 401 and 403 statuses, whatever the endpoint.
        apiService.confirmEmailUpdate(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            removeItem(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // Null stays null; any other token message is shown as the generic
                            // text.
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    // An empty body yields the generic text, since this listener has no code to
                    // mark the case.
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a RegistrationRequest to apiService.createUser. ReviewCallback gets a
     * RegistrationResponse, or a message and a code.
     */
    public void createUser(final String authToken, final RegistrationRequest request, final Callbacks.ReviewCallback callback) {
        createUser(authToken, request, callback, false);
    }

    private void createUser(final String authToken, final RegistrationRequest request, final Callbacks.ReviewCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        // On success the response's top-level getUserKey is used directly, not a nested data
        // object.
        apiService.createUser(authToken, request).enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            createUser(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // Both branches pass the token error's message through unchanged, null
                            // included, unlike the methods that substitute the generic text.
                            if (errorMessage == null) {
                                callback.onError(null, code);
                            } else {
                                callback.onError(errorMessage, code);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        // Only the user key is stored. All fourteen other UserInfo arguments are
                        // empty strings.
                        UserInfo userprofile = new UserInfo(response.body().getUserKey(), "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                        // Saving comes before onSuccess, so the listener can rely on the stored
                        // user key.
                        profileStore.saveUserInfo(userprofile);
                        callback.onSuccess(response.body());
                    } else {
                        // On a server refusal no user key is saved and the server's message goes
                        // out with 204.
                        callback.onError(response.body().getMessage(), 204);
                    }

                } else {
                    // A missing body gets a registration-specific message rather than the generic
                    // retry text, still with code 500.
                    callback.onError("Registration Failed. Please try again.", 500);
                }

            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a UserBusinessRef to apiService.unfavoriteUser. addUserFavorite reports through the
     * same FeedCallback type, so a shared listener instance cannot tell which call answered.
     */
    public void unfavoriteUser(final String authToken, final UserBusinessRef request, final Callbacks.FeedCallback callback) {
        unfavoriteUser(authToken, request, callback, false);
    }

    private void unfavoriteUser(final String authToken, final UserBusinessRef request, final Callbacks.FeedCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // The StatusMessageResponse body is passed to the listener as is; no state in this class
        // changes on success.
        apiService.unfavoriteUser(authToken, request).enqueue(new Callback<StatusMessageResponse>() {
            @Override
            public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            unfavoriteUser(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // The token error's message and code both pass through unchanged, null
                            // included.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError(message, errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        // A false status means the server declined to remove the favourite; its
                        // message goes out with 204.
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a UserBusinessRef to apiService.addUserFavorite. It has the same flow and listener
     * type as unfavoriteUser.
     */
    public void addUserFavorite(final String authToken, final UserBusinessRef request, final Callbacks.FeedCallback callback) {
        addUserFavorite(authToken, request, callback, false);
    }

    private void addUserFavorite(final String authToken, final UserBusinessRef request, final Callbacks.FeedCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // Shares the StatusMessageResponse type with unfavoriteUser, so both outcomes are read the
        // same way by the listener.
        apiService.addUserFavorite(authToken, request).enqueue(new Callback<StatusMessageResponse>() {
            @Override
            public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            // The refreshed token replaces authToken only for this retry. The
                            // caller's value is not updated anywhere in this class.
                            addUserFavorite(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // The message and code from requestClientToken reach the listener
                            // unchanged.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError(message, errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a CityRequest to apiService.getCitiesAlt. ListResultCallback receives a
     * NamedItemsResponse.
     */
    public void fetchList(String authToken, final CityRequest request, final Callbacks.ListResultCallback callback) {
        fetchList(authToken, request, callback, false);
    }

    private void fetchList(String authToken, final CityRequest request, final Callbacks.ListResultCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // The authToken parameter is not final here because it is used only before the anonymous
        // classes are created.
        apiService.getCitiesAlt(authToken, request).enqueue(new Callback<NamedItemsResponse>() {
            @Override
            public void onResponse(Call<NamedItemsResponse> call, Response<NamedItemsResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            fetchList(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // Token errors pass through as given, so the listener may receive
                            // whatever text requestClientToken produced.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError(message, errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    // The generic text with 500 covers every null-body case, including a 401 that
                    // returns again after the refresh.
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<NamedItemsResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a PromotionRequest to apiService.getPromotions. SearchCallback receives a
     * PagedItemsResponse.
     */
    public void searchItems(final String authToken, final PromotionRequest request, final Callbacks.SearchCallback callback) {
        searchItems(authToken, request, callback, false);
    }

    private void searchItems(final String authToken, final PromotionRequest request, final Callbacks.SearchCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // getPromotion and resendPromo take the same PromotionRequest type, but call different
        // endpoints with different listeners.
        apiService.getPromotions(authToken, request).enqueue(new Callback<PagedItemsResponse>() {
            @Override
            public void onResponse(Call<PagedItemsResponse> call, Response<PagedItemsResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            searchItems(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // A null token message stays null; any other is replaced by the
                            // generic text while the code is forwarded.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError("Please try again later.", errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<PagedItemsResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a UserBusinessRef to apiService.getBusiness and reports a VenueDetailResponse through
     * ItemCallback.
     */
    public void fetchItem(String authToken, final UserBusinessRef request, final Callbacks.ItemCallback callback) {
        fetchItem(authToken, request, callback, false);
    }

    private void fetchItem(String authToken, final UserBusinessRef request, final Callbacks.ItemCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // The request object is the same type used to add or remove a favourite, so one reference
        // can drive all three calls.
        apiService.getBusiness(authToken, request).enqueue(new Callback<VenueDetailResponse>() {
            @Override
            public void onResponse(Call<VenueDetailResponse> call, Response<VenueDetailResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            fetchItem(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // The generic text replaces any token error message, even a null one,
                            // so this listener never gets a null message from the token step.
                            callback.onError("Please try again later.", errorCode);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<VenueDetailResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a UserRequest to apiService.getUserFavorite. RecordCallback receives the
     * OptionListResponse.
     */
    public void getUserFavorite(final String authToken, final UserRequest request, final Callbacks.RecordCallback callback) {
        getUserFavorite(authToken, request, callback, false);
    }

    private void getUserFavorite(final String authToken, final UserRequest request, final Callbacks.RecordCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // The flow is the same as fetchItem: one refresh on 401 or 403, then the body and its flag
        // decide.
        apiService.getUserFavorite(authToken, request).enqueue(new Callback<OptionListResponse>() {
            @Override
            public void onResponse(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            getUserFavorite(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // Token errors always carry the generic text here, with the token
                            // step's code.
                            callback.onError("Please try again later.", errorCode);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<OptionListResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a PromotionRequest to apiService.getPromotion. ListCallback receives a
     * SimpleStatusResponse2.
     */
    public void getPromotion(final String authToken, final PromotionRequest request, final Callbacks.ListCallback callback) {
        getPromotion(authToken, request, callback, false);
    }

    private void getPromotion(final String authToken, final PromotionRequest request, final Callbacks.ListCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // The response type is distinct from the SimpleStatusResponse used by fetchOrder, so the
        // two listeners are not interchangeable.
        apiService.getPromotion(authToken, request).enqueue(new Callback<SimpleStatusResponse2>() {
            @Override
            public void onResponse(Call<SimpleStatusResponse2> call, Response<SimpleStatusResponse2> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            getPromotion(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // The generic text is sent even when the token error had no message.
                            callback.onError("Please try again later.", errorCode);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<SimpleStatusResponse2> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a PromotionRequest to apiService.resendPromo and reports a BaseStatusResponse through
     * ChangeCallback, which takes only a message.
     */
    public void resendPromo(final String authToken, final PromotionRequest request, final Callbacks.ChangeCallback callback) {
        resendPromo(authToken, request, callback, false);
    }

    private void resendPromo(final String authToken, final PromotionRequest request, final Callbacks.ChangeCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            // Offline is signalled by a null message alone, the same value a silent token failure
            // produces.
            callback.onError(null);
            return;
        }

        apiService.resendPromo(authToken, request).enqueue(new Callback<BaseStatusResponse>() {
            @Override
            public void onResponse(Call<BaseStatusResponse> call, Response<BaseStatusResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            resendPromo(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // The token error's code is dropped because ChangeCallback.onError has
                            // no code parameter.
                            if (message == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BaseStatusResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a PromotionByIdRequest to apiService.getPromotionById and reports a DetailResponse
     * through PageCallback.
     */
    public void fetchPage(String authToken, final PromotionByIdRequest request, final Callbacks.PageCallback callback) {
        fetchPage(authToken, request, callback, false);
    }

    private void fetchPage(String authToken, final PromotionByIdRequest request, final Callbacks.PageCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // The same single-retry path as the other coded methods; only the response type and its
        // flag accessor differ.
        apiService.getPromotionById(authToken, request).enqueue(new Callback<DetailResponse>() {
            @Override
            public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            fetchPage(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // Every token error becomes the generic text with the forwarded code.
                            callback.onError("Please try again later.", errorCode);
                        }
                    });
                } else if (response.body() != null) {
                    // DetailResponse names its flag isApiStatus. A false value goes out as the
                    // server's message with 204.
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<DetailResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a BookingFormRequest to apiService.addEventForm. ImageCallback receives the
     * InvoiceDetailResponse that addEvent also produces.
     */
    public void addEventForm(String authToken, final BookingFormRequest request, final Callbacks.ImageCallback callback) {
        addEventForm(authToken, request, callback, false);
    }

    private void addEventForm(String authToken, final BookingFormRequest request, final Callbacks.ImageCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // Shares its response and listener types with addEvent, but maps token errors differently,
        // passing them through as given.
        apiService.addEventForm(authToken, request).enqueue(new Callback<InvoiceDetailResponse>() {
            @Override
            public void onResponse(Call<InvoiceDetailResponse> call, Response<InvoiceDetailResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            addEventForm(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // Message and code from the token step go out unchanged, null
                            // included.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError(message, errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<InvoiceDetailResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a BookingRequest to apiService.addEvent. The same ImageCallback type as addEventForm
     * receives the InvoiceDetailResponse.
     */
    public void addEvent(final String authToken, final BookingRequest request, final Callbacks.ImageCallback callback) {
        addEvent(authToken, request, callback, false);
    }

    private void addEvent(final String authToken, final BookingRequest request, final Callbacks.ImageCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // A successful body goes straight to the listener; nothing is stored locally.
        apiService.addEvent(authToken, request).enqueue(new Callback<InvoiceDetailResponse>() {
            @Override
            public void onResponse(Call<InvoiceDetailResponse> call, Response<InvoiceDetailResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            addEvent(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // Unlike addEventForm, a non-null token message is replaced here by
                            // the generic text.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError("Please try again later.", errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<InvoiceDetailResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a UserRequest to apiService.getDashboard. DataCallback receives a
     * UserPurchasesResponse.
     */
    public void fetchData(final String authToken, final UserRequest request, final Callbacks.DataCallback callback) {
        fetchData(authToken, request, callback, false);
    }

    private void fetchData(final String authToken, final UserRequest request, final Callbacks.DataCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // Uses the same request type as fetchCount and getUserFavorite with a different endpoint
        // and listener.
        apiService.getDashboard(authToken, request).enqueue(new Callback<UserPurchasesResponse>() {
            @Override
            public void onResponse(Call<UserPurchasesResponse> call, Response<UserPurchasesResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            fetchData(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // Token errors pass through unchanged, so a null message here may come
                            // from either the offline check or the token step.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError(message, errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<UserPurchasesResponse> call, Throwable t) {
                // Only this failure handler prints the Throwable; the listener still gets just the
                // generic text and 500.
                System.out.println("t Error " + t.toString());
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends an InvoiceRequest to apiService.getBooking. ContactCallback receives a
     * TicketPurchaseResponse.
     */
    public void getBooking(final String authToken, final InvoiceRequest request, final Callbacks.ContactCallback callback) {
        getBooking(authToken, request, callback, false);
    }

    private void getBooking(final String authToken, final InvoiceRequest request, final Callbacks.ContactCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // The response is delivered unmodified, and the retry uses the same InvoiceRequest
        // instance.
        apiService.getBooking(authToken, request).enqueue(new Callback<TicketPurchaseResponse>() {
            @Override
            public void onResponse(Call<TicketPurchaseResponse> call, Response<TicketPurchaseResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                            getBooking(token, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String message, int errorCode) {
                            // Both branches forward the same message, so null and non-null token
                            // errors behave alike.
                            if (message == null) {
                                callback.onError(null, errorCode);
                            } else {
                                callback.onError(message, errorCode);
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<TicketPurchaseResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a ForgetPasswordRequest to apiService.forgetPassword. PasswordCallback receives a
     * StatusResponse or just a message.
     */
    public void forgetPassword(final String authToken, final ForgetPasswordRequest request, final Callbacks.PasswordCallback callback) {
        forgetPassword(authToken, request, callback, false);
    }

    private void forgetPassword(final String authToken, final ForgetPasswordRequest request, final Callbacks.PasswordCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // Password recovery is also retried once after a fresh token, so callers get no separate
        // 401 signal.
        apiService.forgetPassword(authToken, request).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            forgetPassword(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        // The server's refusal message reaches the listener without a code, so its
                        // text is all that distinguishes it from the generic failures.
                        callback.onError(response.body().getMessage());
                    }

                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a BusinessFilter to apiService.searchBusinessPlace and reports a ClinicListResponse
     * through ReadCallback.
     */
    public void searchBusinessPlace(final String authToken, final BusinessFilter request, final Callbacks.ReadCallback callback) {
        searchBusinessPlace(authToken, request, callback, false);
    }

    private void searchBusinessPlace(final String authToken, final BusinessFilter request, final Callbacks.ReadCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // searchBusiness returns the same ClinicListResponse type from a LocationFilter, so result
        // handling can be shared between them.
        apiService.searchBusinessPlace(authToken, request).enqueue(new Callback<ClinicListResponse>() {
            @Override
            public void onResponse(Call<ClinicListResponse> call, Response<ClinicListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            searchBusinessPlace(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ClinicListResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a LocationFilter to apiService.searchBusiness. WriteCallback has the same shape as
     * ReadCallback but is a separate type.
     */
    public void searchBusiness(final String authToken, final LocationFilter request, final Callbacks.WriteCallback callback) {
        searchBusiness(authToken, request, callback, false);
    }

    private void searchBusiness(final String authToken, final LocationFilter request, final Callbacks.WriteCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }

        // Message-only errors mean offline, server refusal and transport failure differ only in
        // whether the text is null, server-provided or generic.
        apiService.searchBusiness(authToken, request).enqueue(new Callback<ClinicListResponse>() {
            @Override
            public void onResponse(Call<ClinicListResponse> call, Response<ClinicListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            searchBusiness(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ClinicListResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends an ImageUploadRequest to apiService.uploadImage. StatusCallback receives the
     * UserProfileResponse, and the returned profile is then stored.
     */
    public void fetchStatus(final String authToken, final ImageUploadRequest request, final Callbacks.StatusCallback callback) {
        fetchStatus(authToken, request, callback, false);
    }

    private void fetchStatus(final String authToken, final ImageUploadRequest request, final Callbacks.StatusCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }

        // Follows the message-only pattern: on a first 401 or 403, one refresh and one retry
        // before any result is final.
        apiService.uploadImage(authToken, request).enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchStatus(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        // onSuccess runs before the profile is saved, so a listener reading
                        // AppPreferences inside onSuccess still sees the previous values.
                        callback.onSuccess(response.body());
                        // Builds the same fifteen-argument UserInfo as registerUser, from getData,
                        // with the eighth and fifteenth arguments empty.
                        UserInfo userprofile = new UserInfo(response.body().getData().getUserKey(), response.body().getData().getFName(), response.body().getData().getPassword(), response.body().getData().getFbToken(), response.body().getData().getCountry(), response.body().getData().getCity(), response.body().getData().getTitle(), "", response.body().getData().getGender(), response.body().getData().getMobile(), response.body().getData().getNic(), response.body().getData().getAddress(), response.body().getData().getEmail(), response.body().getData().getLName(), "");
                        profileStore.saveUserInfo(userprofile);
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a ForgetPasswordRequest to apiService.resetPassword. UserCallback receives the
     * BaseApiResponse.
     */
    public void resetPassword(final String authToken, final ForgetPasswordRequest request, final Callbacks.UserCallback callback) {
        resetPassword(authToken, request, callback, false);
    }

    private void resetPassword(final String authToken, final ForgetPasswordRequest request, final Callbacks.UserCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // Shares its request type with forgetPassword and its listener type with
        // resetPasswordConfirm.
        apiService.resetPassword(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            resetPassword(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a ForgetPasswordRequest to apiService.resetPasswordConfirm through the same
     * UserCallback type as resetPassword.
     */
    public void resetPasswordConfirm(final String authToken, final ForgetPasswordRequest request, final Callbacks.UserCallback callback) {
        resetPasswordConfirm(authToken, request, callback, false);
    }

    private void resetPasswordConfirm(final String authToken, final ForgetPasswordRequest request, final Callbacks.UserCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }

        // The steps match resetPassword, so the listener cannot tell which of the two calls
        // produced a given result.
        apiService.resetPasswordConfirm(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            resetPasswordConfirm(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends a PlaceRequest to apiService.getPlaceInDistance. ResultCallback receives a
     * VenueSearchResponse.
     */
    public void getPlaceInDistance(final String authToken, final PlaceRequest request, final Callbacks.ResultCallback callback) {
        getPlaceInDistance(authToken, request, callback, false);
    }

    private void getPlaceInDistance(final String authToken, final PlaceRequest request, final Callbacks.ResultCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // getPlace takes the same PlaceRequest type but returns a VenueListResponse to a different
        // listener.
        apiService.getPlaceInDistance(authToken, request).enqueue(new Callback<VenueSearchResponse>() {
            @Override
            public void onResponse(Call<VenueSearchResponse> call, Response<VenueSearchResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getPlaceInDistance(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    // VenueSearchResponse uses isApiStatus. A false flag sends the server's
                    // message without a code.
                    if (response.body().isApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<VenueSearchResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends an AdvertisementRequest to apiService.getAdvertisement. SessionCallback receives a
     * TitledListResponse.
     */
    public void getAdvertisement(final String authToken, final AdvertisementRequest request, final Callbacks.SessionCallback callback) {
        getAdvertisement(authToken, request, callback, false);
    }

    private void getAdvertisement(final String authToken, final AdvertisementRequest request, final Callbacks.SessionCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }

        // The result is handed over unchanged; nothing is cached.
        apiService.getAdvertisement(authToken, request).enqueue(new Callback<TitledListResponse>() {
            @Override
            public void onResponse(Call<TitledListResponse> call, Response<TitledListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getAdvertisement(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<TitledListResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends an EmailCheckRequest to apiService.checkUserByEmail. ProfileCallback receives a
     * UserKeyResponse.
     */
    public void fetchProfile(final String authToken, final EmailCheckRequest request, final Callbacks.ProfileCallback callback) {
        fetchProfile(authToken, request, callback, false);
    }

    private void fetchProfile(final String authToken, final EmailCheckRequest request, final Callbacks.ProfileCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }

        // Nothing from this response is saved, unlike the UserInfo writes in the login and profile
        // methods.
        apiService.checkUserByEmail(authToken, request).enqueue(new Callback<UserKeyResponse>() {
            @Override
            public void onResponse(Call<UserKeyResponse> call, Response<UserKeyResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchProfile(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<UserKeyResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Sends an InvoiceRequest2 to apiService.getPurchaseDetails. ProfileResultCallback receives a
     * SourceListResponse.
     */
    public void getPurchaseDetails(final String authToken, final InvoiceRequest2 request, final Callbacks.ProfileResultCallback callback) {
        getPurchaseDetails(authToken, request, callback, false);
    }

    private void getPurchaseDetails(final String authToken, final InvoiceRequest2 request, final Callbacks.ProfileResultCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }

        // Uses the coded-listener pattern, so offline gives 199, refusal 204, and a missing body
        // or failure 500.
        apiService.getPurchaseDetails(authToken, request).enqueue(new Callback<SourceListResponse>() {
            @Override
            public void onResponse(Call<SourceListResponse> call, Response<SourceListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getPurchaseDetails(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // The generic text is sent regardless of the token error's message,
                            // with its code kept.
                            callback.onError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<SourceListResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Calls apiService.sendAddToBillOtp exactly once; there is no retried overload and no token
     * refresh. A 401 or 403 leaves body() null and ends in the 500 branch.
     */
    public void fetchSingle(final String authToken, final MobileCodeRequest request, final Callbacks.SingleResultCallback callback) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        // BaseApiResponse is checked with isApiStatus, like the other calls that return this type.
        apiService.sendAddToBillOtp(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                // The try turns any exception during handling, including one thrown by the
                // listener's onSuccess, into onError with 500.
                try {
                    if (response.body() != null) {
                        if (response.body().isApiStatus()) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(response.body().getMessage(), 204);
                        }

                    } else {
                        callback.onError("Please try again later.", 500);
                    }

                } catch (Exception e) {
                    // The exception is swallowed without logging; only the generic text and 500
                    // reach the listener.
                    callback.onError("Please try again later.", 500);
                }

            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Calls apiService.validateAddToBillOtp once with the same MobileCodeRequest type as
     * fetchSingle, also without a token refresh.
     */
    public void validateAddToBillOtp(final String authToken, final MobileCodeRequest request, final Callbacks.FailureCallback callback) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        // A 401 or 403 is not singled out here; it reaches the null-body branch and reports 500.
        apiService.validateAddToBillOtp(authToken, request).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                // Any exception raised while handling the response, the listener's included, is
                // reported as a 500 error.
                try {
                    if (response.body() != null) {
                        if (response.body().isApiStatus()) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(response.body().getMessage(), 204);
                        }

                    } else {
                        callback.onError("Please try again later.", 500);
                    }

                } catch (Exception e) {
                    callback.onError("Please try again later.", 500);
                }

            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends an AccountDataRequest to apiService.getAccountData. AccountDataCallback receives the
     * response, which is also written to AppPreferences.
     */
    public void fetchAccountData(final String authToken, final AccountDataRequest request, final Callbacks.AccountDataCallback callback) {
        fetchAccountData(authToken, request, callback, false);
    }

    private void fetchAccountData(final String authToken, final AccountDataRequest request, final Callbacks.AccountDataCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        // On success both the account and, when a user key is present, the profile are stored.
        apiService.getAccountData(authToken, request).enqueue(new Callback<AccountDataResponse>() {
            @Override
            public void onResponse(Call<AccountDataResponse> call, Response<AccountDataResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchAccountData(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // The token error's message and code are forwarded without
                            // substitution.
                            callback.onError(errorMessage, code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        // onSuccess is called first, so the account and profile writes below
                        // happen after the listener has already run.
                        callback.onSuccess(response.body());
                        // The account is read from the public account field of the response data,
                        // not through a getter.
                        profileStore.saveAccount(response.body().getData().account);
                        // The profile is only stored when the response carries a user key
                        if (response.body().getData().getProfile().getUserKey() != null && !"".equals(response.body().getData().getProfile().getUserKey())) {
                            // The fourth, eighth and fifteenth UserInfo arguments are empty
                            // strings; the other fields come from the nested profile.
                            UserInfo userprofile = new UserInfo(response.body().getData().getProfile().getUserKey(), response.body().getData().getProfile().getFirstName(), response.body().getData().getProfile().getPassword(), "", response.body().getData().getProfile().getCountry(), response.body().getData().getProfile().getCity(), response.body().getData().getProfile().getTitle(), "", response.body().getData().getProfile().getGender(), response.body().getData().getProfile().getMobile(), response.body().getData().getProfile().getNic(), response.body().getData().getProfile().getAddress(), response.body().getData().getProfile().getEmail(), response.body().getData().getProfile().getLastName(), "");
                            profileStore.saveUserInfo(userprofile);
                        }
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    // A missing body sends a null message with 500, as fetchOrder does, so the
                    // listener must provide any text.
                    callback.onError(null, 500);
                }
            }

            @Override
            public void onFailure(Call<AccountDataResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends an InfoRequest to apiService.getInfo. InfoCallback receives an InfoResponse.
     */
    public void fetchInfo(final String authToken, final InfoRequest request, final Callbacks.InfoCallback callback) {
        fetchInfo(authToken, request, callback, false);
    }

    private void fetchInfo(final String authToken, final InfoRequest request, final Callbacks.InfoCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        // A plain fetch with the standard single retry; nothing is stored.
        apiService.getInfo(authToken, request).enqueue(new Callback<InfoResponse>() {
            @Override
            public void onResponse(Call<InfoResponse> call, Response<InfoResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchInfo(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // Every token failure is turned into the generic text, with the token
                            // step's code passed along.
                            callback.onError("Please try again later.", code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<InfoResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a SummaryRequest to apiService.getSummary and reports through SummaryCallback, whose
     * errors carry only a message.
     */
    public void fetchSummary(final String authToken, final SummaryRequest request, final Callbacks.SummaryCallback callback) {
        fetchSummary(authToken, request, callback, false);
    }

    private void fetchSummary(final String authToken, final SummaryRequest request, final Callbacks.SummaryCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            // Offline is reported by a null message and no request is made.
            callback.onError(null);
            return;
        }
        apiService.getSummary(authToken, request).enqueue(new Callback<SummaryResponse>() {
            @Override
            public void onResponse(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            fetchSummary(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // Null token messages stay null and others become the generic text;
                            // the code is lost.
                            if (errorMessage == null) {
                                callback.onError(null);
                            } else {
                                callback.onError("Please try again later.");
                            }
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<SummaryResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }


    /**
     * Sends a HomeInitRequest to apiService.getHomeInit. ProductCallback receives the
     * EventListResponse after the image ratio has been saved.
     */
    public void getHomeInit(final String authToken, final HomeInitRequest request, final Callbacks.ProductCallback callback) {
        getHomeInit(authToken, request, callback, false);
    }

    private void getHomeInit(final String authToken, final HomeInitRequest request, final Callbacks.ProductCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        // The success branch writes to AppPreferences before notifying the listener.
        apiService.getHomeInit(authToken, request).enqueue(new Callback<EventListResponse>() {
            @Override
            public void onResponse(Call<EventListResponse> call, Response<EventListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getHomeInit(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // The token error's message and code are passed on unchanged.
                            callback.onError(errorMessage, code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        // The image ratio is read from the data's public imageRatio field and
                        // saved before onSuccess, so the listener sees the stored value.
                        profileStore.saveImageRatio(response.body().getData().imageRatio);
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<EventListResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends an OrderListRequest to apiService.getPurchaseList. DetailCallback receives a
     * BookingListResponse.
     */
    public void getPurchaseList(final String authToken, final OrderListRequest request, final Callbacks.DetailCallback callback) {
        getPurchaseList(authToken, request, callback, false);
    }

    private void getPurchaseList(final String authToken, final OrderListRequest request, final Callbacks.DetailCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null, 199);
            return;
        }
        // The standard coded flow: 199 when offline, one refresh on 401 or 403, 204 on refusal and
        // 500 otherwise.
        apiService.getPurchaseList(authToken, request).enqueue(new Callback<BookingListResponse>() {
            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getPurchaseList(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // Token errors reach the listener exactly as requestClientToken
                            // reported them.
                            callback.onError(errorMessage, code);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage(), 204);
                    }
                } else {
                    callback.onError("Please try again later.", 500);
                }
            }

            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                callback.onError("Please try again later.", 500);
            }
        });
    }

    /**
     * Sends a PlaceRequest to apiService.getPlace. LoginCallback receives a VenueListResponse or a
     * message.
     */
    public void getPlace(final String authToken, final PlaceRequest request, final Callbacks.LoginCallback callback) {
        getPlace(authToken, request, callback, false);
    }

    private void getPlace(final String authToken, final PlaceRequest request, final Callbacks.LoginCallback callback, final boolean retried) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            callback.onError(null);
            return;
        }
        // Shares its request type with getPlaceInDistance but returns a different response type.
        apiService.getPlace(authToken, request).enqueue(new Callback<VenueListResponse>() {
            @Override
            public void onResponse(Call<VenueListResponse> call, Response<VenueListResponse> response) {
                if ((response.code() == 401 || response.code() == 403) && !retried) {
                    requestClientToken(new TokenCallback() {
                        @Override
                        public void onTokenReceived(String newToken) {
                            getPlace(newToken, request, callback, true);
                        }

                        @Override
                        public void onTokenError(String errorMessage, int code) {
                            // The token error's message passes through unchanged and its code is
                            // dropped, since this listener takes only a message.
                            callback.onError(errorMessage);
                        }
                    });
                } else if (response.body() != null) {
                    if (response.body().getApiStatus()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<VenueListResponse> call, Throwable t) {
                callback.onError("Please try again later.");
            }
        });
    }

    /**
     * Groups the listener contracts. Each pairs onSuccess for one response type with an onError
     * that takes either a message alone or a message and an int code. That shape decides whether a
     * caller can see the 199, 204 and 500 codes.
     */
    public interface Callbacks {
        /**
         * Used by getHomeInit. onSuccess runs only after the image ratio has been saved.
         */
        interface ProductCallback {
            void onSuccess(EventListResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by getPurchaseList. The code is 199, 204, 500 or one forwarded from a token error.
         */
        interface DetailCallback {
            void onSuccess(BookingListResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by getPlace. A null message can come from the offline check or from a token error
         * without text.
         */
        interface LoginCallback {
            void onSuccess(VenueListResponse response);

            void onError(String message);
        }
        /**
         * Used by fetchCount. Token errors always arrive with the generic text.
         */
        interface CountCallback {
            void onSuccess(AppShareResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by login. onSuccess runs after the profile has been saved.
         */
        interface AccountCallback {
            void onSuccess(UserDataResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchOrder. A missing body gives a null message with 500.
         */
        interface OrderCallback {
            void onSuccess(SimpleStatusResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by registerUser. Errors carry only a message, and the profile is saved before
         * onSuccess.
         */
        interface RegisterCallback {
            void onSuccess(ProfileResponse response);

            void onError(String message);
        }

        /**
         * Used by updateEmail, with message-only errors.
         */
        interface CreateCallback {
            void onSuccess(BaseApiResponse response);

            void onError(String message);
        }

        /**
         * Used by setMobileVerification, with the same shape as CreateCallback.
         */
        interface UpdateCallback {
            void onSuccess(BaseApiResponse response);

            void onError(String message);
        }

        /**
         * Used by updateMobile.
         */
        interface DeleteCallback {
            void onSuccess(BaseApiResponse response);

            void onError(String message);
        }

        /**
         * Used by removeItem, which calls the confirmEmailUpdate endpoint.
         */
        interface RemoveCallback {
            void onSuccess(BaseApiResponse response);

            void onError(String message);
        }

        /**
         * Used by createUser. A missing body brings a registration-specific message with 500.
         */
        interface ReviewCallback {
            void onSuccess(RegistrationResponse response);

            void onError(String message, int code);
        }

        /**
         * Shared by unfavoriteUser and addUserFavorite, so separate instances are needed to tell
         * their results apart.
         */
        interface FeedCallback {
            void onSuccess(StatusMessageResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchList. Token errors pass through unchanged.
         */
        interface ListResultCallback {
            void onSuccess(NamedItemsResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by searchItems.
         */
        interface SearchCallback {
            void onSuccess(PagedItemsResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchItem. Token errors always arrive with the generic text.
         */
        interface ItemCallback {
            void onSuccess(VenueDetailResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by getUserFavorite.
         */
        interface RecordCallback {
            void onSuccess(OptionListResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by getPromotion.
         */
        interface ListCallback {
            void onSuccess(SimpleStatusResponse2 response);

            void onError(String message, int code);
        }

        /**
         * Used by resendPromo, with message-only errors.
         */
        interface ChangeCallback {
            void onSuccess(BaseStatusResponse response);

            void onError(String message);
        }

        /**
         * Used by fetchPage.
         */
        interface PageCallback {
            void onSuccess(DetailResponse response);

            void onError(String message, int code);
        }

        /**
         * Shared by addEventForm and addEvent, which map token error messages differently.
         */
        interface ImageCallback {
            void onSuccess(InvoiceDetailResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchData.
         */
        interface DataCallback {
            void onSuccess(UserPurchasesResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by getBooking.
         */
        interface ContactCallback {
            void onSuccess(TicketPurchaseResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by forgetPassword.
         */
        interface PasswordCallback {
            void onSuccess(StatusResponse response);

            void onError(String message);
        }

        /**
         * Used by searchBusinessPlace.
         */
        interface ReadCallback {
            void onSuccess(ClinicListResponse response);

            void onError(String message);
        }

        /**
         * Used by searchBusiness, with the same response type as ReadCallback.
         */
        interface WriteCallback {
            void onSuccess(ClinicListResponse response);

            void onError(String message);
        }

        /**
         * Used by fetchStatus. onSuccess runs before the profile is saved.
         */
        interface StatusCallback {
            void onSuccess(UserProfileResponse response);

            void onError(String message);
        }

        /**
         * Shared by resetPassword and resetPasswordConfirm.
         */
        interface UserCallback {
            void onSuccess(BaseApiResponse response);

            void onError(String message);
        }

        /**
         * Used by getPlaceInDistance.
         */
        interface ResultCallback {
            void onSuccess(VenueSearchResponse response);

            void onError(String message);
        }

        /**
         * Used by getAdvertisement.
         */
        interface SessionCallback {
            void onSuccess(TitledListResponse response);

            void onError(String message);
        }

        /**
         * Used by fetchProfile.
         */
        interface ProfileCallback {
            void onSuccess(UserKeyResponse response);

            void onError(String message);
        }

        /**
         * Used by getPurchaseDetails.
         */
        interface ProfileResultCallback {
            void onSuccess(SourceListResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchSingle, which never refreshes the token.
         */
        interface SingleResultCallback {
            void onSuccess(BaseApiResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by validateAddToBillOtp, which also makes a single attempt.
         */
        interface FailureCallback {
            void onSuccess(BaseApiResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchAccountData. The account and profile writes follow onSuccess.
         */
        interface AccountDataCallback {
            void onSuccess(AccountDataResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchInfo.
         */
        interface InfoCallback {
            void onSuccess(InfoResponse response);

            void onError(String message, int code);
        }

        /**
         * Used by fetchSummary, with message-only errors.
         */
        interface SummaryCallback {
            void onSuccess(SummaryResponse response);

            void onError(String message);
        }
    }
}
