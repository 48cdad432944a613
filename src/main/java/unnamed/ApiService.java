package unnamed;

import com.welneren.layoutindex.views.activities.TicketBookingRequest;

/**
 * Every endpoint takes the Authorization value as its first argument. All but requestToken also
 * declare a JSON content type header. Each method returns a btt wrapping its typed response.
 */
public interface ApiService {
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/check-heartbeat")
    btt<StatusResponse2> checkHeartbeat(@bus(a = "Authorization") String auth);
    
    /**
     * UserBusinessRef is the body for this call, addUserFavorite and unfavoriteUser, so a field
     * change reaches all three.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/business")
    btt<VenueDetailResponse> getBusiness(@bus(a = "Authorization") String auth, @buk UserBusinessRef user);
    
    /**
     * addEventForm posts to the same v1/add_event path with a BookingFormRequest body. Both expect
     * InvoiceDetailResponse, so the two response mappings must stay in step.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/add_event")
    btt<InvoiceDetailResponse> addEvent(@bus(a = "Authorization") String auth, @buk BookingRequest bookingReq);
    
    /**
     * This uses InvoiceRequest, while getPurchaseDetails uses the separate InvoiceRequest2 type.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_booking")
    btt<TicketPurchaseResponse> getBooking(@bus(a = "Authorization") String auth, @buk InvoiceRequest invoiceReq);
    
    /**
     * PromotionRequest is shared with getPromotion and resendPromo, and each reads a different
     * response type.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_promotions")
    btt<PagedItemsResponse> getPromotions(@bus(a = "Authorization") String auth, @buk PromotionRequest promoReq);
    
    /**
     * ProfileUpdateRequest is also the body for updateEmail, confirmEmailUpdate, updateMobile and
     * setMobileVerification. Fields added for one of them are sent to all.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/update")
    btt<ProfileResponse> updateUser(@bus(a = "Authorization") String auth, @buk ProfileUpdateRequest profileUpdateReq);
    
    /**
     * This is paired with validateAddToBillOtp, which sends the same MobileCodeRequest type.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user-addtobill-otp")
    btt<BaseApiResponse> sendAddToBillOtp(@bus(a = "Authorization") String auth, @buk MobileCodeRequest mobileCodeReq);
    
    /**
     * getCitiesAlt goes to a different path, v1/get-cities, with a CityRequest body but the same
     * response type.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/cities")
    btt<NamedItemsResponse> getCities(@bus(a = "Authorization") String auth, @buk LocationsRequest locationsReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/check_by_email")
    btt<UserKeyResponse> checkUserByEmail(@bus(a = "Authorization") String auth, @buk EmailCheckRequest emailReq);
    
    /**
     * The image travels as a string field inside the JSON body of EventCreateRequest, not as a
     * separate part.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/create-own-event-mobile-binary")
    btt<EmptyResponse> createEvent(@bus(a = "Authorization") String auth, @buk EventCreateRequest eventReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/doc-nine-search")
    btt<SearchResponse> searchDoctors(@bus(a = "Authorization") String auth, @buk DoctorSearchRequest docSearchReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/doc-nine-filter")
    btt<ItemListResponse> filterDoctors(@bus(a = "Authorization") String auth, @buk DoctorFilterRequest docFilterReq);
    
    /**
     * EventBlocksRequest.eventId is an int, unlike the string event ids in the other request
     * types.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/event_blocks")
    btt<BlockPriceResponse> getEventBlocks(@bus(a = "Authorization") String auth, @buk EventBlocksRequest eventBlocksReq);
    
    /**
     * ForgetPasswordRequest is also the body for resetPassword and resetPasswordConfirm.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/forget_password")
    btt<StatusResponse> forgetPassword(@bus(a = "Authorization") String auth, @buk ForgetPasswordRequest forgetPassReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/advertisement/get_by_source")
    btt<TitledListResponse> getAdvertisement(@bus(a = "Authorization") String auth, @buk AdvertisementRequest advertisementReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/buses")
    btt<ResultListResponse> getBuses(@bus(a = "Authorization") String auth, @buk BusSearchRequest busSearchReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/seats")
    btt<SeatBookingResponse> getSeats(@bus(a = "Authorization") String auth, @buk SeatsRequest seatsReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get-cities")
    btt<NamedItemsResponse> getCitiesAlt(@bus(a = "Authorization") String auth, @buk CityRequest cityReq);
    
    /**
     * getEventsList posts the same EventsRequest to this same path but reads the reply as
     * TournamentListResponse. Both response types have to fit what this path returns.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/events")
    btt<ListResponse> getEvents(@bus(a = "Authorization") String auth, @buk EventsRequest eventsReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_more_services")
    btt<DataArrayResponse> getMoreServices(@bus(a = "Authorization") String auth, @buk MoreServicesRequest moreServicesReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get-next-patient-number")
    btt<BookingAvailabilityResponse> getNextPatientNumber(@bus(a = "Authorization") String auth, @buk NextPatientNumberRequest nextPatientReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/price-details")
    btt<AppointmentDetailsResponse> getPriceDetails(@bus(a = "Authorization") String auth, @buk PaymentDetailsRequest paymentDetailsReq);
    
    /**
     * UserRequest is shared with getUserFavorite and getUser.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/dashboard")
    btt<UserPurchasesResponse> getDashboard(@bus(a = "Authorization") String auth, @buk UserRequest userReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/home/init")
    btt<EventListResponse> getHomeInit(@bus(a = "Authorization") String auth, @buk HomeInitRequest homeInitReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/make-appointment")
    btt<AppointmentPaymentResponse> makeAppointment(@bus(a = "Authorization") String auth, @buk MakeAppointmentRequest makeAppointmentReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/new/mobile_verification")
    btt<SimpleStatusResponse> verifyNewMobile(@bus(a = "Authorization") String auth, @buk MobileVerificationRequest mobileVerificationReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/movie_data")
    btt<ShowtimesResponse> getMovieData(@bus(a = "Authorization") String auth, @buk MovieRequest movieReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/free_seat")
    btt<SeatMapResponse> getFreeSeat(@bus(a = "Authorization") String auth, @buk FreeSeatRequest2 freeSeatReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/place")
    btt<VenueListResponse> getPlace(@bus(a = "Authorization") String auth, @buk PlaceRequest placeReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/promotion-by-id")
    btt<DetailResponse> getPromotionById(@bus(a = "Authorization") String auth, @buk PromotionByIdRequest promotionByIdReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/add_event")
    btt<InvoiceDetailResponse> addEventForm(@bus(a = "Authorization") String auth, @buk BookingFormRequest bookingFormReq);
    
    /**
     * getPriceQuote and getPriceList send the same BookingRequest2, but to v1/get_price instead of
     * v1/price.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/price")
    btt<PriceResponse> getPrice(@bus(a = "Authorization") String auth, @buk BookingRequest2 bookingReq2);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/purchase_list")
    btt<BookingListResponse> getPurchaseList(@bus(a = "Authorization") String auth, @buk OrderListRequest orderListReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_salon_profile")
    btt<ItemResponse> getSalonProfile(@bus(a = "Authorization") String auth, @buk SalonDepartmentRequest salonDepartmentReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/search")
    btt<PagedResponse> search(@bus(a = "Authorization") String auth, @buk TreatmentSearchRequest treatmentSearchReq);
    
    /**
     * searchBusiness returns the same ClinicListResponse but takes a LocationFilter instead of a
     * BusinessFilter.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/search_business_place")
    btt<ClinicListResponse> searchBusinessPlace(@bus(a = "Authorization") String auth, @buk BusinessFilter businessFilter);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/search_business")
    btt<ClinicListResponse> searchBusiness(@bus(a = "Authorization") String auth, @buk LocationFilter locationFilter);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/check_stylist_availability")
    btt<AvailabilityResponse> checkStylistAvailability(@bus(a = "Authorization") String auth, @buk StylistBookingRequest stylistBookingReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_salons_spas")
    btt<ItemListResponse2> getSalonsSpas(@bus(a = "Authorization") String auth, @buk DepartmentInfo departmentInfo);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/upload_image_binary")
    btt<UserProfileResponse> uploadImage(@bus(a = "Authorization") String auth, @buk ImageUploadRequest imageUploadReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/purchase_details")
    btt<SourceListResponse> getPurchaseDetails(@bus(a = "Authorization") String auth, @buk InvoiceRequest2 invoiceReq2);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/new")
    btt<RegistrationResponse> createUser(@bus(a = "Authorization") String auth, @buk RegistrationRequest regReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/login")
    btt<UserDataResponse> login(@bus(a = "Authorization") String auth, @buk LoginRequest loginReq);
    
    /**
     * getPaymentSummary sends the same PaymentSummary.PromoRequest, to v1/get_payment_summary.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/do_reservation")
    btt<InvoiceResponse2> bookSeat(@bus(a = "Authorization") String auth, @buk PaymentSummary.PromoRequest promoReq);
    
    /**
     * The body type comes from the activities package, not from this package.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/booking")
    btt<InvoiceResponse> bookTicket(@bus(a = "Authorization") String auth, @buk TicketBookingRequest bookingReq);
    
    /**
     * This is the only call without the JSON content type header and outside the v1 prefix.
     * grant_type is passed as its own annotated argument instead of a body object.
     */
    @buo
    @buy(a = "token")
    btt<TokenResponse> requestToken(@bus(a = "Authorization") String auth, @bum(a = "grant_type") String grantType);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user_unfavorite")
    btt<StatusMessageResponse> unfavoriteUser(@bus(a = "Authorization") String auth, @buk UserBusinessRef userBusinessRef);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/promotion")
    btt<SimpleStatusResponse2> getPromotion(@bus(a = "Authorization") String auth, @buk PromotionRequest promotionRequest);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/update/email_verification/set")
    btt<BaseApiResponse> confirmEmailUpdate(@bus(a = "Authorization") String auth, @buk ProfileUpdateRequest profileUpdateReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user-validate-addtobill-otp")
    btt<BaseApiResponse> validateAddToBillOtp(@bus(a = "Authorization") String auth, @buk MobileCodeRequest mobileCodeReq);
    
    /**
     * resetPasswordConfirm declares the same path, body and response, so the two methods are
     * interchangeable.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/forget_password/reset")
    btt<BaseApiResponse> resetPassword(@bus(a = "Authorization") String auth, @buk ForgetPasswordRequest forgetPasswordReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/events")
    btt<TournamentListResponse> getEventsList(@bus(a = "Authorization") String auth, @buk EventsRequest eventsRequest);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_user_favorite")
    btt<OptionListResponse> getUserFavorite(@bus(a = "Authorization") String auth, @buk UserRequest userRequest);
    
    /**
     * PlaceRequest is shared with getPlace, which targets v1/place.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/placeInDistance")
    btt<VenueSearchResponse> getPlaceInDistance(@bus(a = "Authorization") String auth, @buk PlaceRequest placeRequest);
    
    /**
     * getPriceList posts to this same path with the same body but reads PricingResponse. A reply
     * must fit both types.
     */
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_price")
    btt<AnalyticsPricingResponse> getPriceQuote(@bus(a = "Authorization") String auth, @buk BookingRequest2 bookingRequest2);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_payment_summary")
    btt<PaymentSummary.PromoResponse> getPaymentSummary(@bus(a = "Authorization") String auth, @buk PaymentSummary.PromoRequest promoRequest);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/add_user_favorite")
    btt<StatusMessageResponse> addUserFavorite(@bus(a = "Authorization") String auth, @buk UserBusinessRef userBusinessRef);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/resend_promo")
    btt<BaseStatusResponse> resendPromo(@bus(a = "Authorization") String auth, @buk PromotionRequest promotionRequest);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/update/email")
    btt<BaseApiResponse> updateEmail(@bus(a = "Authorization") String auth, @buk ProfileUpdateRequest profileUpdateReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/forget_password/reset")
    btt<BaseApiResponse> resetPasswordConfirm(@bus(a = "Authorization") String auth, @buk ForgetPasswordRequest forgetPasswordReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user")
    btt<AppShareResponse> getUser(@bus(a = "Authorization") String auth, @buk UserRequest userRequest);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/get_price")
    btt<PricingResponse> getPriceList(@bus(a = "Authorization") String auth, @buk BookingRequest2 bookingRequest2);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/update/mobile_verification/set")
    btt<BaseApiResponse> setMobileVerification(@bus(a = "Authorization") String auth, @buk ProfileUpdateRequest profileUpdateReq);
    
    @buu(a = "Content-Type: application/json")
    @buy(a = "v1/user/update/mobile")
    btt<BaseApiResponse> updateMobile(@bus(a = "Authorization") String auth, @buk ProfileUpdateRequest profileUpdateReq);
}
