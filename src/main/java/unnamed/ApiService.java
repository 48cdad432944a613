/*
 * Declares the app's HTTP API for Retrofit, which generates the implementation from these
 * annotations: each method binds one POST path to a request body type and a response type. Callers
 * run the returned Call with execute or enqueue, and a Call runs only once, so a retry needs
 * clone(). Paths have no leading slash, so they resolve relative to the Retrofit base URL. Many
 * body types serve several endpoints, and a few paths are declared twice with different response
 * types, so the method chosen decides how the same reply is parsed. A null @Body argument makes
 * Retrofit throw before any request is sent.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every endpoint takes the Authorization value as its first argument. All but requestToken also
 * declare a JSON content type header. Each method returns a Call wrapping its typed response.
 */
public interface ApiService {
    /**
     * Takes no body parameter, so only the headers identify the caller; Retrofit still sends an
     * empty POST body.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/check-heartbeat")
    Call<StatusResponse2> checkHeartbeat(@Header("Authorization") String auth);
    
    /**
     * UserBusinessRef is also the body of addUserFavorite and unfavoriteUser, so one instance can
     * drive the lookup and the favorite changes.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/business")
    Call<VenueDetailResponse> getBusiness(@Header("Authorization") String auth, @Body UserBusinessRef user);
    
    /**
     * Shares v1/add_event and InvoiceDetailResponse with addEventForm; only the body differs. This
     * BookingRequest is the one in this package, not the type bookTicket takes.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/add_event")
    Call<InvoiceDetailResponse> addEvent(@Header("Authorization") String auth, @Body BookingRequest bookingReq);
    
    /**
     * InvoiceRequest here and InvoiceRequest2 in getPurchaseDetails are distinct body types, and
     * the replies differ too: TicketPurchaseResponse versus SourceListResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/get_booking")
    Call<TicketPurchaseResponse> getBooking(@Header("Authorization") String auth, @Body InvoiceRequest invoiceReq);
    
    /**
     * PromotionRequest is shared with getPromotion and resendPromo, each on its own path with its
     * own response type.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/get_promotions")
    Call<PagedItemsResponse> getPromotions(@Header("Authorization") String auth, @Body PromotionRequest promoReq);
    
    /**
     * ProfileUpdateRequest also goes to updateEmail, confirmEmailUpdate, updateMobile and
     * setMobileVerification; only the path and response type separate these calls.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/user/update")
    Call<ProfileResponse> updateUser(@Header("Authorization") String auth, @Body ProfileUpdateRequest profileUpdateReq);
    
    /**
     * MobileCodeRequest is written only through setMobile and setCode; the same type is posted to
     * validateAddToBillOtp, and both replies are read as BaseApiResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/user-addtobill-otp")
    Call<BaseApiResponse> sendAddToBillOtp(@Header("Authorization") String auth, @Body MobileCodeRequest mobileCodeReq);
    
    /**
     * Returns the same NamedItemsResponse as getCitiesAlt, but from v1/cities and with a
     * LocationsRequest body instead of a CityRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/cities")
    Call<NamedItemsResponse> getCities(@Header("Authorization") String auth, @Body LocationsRequest locationsReq);
    
    /**
     * EmailCheckRequest holds only an email, so this lookup sends no user key in its body.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/user/check_by_email")
    Call<UserKeyResponse> checkUserByEmail(@Header("Authorization") String auth, @Body EmailCheckRequest emailReq);
    
    /**
     * The whole EventCreateRequest, with its nested image object and its ticket and showtime
     * lists, is posted as one JSON body, and the reply is read as EmptyResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/create-own-event-mobile-binary")
    Call<EmptyResponse> createEvent(@Header("Authorization") String auth, @Body EventCreateRequest eventReq);
    
    /**
     * DoctorSearchRequest passes paging and sort order as strings, alongside the name filters and
     * the date.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/doc-nine-search")
    Call<SearchResponse> searchDoctors(@Header("Authorization") String auth, @Body DoctorSearchRequest docSearchReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/doc-nine-filter")
    Call<ItemListResponse> filterDoctors(@Header("Authorization") String auth, @Body DoctorFilterRequest docFilterReq);
    
    /**
     * EventBlocksRequest sends its event id as an int, unlike the string ids in most other bodies
     * here.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/event_blocks")
    Call<BlockPriceResponse> getEventBlocks(@Header("Authorization") String auth, @Body EventBlocksRequest eventBlocksReq);
    
    /**
     * ForgetPasswordRequest is reused by resetPassword and resetPasswordConfirm, which both post
     * to v1/user/forget_password/reset.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/user/forget_password")
    Call<StatusResponse> forgetPassword(@Header("Authorization") String auth, @Body ForgetPasswordRequest forgetPassReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/advertisement/get_by_source")
    Call<TitledListResponse> getAdvertisement(@Header("Authorization") String auth, @Body AdvertisementRequest advertisementReq);
    
    /**
     * BusSearchRequest gives origin and destination both by id and by name; getSeats takes a
     * separate SeatsRequest with trip and bus strings.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/buses")
    Call<ResultListResponse> getBuses(@Header("Authorization") String auth, @Body BusSearchRequest busSearchReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/seats")
    Call<SeatBookingResponse> getSeats(@Header("Authorization") String auth, @Body SeatsRequest seatsReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/get-cities")
    Call<NamedItemsResponse> getCitiesAlt(@Header("Authorization") String auth, @Body CityRequest cityReq);
    
    /**
     * getEventsList also declares v1/events with the same EventsRequest body; this method reads
     * the reply as ListResponse and the other reads it as TournamentListResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/events")
    Call<ListResponse> getEvents(@Header("Authorization") String auth, @Body EventsRequest eventsReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/get_more_services")
    Call<DataArrayResponse> getMoreServices(@Header("Authorization") String auth, @Body MoreServicesRequest moreServicesReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/get-next-patient-number")
    Call<BookingAvailabilityResponse> getNextPatientNumber(@Header("Authorization") String auth, @Body NextPatientNumberRequest nextPatientReq);
    
    /**
     * PaymentDetailsRequest has no setters, so outside this package a changed promo code needs a
     * new request object.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/price-details")
    Call<AppointmentDetailsResponse> getPriceDetails(@Header("Authorization") String auth, @Body PaymentDetailsRequest paymentDetailsReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/dashboard")
    Call<UserPurchasesResponse> getDashboard(@Header("Authorization") String auth, @Body UserRequest userReq);
    
    /**
     * HomeInitRequest adds a device token to the user key and the device string.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/home/init")
    Call<EventListResponse> getHomeInit(@Header("Authorization") String auth, @Body HomeInitRequest homeInitReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/make-appointment")
    Call<AppointmentPaymentResponse> makeAppointment(@Header("Authorization") String auth, @Body MakeAppointmentRequest makeAppointmentReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/new/mobile_verification")
    Call<SimpleStatusResponse> verifyNewMobile(@Header("Authorization") String auth, @Body MobileVerificationRequest mobileVerificationReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/movie_data")
    Call<ShowtimesResponse> getMovieData(@Header("Authorization") String auth, @Body MovieRequest movieReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/free_seat")
    Call<SeatMapResponse> getFreeSeat(@Header("Authorization") String auth, @Body FreeSeatRequest2 freeSeatReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/place")
    Call<VenueListResponse> getPlace(@Header("Authorization") String auth, @Body PlaceRequest placeReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/promotion-by-id")
    Call<DetailResponse> getPromotionById(@Header("Authorization") String auth, @Body PromotionByIdRequest promotionByIdReq);
    
    /**
     * Same path and response as addEvent, but with a BookingFormRequest body whose string fields
     * are set directly.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/add_event")
    Call<InvoiceDetailResponse> addEventForm(@Header("Authorization") String auth, @Body BookingFormRequest bookingFormReq);
    
    /**
     * Posts to v1/price, a separate path from the v1/get_price used by getPriceQuote and
     * getPriceList, though all three take BookingRequest2.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/price")
    Call<PriceResponse> getPrice(@Header("Authorization") String auth, @Body BookingRequest2 bookingReq2);
    
    @Headers("Content-Type: application/json")
    @POST("v1/purchase_list")
    Call<BookingListResponse> getPurchaseList(@Header("Authorization") String auth, @Body OrderListRequest orderListReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/get_salon_profile")
    Call<ItemResponse> getSalonProfile(@Header("Authorization") String auth, @Body SalonDepartmentRequest salonDepartmentReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/search")
    Call<PagedResponse> search(@Header("Authorization") String auth, @Body TreatmentSearchRequest treatmentSearchReq);
    
    /**
     * searchBusinessPlace and searchBusiness both return ClinicListResponse; one takes a
     * BusinessFilter and the other a LocationFilter.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/search_business_place")
    Call<ClinicListResponse> searchBusinessPlace(@Header("Authorization") String auth, @Body BusinessFilter businessFilter);
    
    @Headers("Content-Type: application/json")
    @POST("v1/search_business")
    Call<ClinicListResponse> searchBusiness(@Header("Authorization") String auth, @Body LocationFilter locationFilter);
    
    @Headers("Content-Type: application/json")
    @POST("v1/check_stylist_availability")
    Call<AvailabilityResponse> checkStylistAvailability(@Header("Authorization") String auth, @Body StylistBookingRequest stylistBookingReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/get_salons_spas")
    Call<ItemListResponse2> getSalonsSpas(@Header("Authorization") String auth, @Body DepartmentInfo departmentInfo);
    
    @Headers("Content-Type: application/json")
    @POST("v1/upload_image_binary")
    Call<UserProfileResponse> uploadImage(@Header("Authorization") String auth, @Body ImageUploadRequest imageUploadReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/purchase_details")
    Call<SourceListResponse> getPurchaseDetails(@Header("Authorization") String auth, @Body InvoiceRequest2 invoiceReq2);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/new")
    Call<RegistrationResponse> createUser(@Header("Authorization") String auth, @Body RegistrationRequest regReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/login")
    Call<UserDataResponse> login(@Header("Authorization") String auth, @Body LoginRequest loginReq);
    
    /**
     * getPaymentSummary sends the same BookingModels.PromoRequest, to v1/get_payment_summary.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/do_reservation")
    Call<InvoiceResponse2> bookSeat(@Header("Authorization") String auth, @Body BookingModels.PromoRequest promoReq);
    
    /**
     * The body type is fully qualified because it is a BookingRequest from another package, a
     * different class from the one addEvent takes.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/booking")
    Call<InvoiceResponse> bookTicket(@Header("Authorization") String auth, @Body com.welneren.layoutindex.views.activities.BookingRequest bookingReq);
    
    /**
     * Form-encoded rather than JSON: grant_type goes in the form body, and a null grantType is
     * left out of the form. Its path, token, has no v1 prefix, so it resolves directly under the
     * base URL.
     */
    @FormUrlEncoded
    @POST("token")
    Call<TokenResponse> requestToken(@Header("Authorization") String auth, @Field("grant_type") String grantType);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user_unfavorite")
    Call<StatusMessageResponse> unfavoriteUser(@Header("Authorization") String auth, @Body UserBusinessRef userBusinessRef);
    
