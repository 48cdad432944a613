/*
 * Shows a bus trip's payment summary, fetches prices for the chosen payment method and promo code,
 * and submits the booking. launch packs the trip, seats and route into intent extras. onCreate
 * binds the views, and initData reads the extras back, fills in the trip details, builds the
 * horizontal payment-method list and makes the first price request. Every price request goes
 * through fetchPriceSummary, whose success callback updates the promo button, redraws the price
 * rows and sets the totalAmount that submitPayment later parses. Pay now either submits at once or
 * first passes through one or two bottom-sheet dialogs, depending on paymentId, and a successful
 * booking opens another activity and finishes this one.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.DateFormatter;
import com.welneren.layoutindex.views.adapters.PaymentTypeAdapter;
import com.welneren.layoutindex.views.customviews.PriceSummaryView;
import com.welneren.layoutindex.views.dailogs.AddPromoCodeBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.AddToBillCodeBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.AddToBillOTPBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.FrimiBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.BookingRequest2;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.InvoiceResponse;
import unnamed.PricingResponse;
import unnamed.SecureApiClient;
import unnamed.SeatBookingResponse;
import unnamed.SelectableEntry;
import unnamed.StartOffsetDecoration;
import unnamed.TripInfo;

public class BusSeatSummeryActivity extends BaseActivity {

    private String seatId;
    private String seatCount;
    private String destination;
    private String boarding;
    private String paymentName;
    private String paymentId;
    /**
     * Code sent with each price request. The promo dialog sets it, removal or a method pick clears
     * it to "", and it is still null before any of these.
     */
    private String promoCode;
    /**
     * Values handed back by the two callbacks of the dialog opened for payment id "20". Each stays
     * null until its own callback fires.
     */
    private String frimiFirstValue;
    private String frimiSecondValue;
    /**
     * Code that the last successful price response accepted. This field, not promoCode, goes into
     * the booking request, and it is "" after a reset.
     */
    private String appliedPromoCode;

    /**
     * Rebuilt from each price response only while paymentChanged is false.
     */
    private List<SelectableEntry> paymentTypes;

    private PaymentTypeAdapter paymentAdapter;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;

    /**
     * Client for the price and booking calls. The add-to-bill dialogs are given billService
     * instead.
     */
    private SecureApiClient paymentService;
    private AuthRequestService billService;

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    @BindView(R.id.txt_bus_name)
    TextView txtBusName;

    @BindView(R.id.txt_bus_type)
    TextView txt_bus_type;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.txt_seat_count)
    TextView txt_seat_count;

    @BindView(R.id.txt_seat_numbers)
    TextView txt_seat_numbers;

    @BindView(R.id.txt_destination)
    TextView txt_destination;

    @BindView(R.id.txt_boarding)
    TextView txt_boarding;

    @BindView(R.id.txt_bus_route)
    TextView txt_bus_route;

    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;

    @BindView(R.id.layout_price_derails)
    LinearLayout layoutPriceDerails;

    @BindView(R.id.btn_add_promo_code)
    Button btnAddPromoCode;

    @BindView(R.id.btn_pay_now)
    Button btnPayNow;

    @BindView(R.id.txt_seat_count_data)
    TextView txt_seat_count_data;

    @BindView(R.id.txt_seat_numbers_data)
    TextView txt_seat_numbers_data;

    @BindView(R.id.txt_destination_data)
    TextView txt_destination_data;

    @BindView(R.id.txt_boarding_data)
    TextView txt_boarding_data;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    @BindView(R.id.layout_container)
    RelativeLayout layout_container;


    /**
     * Seats from the launch intent. Both the seat label text and the booking's seat list are built
     * from them in this order.
     */
    private ArrayList<SeatBookingResponse.Seat> selectedSeats;
    /**
     * Labels such as "12-M", filled once by bindBusDetails.
     */
    private ArrayList<String> seatNumbers=new ArrayList<>();


    private TripInfo bus;

    /**
     * Total from the latest successful price response, possibly containing commas. submitPayment
     * strips the commas and parses it, so a price response must have succeeded before payment.
     */
    private String totalAmount;
    /**
     * Promo state kept as text: "false" while no code is applied, "true" once a price response has
     * accepted one.
     */
    private String promoApplied ="false";
    /**
     * Becomes true at the first payment-method pick and is never reset. From then on
     * renderPriceDetails leaves the method list as it is.
     */
    private boolean paymentChanged;
    /**
     * True between a method pick and the next successful price response, so that response resets
     * the promo instead of applying it.
     */
    private boolean paymentTypeChanged=false;

    /**
     * The extra keys here must match those read in initData. The seat list and the trip travel as
     * Serializable values.
     */
    public static void launch(Context context,String boarding,String destination,String seatCount,String paymentId,String paymentName,ArrayList<SeatBookingResponse.Seat> selectedSeats, TripInfo bus){
        Intent intent=new Intent(context,BusSeatSummeryActivity.class);
        intent.putExtra("ARG_BUS_BOR", boarding);
        intent.putExtra("ARG_BUS_DES", destination);
        intent.putExtra("EVENT_SEAT_COUNT", seatCount);
        intent.putExtra("PAYMENT_ID", paymentId);
        intent.putExtra("PAYMENT_NAME", paymentName);
        intent.putExtra("ARG_SEAT_ARRAY", selectedSeats);
        intent.putExtra("ARG_BUS", bus);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_seat_summery);
        // Views must be bound before initData, which writes to them straight away.
        ButterKnife.bind(this);
      initData();
    }

    /**
     * Order matters here. The services must exist before the price request. bindBusDetails needs
     * bus and selectedSeats. The adapter from setupPaymentList must exist before a price response
     * arrives. The first request runs with promoCode still null and without a progress dialog, and
     * its success reveals the content container.
     */
    private void initData() {
        abTextTitle.setText("PAYMENT SUMMARY");

        paymentService=new SecureApiClient(this,apiService);
        billService=new AuthRequestService(this,apiService);

        bus=(TripInfo)getIntent().getSerializableExtra("ARG_BUS");
        // String.valueOf turns a missing extra into the text "null", so these string fields are
        // never null. launch puts no EVENT_SEAT_ID extra.
        seatCount=String.valueOf(getIntent().getSerializableExtra("EVENT_SEAT_COUNT"));
        seatId=String.valueOf(getIntent().getSerializableExtra("EVENT_SEAT_ID"));
        destination=String.valueOf(getIntent().getSerializableExtra("ARG_BUS_DES"));
        boarding=String.valueOf(getIntent().getSerializableExtra("ARG_BUS_BOR"));

        paymentId = String.valueOf(getIntent().getSerializableExtra("PAYMENT_ID"));
        paymentName = String.valueOf(getIntent().getSerializableExtra("PAYMENT_NAME"));
        selectedSeats =(ArrayList<SeatBookingResponse.Seat>)getIntent().getSerializableExtra("ARG_SEAT_ARRAY");

        bindBusDetails();
        setupPaymentList();

        //Get Price Summary
        fetchPriceSummary(promoCode, paymentId, false);
    }


    /**
     * Each of the three show methods makes exactly one of the error and content containers visible
     * and fades it in.
     */
    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    private void showContent() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

    /**
     * Both try-again buttons repeat the price request with the current promo code and method,
     * without a progress dialog.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view){
        //Get Price Summary
        fetchPriceSummary(promoCode, paymentId, false);
        // Dropping both error views to alpha 0 lets fadeIn bring back whichever one the retry's
        // failure shows. Other failure codes set alpha back to 1 in the callback.
        layout_network_error_container.setAlpha(0.0f);
        layout_technical_error_container.setAlpha(0.0f);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view){
        onBackPressed();
    }


    /**
     * Payment ids "20" and "200" go through dialogs that call submitPayment themselves. Any other
     * id submits right away with an empty OTP id.
     */
    @OnClick(R.id.btn_pay_now)
    public void onClickPayNow(View view){

        if ("20".equals(paymentId)) {
            showFrimiDialog();
        }else if ("200".equals(paymentId)) {
            showAddToBillCodeDialog();
        }else{
            // Disabling the button blocks a second booking. Only onFailure turns it back on,
            // because success finishes the activity.
            btnPayNow.setEnabled(false);
            btnPayNow.setClickable(false);
            submitPayment("");
        }
    }

    /**
     * Either callback stores its own value and submits. Each non-empty submission therefore sends
     * a booking with whatever the other value holds at that moment, possibly null.
     */
    private void showFrimiDialog() {
        FrimiBottomSheetDialog bottomSheetDialog = FrimiBottomSheetDialog.newInstance();
        bottomSheetDialog.setListener(new FrimiBottomSheetDialog.FrimiSubmitListener() {
            @Override
            public void onIdSubmitted(String value) {
                if (value!=null && !"".equals(value)){
                    frimiFirstValue =value;
                    submitPayment("");
                }
            }

            @Override
            public void onMobileSubmitted(String value) {
                if (value!=null && !"".equals(value)){
                    frimiSecondValue=value;
                    submitPayment("");
                }
            }
        });
        bottomSheetDialog.show(getSupportFragmentManager(), "tag");

    }

    /**
     * The first dialog returns a code, which becomes the argument of the OTP dialog. Only the OTP
     * dialog's verified value reaches submitPayment as the OTP id, and an empty or null code ends
     * the flow.
     */
    private void showAddToBillCodeDialog() {
        AddToBillCodeBottomSheetDialog bottomSheetDialog=AddToBillCodeBottomSheetDialog.newInstance(user.getMobile(),userToken,billService);
        bottomSheetDialog.setListener(new AddToBillCodeBottomSheetDialog.OnBillCodeAddedListener() {
            @Override
            public void onCodeAdded(String code) {
                if (code!=null && !"".equals(code)){
                    showAddToBillOtpDialog(code);
                }
            }
        });

        bottomSheetDialog.show(getSupportFragmentManager(),"tag");
    }

    private void showAddToBillOtpDialog(String mobile) {
        AddToBillOTPBottomSheetDialog bottomSheetDialog=AddToBillOTPBottomSheetDialog.newInstance(mobile,userToken,billService);
        bottomSheetDialog.setListener(new AddToBillOTPBottomSheetDialog.OnOtpSubmitListener() {
            @Override
            public void onOtpVerified(String mobile) {
                submitPayment(mobile);

            }
        });
        bottomSheetDialog.show(getSupportFragmentManager(),"tag");
    }

    /**
     * Builds the booking from the session user, the trip and the selected seats, logs it, and
     * routes on the response. The mobileOtpId argument is used only for payment id "200".
     */
    private void submitPayment(String mobileOtpId) {
        // Anonymous-subclass initializer: the list holds destination first, then boarding.
        final ArrayList<String> places = new ArrayList<String>() {
            {
                add(destination);
                add(boarding);
            }
        };
        BookingRequest bookingRequest=new BookingRequest();
        bookingRequest.device = "android";
        bookingRequest.source = "busseat";
        bookingRequest.passengerName = sessionManager.getUser().getFirstName()+" "+sessionManager.getUser().getLastName();
        bookingRequest.passengerEmail = sessionManager.getUser().getEmail();
        bookingRequest.passengerMobile = sessionManager.getUser().getMobile();
        bookingRequest.bus = bus.getId();
        bookingRequest.trip = bus.getTrip();
        bookingRequest.start = bus.getFromCity();
        bookingRequest.end = bus.getToCity();
        bookingRequest.mark = "DOWN";
        bookingRequest.places = places;
        bookingRequest.seats = buildSeatList();
        bookingRequest.route = "";
        bookingRequest.busName = bus.getName();
        // The promo accepted by the last price response, not the pending promoCode.
        bookingRequest.promoCode = appliedPromoCode;
        bookingRequest.userKey = user.userKey;
        bookingRequest.payment = paymentId;
        bookingRequest.paymentGateway = paymentId;
        bookingRequest.appVersion = "3.9";

        if ("20".equals(paymentId)) {
            bookingRequest.frimiId = frimiFirstValue;
            bookingRequest.frimiMobile = frimiSecondValue;
        }else if ("200".equals(paymentId)) {
            bookingRequest.setMobileOtpId(mobileOtpId);
        }

        showProgress();
        // Needs seatCount and totalAmount in parseable form. For example, a total of "1,250.00"
        // becomes 1250.0, and a null totalAmount throws here.
        logAddToCart(bus.getFromCity()+" - "+bus.getToCity(), Integer.parseInt(seatCount),Double.parseDouble(totalAmount.replace(",", "")),paymentName);
        paymentService.bookTicket(userToken, bookingRequest, new SecureApiClient.CallbackHub.DoctorCallback() {
            @Override
            public void onSuccess(InvoiceResponse response) {
                hideProgress();
                // An empty or null form means there is no gateway page. Then page
                // "payment_processing" opens the waiting screen with the response message, and any
                // other page opens the invoice summary. A non-empty form goes to the gateway
                // activity. Each path finishes this activity.
                if ("".equals(response.getData().getForm()) || response.getData().getForm()==null){
                    if ("payment_processing".equals(response.getData().getPage())){
                        FrimiPaymentActivity.launch(context,response.getMessage());
                        finish();
                    }else{
                        PaymentSummery.launch(context, response.getData().getInvoiceNumber());
                        finish();
                    }
                } else {
                    PaymentGatewayActivity.launch(context,response.getData().getForm(),"busseat");
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                // The button comes back on even if the activity is finishing. The progress is
                // hidden on a live activity, and the message is shown only for a non-null error.
                btnPayNow.setEnabled(true);
                btnPayNow.setClickable(true);
                if (!isFinishing()) {
                    hideProgress();
                }
                if (error != null && !isFinishing()) {
                    showMessageSheet(error);
                }
            }
        });
    }

    /**
     * Makes one request seat per selected seat, in the same order, copying only the number and the
     * gender.
     */
    private ArrayList<BookingRequest.Seat> buildSeatList(){
        ArrayList<BookingRequest.Seat> list=new ArrayList<>();
        for(SeatBookingResponse.Seat seat:selectedSeats){
            BookingRequest.Seat seat1=new BookingRequest.Seat();
            seat1.setGender(seat.getResourceData().getGender());
            seat1.setNumber(seat.getResourceData().getNumber());
            list.add(seat1);
        }
        return list;
    }

    /**
     * Works as a toggle: with a promo applied it removes it, otherwise it opens the promo dialog.
     * The next price response sets the button text and style again anyway.
     */
    @OnClick(R.id.btn_add_promo_code)
    public void onClickPromoCode(View view){
        if(promoApplied!="false" && promoApplied!="") {
           removePromoCode();
           btnAddPromoCode.setText("ADD PROMO CODE");
           btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
           //noinspection deprecation
           btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
        }else {
            //Add Promo Code
            final AddPromoCodeBottomSheetDialog bottomSheetDialog=AddPromoCodeBottomSheetDialog.newInstance();
            bottomSheetDialog.setListener(new AddPromoCodeBottomSheetDialog.PromoApplyListener() {
                @Override
                public void onPromoApplied(String code) {
                    // The code is stored before the request, so the response sees it non-empty and
                    // marks it applied while promoApplied is "false".
                    promoCode=code;
                    fetchPriceSummary(promoCode,paymentId,true);

                }
            });
            bottomSheetDialog.show(getSupportFragmentManager(),"tag");


        }
    }



    /**
     * Sends a price request with an empty code. Its success takes the reset branch, which puts
     * promoApplied back to "false", so the "true" set here lasts only until that response.
     */
    private void removePromoCode() {
        promoCode="";
        promoApplied="true";
        fetchPriceSummary(promoCode,paymentId,true);
        Toast.makeText(getApplicationContext(), "Remove Promo code", Toast.LENGTH_LONG).show();
    }


    /**
     * Expects getTrip to hold a date and a time separated by a space. The text before the first
     * space goes to DateFormatter and the second part to formatTime, so a non-null trip must
     * contain a space.
     */
    private void bindBusDetails() {
        if (bus.getTrip() != null) {
            String[] trip = bus.getTrip().split(" ");
            DateFormatter dateFormatter = new DateFormatter(trip[0]);
            date.setText(dateFormatter.getDay() + " " + dateFormatter.getMonth() + " " + dateFormatter.getYear());
            time.setText(DateFormatter.formatTime(trip[1]).toUpperCase());
        }
        txtBusName.setText(bus.getName());
        // Underscores in the type become spaces, so "A_B" shows as "A B".
        txt_bus_type.setText(bus.getType().replace("_"," "));
        txt_bus_route.setText(bus.getFromCity()+" - "+bus.getToCity());
        for (int i=0;i<selectedSeats.size();i++){
            seatNumbers.add(selectedSeats.get(i).getResourceData().getNumber()+"-"+selectedSeats.get(i).getResourceData().getGender());
        }
        // List.toString gives "[12-M, 14-F]", and dropping the brackets leaves "12-M, 14-F".
        String listString=seatNumbers.toString().replace("[","").replace("]","").replace("","");
        txt_seat_count_data.setText(seatCount);
        txt_destination_data.setText(destination);
        txt_boarding_data.setText(boarding);
        txt_seat_numbers_data.setText(listString);
    }



    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms, running once. Callers
     * make the view visible first, so it shows at its current alpha until the animation starts.
     */
    private void fadeIn(View view) {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                final float max = 1;
                final float min = 0;
                ValueAnimator anim = ValueAnimator.ofFloat(min, max);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float val = (float) animation.getAnimatedValue();
                        view.setAlpha(val);
                    }
                });
                anim.setDuration(500);
                anim.setRepeatMode(ValueAnimator.RESTART);
                anim.setRepeatCount(0);
                anim.start();
            }
        }, 300);
    }



    /**
     * The adapter callback records the pick, clears the promo code and fetches prices again with
     * the progress dialog.
     */
    private void setupPaymentList() {
        initDecorations();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPaymentMethod.setLayoutManager(layoutManager);
        paymentAdapter = new PaymentTypeAdapter(context, new PaymentTypeAdapter.PaymentTypeListener() {
            @Override
            public void onPaymentTypeSelected(String code, String name) {
                paymentTypeChanged=true;
                paymentId =code;
                paymentName =name;
                paymentChanged = true;
                promoCode="";
                fetchPriceSummary(promoCode, paymentId,true);
            }
        });

        // initDecorations must have run first, because these fields are created there.
        rvPaymentMethod.addItemDecoration(startOffsetDecoration);
        rvPaymentMethod.addItemDecoration(endOffsetDecoration);
        rvPaymentMethod.addItemDecoration(dividerDecoration);
        rvPaymentMethod.setAdapter(paymentAdapter);
    }


    private void initDecorations() {
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_8));
        startOffsetDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset_16));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    /**
     * Stores payment and promo in the fields first, because the callback reads promoCode and
     * submitPayment reads paymentId. isPromo marks a user-triggered refresh: it shows a progress
     * dialog and delays rendering by 500 ms. The plain path renders at once and reveals the
     * content container.
     */
    private void fetchPriceSummary(String promo,String payment, final boolean isPromo) {
        paymentId=payment;
        promoCode=promo;
        BookingRequest2 priceRequest = new BookingRequest2();
        priceRequest.amount = bus.getAmount();
        priceRequest.source = "busseat";
        priceRequest.userKey = sessionManager.getUser().userKey;
        priceRequest.promoCode = promoCode;
        priceRequest.ticketCount = seatCount;
        priceRequest.paymentGateway = paymentId;
        priceRequest.payment = paymentId;


        if (isPromo) {

            showProgress();
        }
        paymentService.getPriceList(userToken, priceRequest, new SecureApiClient.CallbackHub.AppointmentCallback() {
            @Override
            public void onSuccess(PricingResponse response) {

                // Saved before anything else, so submitPayment always works from the latest total.
                totalAmount =response.getData().getAnalyticsData().getTotalGa();

                // Trace: after a promo entry, promoCode is "ABC", paymentTypeChanged is false and
                // promoApplied is "false", so the first branch applies the code. A removal, or the
                // first request with a null code, takes the second branch and resets.
                if (!paymentTypeChanged){
                    if (promoCode !=null && !"".equals(promoCode) && "false".equals(promoApplied)  ){
                        if ("".equals(response.getMessage())) {
                            response.getMessage();
                        }
                        appliedPromoCode = promoCode;
                        promoApplied="true";
                        btnAddPromoCode.setText("PROMO APPLIED  x");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.edt_hint_color));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.remove_promo_border_color));
                    }else {
                        appliedPromoCode = "";
                        promoApplied="false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        //noinspection deprecation
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }
                }else {
                    // After a method pick promoCode is "", not null, so this reset runs.
                    if (promoCode != null) {
                        appliedPromoCode = "";
                        promoApplied = "false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        //noinspection deprecation
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }
                }

                // Cleared only on success. After a failed request, the next successful response
                // still takes the reset branch.
                if(paymentTypeChanged) {
                    paymentTypeChanged = false;
                }


                // Rendering and hiding the progress dialog wait 500 ms on the main thread. The
                // Runnable captures the response through a final local.
                if (isPromo){
                    final PricingResponse finalResponse = response;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            renderPriceDetails(finalResponse);
                            hideProgress();
                        }
                    }, 500);
                }else {
                    renderPriceDetails(response);
                   showContent();
                }
            }

            @Override
            public void onFailure(String error,int errorCode) {
                  // Only the promo path showed a progress dialog, so only it hides one.
                  if (isPromo){
                      hideProgress();
                  }
                // 199 shows the network error view and 500 the technical one. 204 shows the server
                // message, if there is one. 204 and any other code make the error views opaque
                // again, after a retry has made them transparent.
                switch (errorCode){
                    case 199:
                        showNetworkError();
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    case 204:
                        if (error != null) {
                            showMessageSheet(error);
                        }
                        layout_network_error_container.setAlpha(1.0f);
                        layout_technical_error_container.setAlpha(1.0f);
                        break;
                    default:
                        layout_network_error_container.setAlpha(1.0f);
                        layout_technical_error_container.setAlpha(1.0f);
                        break;
                }

            }
        });
    }

    /**
     * Price rows are rebuilt from scratch every time. The method list is rebuilt only while
     * paymentChanged is false, so after a pick the adapter keeps its current list. Method ids are
     * turned into text to match paymentId.
     */
    private void renderPriceDetails(PricingResponse response) {
        layoutPriceDerails.removeAllViews();
        for (int i = 0; i < response.getData().getPrices().size(); i++) {
            PriceSummaryView summaryView = new PriceSummaryView(BusSeatSummeryActivity.this);
            summaryView.setValues(response.getData().getPrices().get(i).getLabel(), String.valueOf(response.getData().getPrices().get(i).getValue()));
            layoutPriceDerails.addView(summaryView);
        }
        if (!paymentChanged) {
            paymentTypes = new ArrayList<>();
            for (int i = 0; i < response.getData().getPaymentMethods().size(); i++) {
                paymentTypes.add(new SelectableEntry(String.valueOf(response.getData().getPaymentMethods().get(i).getId()), response.getData().getPaymentMethods().get(i).getName(), response.getData().getPaymentMethods().get(i).getIcon()));
            }
            paymentAdapter.setPaymentTypes(paymentTypes);


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
