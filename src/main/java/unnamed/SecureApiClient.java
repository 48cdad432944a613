/*
 * Wraps five ApiService calls with the same connectivity check, token-refresh retry and result
 * mapping that ApiClient uses for its heartbeat check: getCities, getBuses, getSeats, getPriceList
 * and bookTicket. Each public method calls a private overload with retried false. On a 401 or 403
 * that overload asks the inherited requestClientToken for a new token and calls itself once with
 * retried true, so at most one refresh happens per public call. Requests go through the apiService
 * passed to the constructor, which must be non-null. getCities, getSeats and getPriceList report a
 * message and a code. getBuses and bookTicket report a message only, with null meaning offline.
 */
package unnamed;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welneren.layoutindex.utils.NetworkUtils;
import com.welneren.layoutindex.views.activities.BookingRequest;

public class SecureApiClient extends ApiClient {

    /**
     * Passes apiService to ApiClient, where every request in this class reads it.
     */
    public SecureApiClient(Context context, ApiService apiService){
        super(context,apiService);
    }

    /**
     * Groups the result interfaces, each matched by type to one request: NamedItemsCallback to
     * getCities, RegistrationCallback to getBuses, PaymentCallback to getSeats,
     * AppointmentCallback to getPriceList and DoctorCallback to bookTicket.
     */
    public interface CallbackHub {
        /**
         * Codes: 199 means offline with a null message, 204 means the body's api_status is false,
         * and 500 means a missing body or a transport failure. Token errors forward their own
         * code.
         */
        interface NamedItemsCallback {
            void onSuccess(NamedItemsResponse response);

            void onFailure(String message, int code);
        }

        /**
         * Message-only: null means offline, and the server's message means api_status was false. A
         * fixed retry text covers every other failure.
         */
        interface RegistrationCallback {
            void onSuccess(ResultListResponse response);

            void onFailure(String message);
        }

        interface PaymentCallback {
            void onSuccess(SeatBookingResponse response);

            void onFailure(String message, int code);
        }

        interface AppointmentCallback {
            void onSuccess(PricingResponse response);

            void onFailure(String message, int code);
        }

        interface DoctorCallback {
            void onSuccess(InvoiceResponse response);

            void onFailure(String message);
        }
    }
    /**
     * Starts the request with retried false; the private overload does the work.
     */
    public void getCities(String token, LocationsRequest request, CallbackHub.NamedItemsCallback callback){
        getCities(token,request,callback,false);
    }

    /**
     * Unlike getSeats and getPriceList, a false api_status here reports the fixed retry text with
     * 204, not the server's message.
     */
    private void getCities(String token, LocationsRequest request, CallbackHub.NamedItemsCallback callback, boolean retried){
        if(!NetworkUtils.checkInternetConnection(context)){
            callback.onFailure(null,199);
        }else{
            // Reads the inherited apiService, not the service field that ApiClient's own methods
            // reassign.
            Call<NamedItemsResponse> call=apiService.getCities(token,request);
            call.enqueue(new Callback<NamedItemsResponse>(){
                @Override
                public void onResponse(Call<NamedItemsResponse> call, Response<NamedItemsResponse> response) {
                    // Token rejected: fetch a new one and repeat the request
                    if(!retried&&(response.code()==401||response.code()==403)){
                        // Example: a stale token answers 401, so a new token is fetched and
                        // getCities runs again with it and retried true. A second 401 skips this
                        // branch and, since Retrofit leaves body() null for unsuccessful
                        // responses, ends in onFailure with code 500.
                        requestClientToken(new TokenCallback() {
                            @Override
                            public void onTokenReceived(String token) {
                                getCities(token,request,callback,true);
                            }
                            @Override
                            public void onTokenError(String message, int code) {
                                // The token error's code is kept, so going offline during the
                                // refresh still arrives as 199, but its message is replaced by the
                                // retry text.
                                callback.onFailure("Please try again later.",code);
                            }
                        });
                    } else if (response.body() != null) {
                        // A false api_status goes to onFailure even though the HTTP exchange
                        // succeeded.
                        if (!response.body().getApiStatus()) {
                            callback.onFailure("Please try again later.",204);
                        } else {

                            callback.onSuccess(response.body());
                        }
                    } else {
                        callback.onFailure("Please try again later.",500);
                    }
                }
                @Override
                public void onFailure(Call<NamedItemsResponse> call, Throwable t) {
                    callback.onFailure("Please try again later.",500);
                }
            });
        }
    }

    public void getBuses(String token, BusSearchRequest request, CallbackHub.RegistrationCallback callback){
        getBuses(token,request,callback,false);
    }

