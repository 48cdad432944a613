/*
 * Gets a client-credentials token and runs a heartbeat check, reporting through callbacks instead
 * of return values. requestClientToken sends Basic credentials through AuthApiClient's client,
 * saves the "Bearer "-prefixed token in AppPreferences and passes the same string on.
 * requestWithRetry sends a token to checkHeartbeat through UnsafeApiClient's client. On a 401 or
 * 403 it calls requestClientToken, then calls itself once with the new token. Both methods check
 * connectivity first and report code 199 with a null message when offline.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welneren.layoutindex.utils.ApiConfig;
import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.utils.AuthApiClient;
import com.welneren.layoutindex.utils.NetworkUtils;
import com.welneren.layoutindex.utils.UnsafeApiClient;

public class ApiClient {
    protected ApiService apiService;
    protected Context context;
    /**
     * Reassigned by each token or heartbeat request, so it holds the service of whichever client
     * ran last.
     */
    ApiService service;

    public interface TokenCallback {
        void onTokenReceived(String token);

        void onTokenError(String message, int code);

        interface ResponseCallback {
            void onSuccess(StatusResponse2 response);

            void onError(String message, int code);
        }
    }

    public ApiClient(Context context, ApiService apiService){
        this.context=context;
        this.apiService=apiService;
    }

    /**
     * Leaves apiService null; the methods of this class build their own services and do not read
     * it.
     */
    public ApiClient(Context context){
        this.context=context;
    }

    /**
     * Example: an access token abc reaches both AppPreferences and onTokenReceived as "Bearer
     * abc".
     */
    public void requestClientToken(TokenCallback callback){
        if(!NetworkUtils.checkInternetConnection(context)){
            callback.onTokenError(null,199);
        }else{
            service= AuthApiClient.getClient().create(ApiService.class);

            Call<TokenResponse> call = service.requestToken("Basic "+ ApiConfig.BASIC_AUTH_CREDENTIALS,
                    "client_credentials");

            call.enqueue(new Callback<TokenResponse>() {

                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    // A 500, any other unsuccessful code and a transport failure all give the same
                    // message with code 500.
                    if (response.code() == 500) {
                        callback.onTokenError("Please try again later.", 500);
                    } else if (response.isSuccessful()) {
                        // Saved before the callback fires, so code in onTokenReceived can already
                        // read it from AppPreferences.
                        AppPreferences preferences = new AppPreferences(context);
                        preferences.saveAccessToken("Bearer "+response.body().getAccessToken());
                        callback.onTokenReceived("Bearer "+response.body().getAccessToken());

                    } else {
                        callback.onTokenError("Please try again later.", 500);
                    }
                }

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    callback.onTokenError("Please try again later.", 500);

                }
            });



        }
    }

    /**
     * Runs checkHeartbeat; a 401 or 403 fetches a new token and repeats this call once with it and
     * the same callback.
     */
    public void requestWithRetry(String token, ApiClient.TokenCallback.ResponseCallback callback){
        requestWithRetry(token, callback, false);
    }

    /**
     * retried is false on the first call and true on the repeat, which caps token refreshes at one
     * per public call.
     */
    private void requestWithRetry(String token, ApiClient.TokenCallback.ResponseCallback callback, boolean retried){
        if(!NetworkUtils.checkInternetConnection(this.context)){
            callback.onError(null,199);
        }else{

            service=UnsafeApiClient.getClient().create(ApiService.class);
            Call<StatusResponse2> call=service.checkHeartbeat(token);

            call.enqueue(new Callback<StatusResponse2>(){
                @Override
                public void onResponse(Call<StatusResponse2> call, Response<StatusResponse2> response) {
                    // Token rejected: fetch a new one and repeat the request
                    if ((response.code() == 401 || response.code() ==  403) && !retried) {
                        // Example: a 401 fetches a token and repeats the call with retried true. A
                        // second 401 skips this branch and, since Retrofit leaves body() null for
                        // unsuccessful responses, ends in onError(null, 500).
                        requestClientToken(new TokenCallback() {
                            @Override
                            public void onTokenReceived(String token) {
                                requestWithRetry(token,callback,true);
                            }
                            @Override
                            public void onTokenError(String message, int code) {
                                callback.onError(message,code);
                            }
                        });
                    } else if (response.body() != null) {
                        if(response.body().getApiStatus()){
                            callback.onSuccess(response.body());
                        }else {
                            // A body with api_status false reports code 204 rather than calling
                            // onSuccess.
                            callback.onError("Please try again later.",204);
                        }
                    } else {
                        callback.onError(null,500);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponse2> call, Throwable t) {
                    callback.onError("Please try again later.",500);
                }
            });

        }
    }



}