    @Headers("Content-Type: application/json")
    @POST("v1/promotion")
    Call<SimpleStatusResponse2> getPromotion(@Header("Authorization") String auth, @Body PromotionRequest promotionRequest);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/update/email_verification/set")
    Call<BaseApiResponse> confirmEmailUpdate(@Header("Authorization") String auth, @Body ProfileUpdateRequest profileUpdateReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user-validate-addtobill-otp")
    Call<BaseApiResponse> validateAddToBillOtp(@Header("Authorization") String auth, @Body MobileCodeRequest mobileCodeReq);
    
    /**
     * Same path, body and response type as resetPasswordConfirm, so the two methods send identical
     * requests.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/user/forget_password/reset")
    Call<BaseApiResponse> resetPassword(@Header("Authorization") String auth, @Body ForgetPasswordRequest forgetPasswordReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/events")
    Call<TournamentListResponse> getEventsList(@Header("Authorization") String auth, @Body EventsRequest eventsRequest);
    
    /**
     * UserRequest, which holds only the user key, is also the body for getDashboard and getUser.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/get_user_favorite")
    Call<OptionListResponse> getUserFavorite(@Header("Authorization") String auth, @Body UserRequest userRequest);
    
    /**
     * PlaceRequest is shared with getPlace; the reply here is read as VenueSearchResponse rather
     * than VenueListResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/placeInDistance")
    Call<VenueSearchResponse> getPlaceInDistance(@Header("Authorization") String auth, @Body PlaceRequest placeRequest);
    
    /**
     * getPriceQuote and getPriceList post the same BookingRequest2 to v1/get_price and differ only
     * in parsing, as AnalyticsPricingResponse or PricingResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/get_price")
    Call<AnalyticsPricingResponse> getPriceQuote(@Header("Authorization") String auth, @Body BookingRequest2 bookingRequest2);
    
    /**
     * Reads the reply as PromoResponse, the type nested in BookingModels beside the PromoRequest
     * it sends.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/get_payment_summary")
    Call<BookingModels.PromoResponse> getPaymentSummary(@Header("Authorization") String auth, @Body BookingModels.PromoRequest promoRequest);
    
    @Headers("Content-Type: application/json")
    @POST("v1/add_user_favorite")
    Call<StatusMessageResponse> addUserFavorite(@Header("Authorization") String auth, @Body UserBusinessRef userBusinessRef);
    
    @Headers("Content-Type: application/json")
    @POST("v1/resend_promo")
    Call<BaseStatusResponse> resendPromo(@Header("Authorization") String auth, @Body PromotionRequest promotionRequest);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/update/email")
    Call<BaseApiResponse> updateEmail(@Header("Authorization") String auth, @Body ProfileUpdateRequest profileUpdateReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/forget_password/reset")
    Call<BaseApiResponse> resetPasswordConfirm(@Header("Authorization") String auth, @Body ForgetPasswordRequest forgetPasswordReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user")
    Call<AppShareResponse> getUser(@Header("Authorization") String auth, @Body UserRequest userRequest);
    
    @Headers("Content-Type: application/json")
    @POST("v1/get_price")
    Call<PricingResponse> getPriceList(@Header("Authorization") String auth, @Body BookingRequest2 bookingRequest2);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/update/mobile_verification/set")
    Call<BaseApiResponse> setMobileVerification(@Header("Authorization") String auth, @Body ProfileUpdateRequest profileUpdateReq);
    
    @Headers("Content-Type: application/json")
    @POST("v1/user/update/mobile")
    Call<BaseApiResponse> updateMobile(@Header("Authorization") String auth, @Body ProfileUpdateRequest profileUpdateReq);

    @Headers("Content-Type: application/json")
    @POST("v1/account-data")
    Call<AccountDataResponse> getAccountData(@Header("Authorization") String auth, @Body AccountDataRequest request);

    @Headers("Content-Type: application/json")
    @POST("v1/info")
    Call<InfoResponse> getInfo(@Header("Authorization") String auth, @Body InfoRequest request);

    @Headers("Content-Type: application/json")
    @POST("v1/summary")
    Call<SummaryResponse> getSummary(@Header("Authorization") String auth, @Body SummaryRequest request);
}