    /**
     * Maps outcomes onto a message-only callback: offline gives null, api_status false gives the
     * server's message, and everything else gives the retry text.
     */
    private void getBuses(String token, BusSearchRequest request, CallbackHub.RegistrationCallback callback, boolean retried){
        if(!NetworkUtils.checkInternetConnection(context)){
            // A null message stands for offline, since this callback has no code parameter.
            callback.onFailure((String)null);
        }else{
            Call<ResultListResponse> call=apiService.getBuses(token,request);
            call.enqueue(new Callback<ResultListResponse>(){
                @Override
                public void onResponse(Call<ResultListResponse> call, Response<ResultListResponse> response) {
                    if(!retried&&(response.code()==401||response.code()==403)){
                        requestClientToken(new TokenCallback() {
                            @Override
                            public void onTokenReceived(String token) {
                                getBuses(token,request,callback,true);
                            }
                            @Override
                            public void onTokenError(String message, int code) {
                                // requestClientToken signals offline with a null message, so null
                                // is passed on unchanged to keep the offline case distinct; any
                                // other token error becomes the retry text.
                                if(message==null){
                                    callback.onFailure((String)null);
                                }else{
                                    callback.onFailure("Please try again later.");
                                }
                            }
                        });
                    } else if (response.body() != null) {
                        // ResultListResponse exposes its flag as isApiStatus rather than
                        // getApiStatus.
                        if (!response.body().isApiStatus()) {
                            callback.onFailure(response.body().getMessage());
                        } else {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        callback.onFailure("Please try again later.");
                    }
                }
                @Override
                public void onFailure(Call<ResultListResponse> call, Throwable t) {
                    callback.onFailure("Please try again later.");
                }
            });
        }
    }

    /**
     * Public entry; the retried flag is not exposed, so callers always start with one refresh
     * available.
     */
    public void getSeats(String token, SeatsRequest request, CallbackHub.PaymentCallback callback){
        getSeats(token,request,callback,false);
    }

    /**
     * Same flow as getCities, except that a false api_status passes the server's message along
     * with code 204.
     */
    private void getSeats(String token, SeatsRequest request, CallbackHub.PaymentCallback callback, boolean retried){
        if(!NetworkUtils.checkInternetConnection(context)){
            callback.onFailure(null,199);
        }else{
            Call<SeatBookingResponse> call=apiService.getSeats(token,request);
            call.enqueue(new Callback<SeatBookingResponse>(){
                @Override
                public void onResponse(Call<SeatBookingResponse> call, Response<SeatBookingResponse> response) {
                    if(!retried&&(response.code()==401||response.code()==403)){
                        requestClientToken(new TokenCallback() {
                            @Override
                            public void onTokenReceived(String token) {
                                getSeats(token,request,callback,true);
                            }
                            @Override
                            public void onTokenError(String message, int code) {
                                callback.onFailure("Please try again later.",code);
                            }
                        });
                    } else if (response.body() != null) {
                        if (!response.body().isApiStatus()) {
                            callback.onFailure(response.body().getMessage(),204);
                        } else {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        callback.onFailure("Please try again later.",500);
                    }
                }
                @Override
                public void onFailure(Call<SeatBookingResponse> call, Throwable t) {
                    callback.onFailure("Please try again later.",500);
                }
            });
        }
    }

    /**
     * Calls getPriceList; it follows the same code rules as getSeats.
     */
    public void getPriceList(String token, BookingRequest2 request, CallbackHub.AppointmentCallback callback){
        getPriceList(token,request,callback,false);
    }

    private void getPriceList(String token, BookingRequest2 request, CallbackHub.AppointmentCallback callback, boolean retried){
        if(!NetworkUtils.checkInternetConnection(context)){
            callback.onFailure(null,199);
        }else{
            // BookingRequest2 is the request body here, a different type from the BookingRequest
            // that bookTicket sends.
            Call<PricingResponse> call=apiService.getPriceList(token,request);
            call.enqueue(new Callback<PricingResponse>(){
                @Override
                public void onResponse(Call<PricingResponse> call, Response<PricingResponse> response) {
                    if(!retried&&(response.code()==401||response.code()==403)){
                        requestClientToken(new TokenCallback() {
                            @Override
                            public void onTokenReceived(String token) {
                                getPriceList(token,request,callback,true);
                            }
                            @Override
                            public void onTokenError(String message, int code) {
                                callback.onFailure("Please try again later.",code);
                            }
                        });
                    } else if (response.body() != null) {
                        if (!response.body().getApiStatus()) {
                            callback.onFailure(response.body().getMessage(),204);
                        } else {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        callback.onFailure("Please try again later.",500);
                    }
                }
                @Override
                public void onFailure(Call<PricingResponse> call, Throwable t) {
                    callback.onFailure("Please try again later.",500);
                }
            });
        }
    }

    /**
     * Calls bookTicket; it follows the same message-only rules as getBuses.
     */
    public void bookTicket(String token, BookingRequest request, CallbackHub.DoctorCallback callback){
        bookTicket(token,request,callback,false);
    }

    private void bookTicket(String token, BookingRequest request, CallbackHub.DoctorCallback callback, boolean retried){
        if(!NetworkUtils.checkInternetConnection(context)){
            callback.onFailure((String) null);
        }else{
            Call<InvoiceResponse> call=apiService.bookTicket(token,request);
            call.enqueue(new Callback<InvoiceResponse>(){
                @Override
                public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                    if(!retried&&(response.code()==401||response.code()==403)){
                        requestClientToken(new TokenCallback() {
                            @Override
                            public void onTokenReceived(String token) {
                                bookTicket(token,request,callback,true);
                            }
                            @Override
                            public void onTokenError(String message, int code) {
                                if(message==null){
                                    callback.onFailure((String) null);
                                }else{
                                    callback.onFailure("Please try again later.");
                                }
                            }
                        });
                    } else if (response.body() != null) {
                        if (!response.body().getApiStatus()) {
                            callback.onFailure(response.body().getMessage());
                        } else {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        // Reached when the body is null, including an unsuccessful response after
                        // a retry or any error code other than 401 or 403.
                        callback.onFailure("Please try again later.");
                    }
                }
                @Override
                public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                    // Unlike the other requests here, this one also prints the throwable to
                    // standard output before reporting the retry text.
                    System.out.println("Error "+t.toString());
                    callback.onFailure("Please try again later.");
                }
            });
        }
    }


}
