/*
 * Shows a booking summary for a chosen block of seats, fetches a price breakdown and payment
 * options from the server, and submits the booking with the selected payment type. onCreate binds
 * views and builds the RecyclerView decorations, then loadIntentData reads the launch extras,
 * fills the summary text, sets up the payment list and requests prices. Each price response
 * updates promoState and the promo button, redraws the price rows and, until the user picks a
 * payment type, replaces the payment list. Pay now either submits directly or first collects extra
 * values through bottom-sheet dialogs. A successful booking opens the next screen and finishes
 * this one.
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

import unnamed.AnalyticsPricingResponse;
import unnamed.AuthRequestService;
import unnamed.AuthRetryOrderRequester;
import unnamed.BlockPriceResponse;
import unnamed.BookingRequest;
import unnamed.BookingRequest2;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.Event;
import unnamed.FreeSeatRequest;
import unnamed.InvoiceDetailResponse;
import unnamed.SeatMapResponse;
import unnamed.SelectableEntry;
import unnamed.StartOffsetDecoration;

/**
 * The user, userToken, context, apiService, sessionManager, progress and message-sheet members
 * used below are not declared here and come from BaseActivity.
 */
public class EventSummeryActivity extends BaseActivity {

    /**
     * Each bound field is set by ButterKnife.bind in onCreate and is null before that call and
     * after unbind.
     */
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.txt_event_name)
    TextView txtEventName;
    @BindView(R.id.txt_theater_name)
    TextView txtTheaterName;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.txt_ticket_class)
    TextView txtTicketClass;
    @BindView(R.id.txt_seat_numbers)
    TextView txtSeatNumbers;
    @BindView(R.id.txt_seat_count)
    TextView txtSeatCount;

    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;

    @BindView(R.id.btn_add_promo_code)
    Button btnAddPromoCode;


    @BindView(R.id.layout_price_derails)
    LinearLayout layoutPriceDerails;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    /**
     * Filled by populateSummary with the seat count, the seat labels and the block name.
     */
    @BindView(R.id.txt_seat_count_data)
    TextView txt_seat_count_data;
    @BindView(R.id.txt_seat_numbers_data)
    TextView txt_seat_numbers_data;
    @BindView(R.id.txt_ticket_class_data)
    TextView txt_ticket_class_data;
    /**
     * initDependencies, showNetworkError and showTechnicalError each make one of these three
     * containers visible and hide the other two.
     */
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    private PaymentTypeAdapter paymentMethodAdapter;
    /**
     * Rebuilt from each price response and handed to the adapter, until the user picks a payment
     * type.
     */
    private List<SelectableEntry> paymentMethods;

    /**
     * seatLabels, seatIds, seatCount, paymentId and paymentName come from launch extras through
     * String.valueOf, so a missing extra becomes the text "null". totalPrice is filled by each
     * price response. promoCode stays null until a promo is applied or removed.
     */
    private String paymentName, seatLabels, seatCount, paymentId, seatIds, blockId, totalPrice, categoryName,promoCode;
    /**
     * Values entered in the Frimi dialog, which submitPayment copies into the request when
     * paymentId is "20".
     */
    private String dialogValueOne, dialogValueTwo;
    /**
     * Promo button state held as text: "false" means no promo is applied and the next tap opens
     * the promo dialog; "true" means one is applied and the next tap removes it.
     */
    private String promoState = "false";
    /**
     * Set on a payment type change so that the next price response resets the promo button instead
     * of marking a promo applied; cleared when that response arrives.
     */
    private boolean promoChanging = false;
    /**
     * Sent as the seat list instead of buildSeatRequests when seatLabels is "Free-Seat".
     */
    ArrayList<BookingRequest.Seat> freeSeatList = new ArrayList<>();
    private Event event;
    private BlockPriceResponse.BlockDetail block;
    private FreeSeatRequest freeSeatRequest;
    private ArrayList<SeatMapResponse.Seat> selectedSeats;
    private AuthRequestService payService;
    private AuthRetryOrderRequester priceService;
    /**
     * Once true, renderPriceBreakdown stops rebuilding the payment list, so the adapter keeps the
     * list the user chose from.
     */
    private boolean paymentTypeChanged;
    private EndOffsetDecoration endOffsetDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private DividerItemDecoration dividerDecoration;


    /**
     * Waits 300 ms, then animates alpha from 0 to 1 over 500 ms. The no-argument Handler binds to
     * the calling thread's Looper, so this must be called on a thread that has one.
     */
    private void fadeIn(final View v) {
        // Animates the view's alpha from 0 to 1 after a short delay
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float val = (float) valueAnimator.getAnimatedValue();
                        v.setAlpha(val);
                    }
                });
                fadeAnim.setDuration(500);
                // With a repeat count of 0 the repeat mode has no effect and the fade plays once.
                fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                fadeAnim.setRepeatCount(0);
                fadeAnim.start();
            }
        };
        handler.postDelayed(r, 300);
    }

    /**
     * Shows the main content and hides both error layouts. Called when a price response arrives
     * for a request made without the loader, as on the first load and on retry.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

    /**
     * The network and technical error layouts each carry a try-again button that calls onTryAgain.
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

    /**
     * Retries the price request without the loader, so a success shows the content again through
     * initDependencies. The error layouts turn transparent at once. onStatusError fades them back
     * in for 199 and 500 and sets their alpha to 1 for any other code.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        loadPriceDetails(promoCode, paymentId, false);
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Payment ids "20" and "200" first need input from bottom sheets. Any other id disables the
     * button so a second tap cannot send a second booking, and onError enables it again.
     */
    @OnClick(R.id.btn_pay_now)
    public void onClickPayNow(View view) {
        if ("20".equals(paymentId)) {
            showFrimiDialog();
        } else if ("200".equals(paymentId)) {
            showAddToBillCode();
        } else {
            btnPayNow.setEnabled(false);
            btnPayNow.setClickable(false);
            submitPayment("");
        }
    }

    /**
     * Each callback stores its own value and submits on its own, so the request carries whichever
     * of dialogValueOne and dialogValueTwo has been set by then. Null or empty input is ignored.
     */
    private void showFrimiDialog() {
        FrimiBottomSheetDialog frimiBottomSheetDialog = FrimiBottomSheetDialog.newInstance();
        frimiBottomSheetDialog.setListener(new FrimiBottomSheetDialog.FrimiSubmitListener() {
            @Override
            public void onIdSubmitted(String FrimiId) {
                if (FrimiId != null && !"".equals(FrimiId)) {
                    dialogValueOne = FrimiId;
                    submitPayment("");
                }
            }

            @Override
            public void onMobileSubmitted(String Mobile) {
                if (Mobile != null && !"".equals(Mobile)) {
                    dialogValueTwo = Mobile;
                    submitPayment("");
                }
            }
        });
        frimiBottomSheetDialog.show(getSupportFragmentManager(),"tag");
    }

    /**
     * Builds a BookingRequest from the launch extras, the block and the current paymentId, then
     * posts it through payService. mobileNumber is the verified value from the add-to-bill OTP
     * flow and is used for paymentId "200" alone; other callers pass an empty string.
     */
    private void submitPayment(final String mobileNumber) {
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.device = "android";
        bookingRequest.matchDate = freeSeatRequest.getDate();
        bookingRequest.tournamentName = event.getName();
        bookingRequest.tournamentId = String.valueOf(event.getTournament().getTournamentId());
        // Takes the tournament's first match; an empty match list throws IndexOutOfBoundsException
        // here.
        bookingRequest.matchName = event.getTournament().getMatch().get(0).getMatchName();
        bookingRequest.matchId = freeSeatRequest.getEventId();
        bookingRequest.groundName = event.getVenue();
        bookingRequest.blockId = String.valueOf(block.getBlockId());
        bookingRequest.blockName = block.getBlockName();

        bookingRequest.seatCount = seatCount;
        bookingRequest.showTime = freeSeatRequest.getShowTime();

        // seatLabels equal to "Free-Seat" marks free seating, in which case freeSeatList is sent
        // in place of the selected seats.
        if ("Free-Seat".equals(seatLabels)) {
            bookingRequest.seats = freeSeatList;
            bookingRequest.freeSeating = "yes";

        } else {
            bookingRequest.seats = buildSeatRequests();
            bookingRequest.freeSeating = "no";

        }
        if ("20".equals(paymentId)) {
            bookingRequest.frimiId = dialogValueOne;
            bookingRequest.frimiMobile = dialogValueTwo;
        } else if ("200".equals(paymentId)) {
            bookingRequest.setMobileOtpId(mobileNumber);
        }
        bookingRequest.userKey = user.userKey;
        // Amount is the block's first price entry. totalPrice from the price response is used for
        // the analytics call below, not for this amount.
        bookingRequest.amount = String.valueOf(block.getPrices().get(0).getAmount());
        bookingRequest.payment = paymentId;
        bookingRequest.paymentGateway = paymentId;
        bookingRequest.source = "fyi_cricket";
        bookingRequest.appVersion = "3.9";


        showProgress();

        // Requires a price response to have set totalPrice first. Commas are stripped before
        // parsing, so "1,500.00" logs 1500.0. A non-numeric seatCount or totalPrice throws
        // NumberFormatException.
        logAddToCart(
                event.getName(),
                Integer.parseInt(seatCount),
                Double.parseDouble(totalPrice.replace(",", "")),
                paymentName);

        // An empty or null form means there is no gateway page. Page "payment_processing" goes to
        // FrimiPaymentActivity with the message, and any other page goes to PaymentSummery with
        // the invoice number. A non-empty form goes to PaymentGatewayActivity tagged "CRICKET".
        // Each of the three paths finishes this activity.
        payService.addEvent(userToken, bookingRequest, new AuthRequestService.Callbacks.ImageCallback() {
            @Override
            public void onSuccess(InvoiceDetailResponse response) {
                hideProgress();

                if ("".equals(response.getData().getForm()) || response.getData().getForm() == null) {
                    if ("payment_processing".equals(response.getData().getPage())) {
                        FrimiPaymentActivity.start(context, response.getMessage());
                        finish();
                    } else {
                        PaymentSummery.launch(context, response.getData().getInvoiceNumber());
                        finish();
                    }
                } else {
                    PaymentGatewayActivity.launch(EventSummeryActivity.this.context, response.getData().getForm(), "CRICKET");
                    finish();
                }
            }

            @Override
            public void onError(String errorMessage, int requestCode) {
                btnPayNow.setEnabled(true);
                btnPayNow.setClickable(true);

                hideProgress();
                if (errorMessage != null && !isFinishing()) {
                    showMessageSheet(errorMessage);
                }
            }
        });
    }

    /**
     * Maps each selected seat, in order, to a request seat holding its id as a string and its
     * label. An empty selection gives an empty list.
     */
    private ArrayList<BookingRequest.Seat> buildSeatRequests() {
        ArrayList<BookingRequest.Seat> seatRequests = new ArrayList<>();

        for (SeatMapResponse.Seat seat : selectedSeats) {
            BookingRequest.Seat request = new BookingRequest.Seat();
            request.setId(String.valueOf(seat.getSeatId()));
            request.setLabel(seat.getLabel());

            seatRequests.add(request);
        }
        return seatRequests;
    }


    /**
     * With no promo applied, opens the promo dialog and requests prices with the entered code and
     * the loader. Otherwise it removes the promo and resets the button at once, before the new
     * price response arrives.
     */
    @OnClick(R.id.btn_add_promo_code)
    public void onClickPromoCode(View view) {

        if (promoState == "false" || promoState == "") {

            AddPromoCodeBottomSheetDialog addPromoCodeBottomSheetDialog = AddPromoCodeBottomSheetDialog.newInstance();
            addPromoCodeBottomSheetDialog.setListener(new AddPromoCodeBottomSheetDialog.PromoApplyListener() {
                @Override
                public void onPromoApplied(final String promoCode) {
                    EventSummeryActivity.this.promoCode = promoCode;
                    loadPriceDetails(promoCode, paymentId, true);
                }
            });
            addPromoCodeBottomSheetDialog.show(getSupportFragmentManager(),"tag");
        } else {
            removePromoCode();
            btnAddPromoCode.setText("ADD PROMO CODE");
            btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
            btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
        }
    }

    /**
     * The request uses an empty code, so the response takes its reset branch. That branch leaves
     * promoState at "false", and the next tap opens the dialog again.
     */
    private void removePromoCode() {
        promoCode="";
        promoState = "true";
        loadPriceDetails("", paymentId, true);
        Toast.makeText(getApplicationContext(), "Remove Promo code", Toast.LENGTH_LONG).show();
    }

    /**
     * Packs the booking inputs as extras under the keys that loadIntentData reads. loadIntentData
     * reads the event, free-seat request, block and seat list back with getSerializableExtra, so
     * these objects must be Serializable.
     */
    public static void launch(
            Context context, String seatId, String seatLabelsList, String countOfSeat, String paymentTypeId,
            String paymentTypeName, ArrayList<SeatMapResponse.Seat> seatArrayList, String timeId, Event event, FreeSeatRequest mFreeSeatRequest, BlockPriceResponse.BlockDetail blockDto
    ) {
        Intent intent = new Intent(context, EventSummeryActivity.class);
        intent.putExtra("EVENT_SEAT_ID", seatId);
        intent.putExtra("EVENT_SEAT_LABELS", seatLabelsList);
        intent.putExtra("EVENT_SEAT_COUNT", countOfSeat);
        intent.putExtra("PAYMENT_ID", paymentTypeId);
        intent.putExtra("PAYMENT_NAME", paymentTypeName);
        intent.putExtra("ARG_SEAT_ARRAY", seatArrayList);
        intent.putExtra("TIME_ID", timeId);
        intent.putExtra("EVENT", event);
        intent.putExtra("BLOCK", blockDto);
        intent.putExtra("ARG_FREE_SEAT_REQUEST", mFreeSeatRequest);
        context.startActivity(intent);
    }

    /**
     * setupDecorations must run before loadIntentData, because setupPaymentList adds those
     * decoration objects to the RecyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_summery);
        ButterKnife.bind(this);
        setupDecorations();
        loadIntentData();
    }

    /**
     * The services are created before loadPriceDetails uses priceService. event, block and
     * freeSeatRequest are dereferenced right away, so a missing one of these three extras throws.
     */
    private void loadIntentData() {
        abTextTitle.setText("Reservation Summary");
        payService = new AuthRequestService(this, apiService);
        priceService = new AuthRetryOrderRequester(this, apiService);
        seatLabels = String.valueOf(getIntent().getSerializableExtra("EVENT_SEAT_LABELS"));
        seatIds = String.valueOf(getIntent().getSerializableExtra("EVENT_SEAT_ID"));
        seatCount = String.valueOf(getIntent().getSerializableExtra("EVENT_SEAT_COUNT"));
        paymentId = String.valueOf(getIntent().getSerializableExtra("PAYMENT_ID"));
        event = (Event) getIntent().getSerializableExtra("EVENT");
        block = (BlockPriceResponse.BlockDetail) getIntent().getSerializableExtra("BLOCK");
        freeSeatRequest = (FreeSeatRequest) getIntent().getSerializableExtra("ARG_FREE_SEAT_REQUEST");
        paymentName = String.valueOf(getIntent().getSerializableExtra("PAYMENT_NAME"));
        selectedSeats = (ArrayList<SeatMapResponse.Seat>) getIntent().getSerializableExtra("ARG_SEAT_ARRAY");

        categoryName = event.getTournament().getSource();
        blockId = String.valueOf(block.getBlockId());


        populateSummary();
        setupPaymentList();
        // On the first load promoCode is still null and no loader is shown. The success path then
        // reveals the content through initDependencies.
        loadPriceDetails(promoCode, paymentId, false);

    }

    /**
     * Builds the divider and the start and end offset decorations from resources; setupPaymentList
     * adds them to the payment list.
     */
    private void setupDecorations() {
        final Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.divider_transparent_8));
        startOffsetDecoration = new StartOffsetDecoration(resources
                .getDimensionPixelOffset(R.dimen.start_offset_16));
        endOffsetDecoration = new EndOffsetDecoration(resources
                .getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }


    private void populateSummary() {
        txtEventName.setText(event.getName());
        txtTheaterName.setText(event.getVenue());
        // The date reads as day, month and year joined by spaces, taken from the parts
        // DateFormatter extracts from the request date.
        DateFormatter dateFormatter = new DateFormatter(freeSeatRequest.getDate());
        String date = dateFormatter.getDay() + " " + dateFormatter.getMonth() + " " + dateFormatter.getYear();
        this.date.setText(date);
        time.setText(freeSeatRequest.getShowTime());

        txt_seat_count_data.setText(seatCount);
        txt_seat_numbers_data.setText(seatLabels);
        txt_ticket_class_data.setText(block.getBlockName());

    }

    /**
     * Lays the payment types out in a horizontal list. Selecting a type sets promoChanging and
     * paymentTypeChanged and refetches prices with the loader. The response to that request resets
     * the promo button and leaves the list unchanged.
     */
    private void setupPaymentList() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPaymentMethod.setLayoutManager(layoutManager);

        paymentMethodAdapter = new PaymentTypeAdapter(context, new PaymentTypeAdapter.PaymentTypeListener() {
            @Override
            public void onPaymentTypeSelected(String paymentTypeId, String paymentTypeName) {
                promoChanging = true;
                paymentId = paymentTypeId;
                paymentName = paymentTypeName;
                paymentTypeChanged = true;
                loadPriceDetails(promoCode, paymentId, true);
            }
        });

        rvPaymentMethod.addItemDecoration(startOffsetDecoration);
        rvPaymentMethod.addItemDecoration(endOffsetDecoration);
        rvPaymentMethod.addItemDecoration(dividerDecoration);
        rvPaymentMethod.setAdapter(paymentMethodAdapter);
    }

    /**
     * Stores promoCode on the activity before sending, so the callback tests the code just sent.
     * The request carries the block's first price, the ticket count, and paymentId as both payment
     * and gateway. With showLoader true, the loader shows and rendering waits until 400 ms after
     * the response; with false, rendering happens at once and the content is revealed.
     */
    private void loadPriceDetails(final String promoCode, String paymentId, final boolean showLoader) {
        this.promoCode = promoCode;
        BookingRequest2 priceRequest = new BookingRequest2();
        priceRequest.amount = String.valueOf(block.getPrices().get(0).getAmount());
        priceRequest.eventId = freeSeatRequest.getEventId();
        priceRequest.blockId = blockId;
        priceRequest.userKey = sessionManager.getUserInfo().userKey;
        priceRequest.promoCode = promoCode;
        priceRequest.payment =paymentId;
        priceRequest.paymentGateway =paymentId;
        priceRequest.source = "fyi_cricket";
        priceRequest.ticketCount = seatCount;

        if(showLoader){
            showProgress();
        }

        priceService.fetchStatus(userToken, priceRequest, new AuthRetryOrderRequester.Callbacks.StatusCallback() {
            @Override
            public void onStatus(final AnalyticsPricingResponse response) {
                // Stored as the server returns it; submitPayment strips its commas before parsing.
                totalPrice = response.getData().getAnalyticsData().getTotalGa();

                // This branch runs when no payment change is pending. A non-empty code while
                // promoState is "false" marks the promo applied and flips the state to "true".
                // Anything else resets the button to "ADD PROMO CODE" and the state to "false".
                if(!promoChanging){
                    if(EventSummeryActivity.this.promoCode != null && !"".equals(EventSummeryActivity.this.promoCode) && "false".equals(promoState)){
                        if("".equals(response.getMessage())){
                            response.getMessage();
                        }
                        promoState = "true";
                        btnAddPromoCode.setText("PROMO APPLIED  x");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.edt_hint_color));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.remove_promo_border_color));
                    }else{
                        promoState = "false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }
                }else {
                    // After a payment change, a non-null code resets the button and sets the state
                    // to "false". A null code, as before any promo action, leaves both unchanged.
                    if(EventSummeryActivity.this.promoCode != null){
                        promoState = "false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }
                }
                // promoChanging is cleared here and nowhere else, so each payment change affects
                // the next response.
                if(promoChanging){
                    promoChanging = false;
                }

                if(showLoader){
                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             renderPriceBreakdown(response);
                             hideProgress();
                         }
                     }, 400);
                }else{
                    renderPriceBreakdown(response);
                    initDependencies();
                }
            }

            @Override
            public void onStatusError(String errorMessage, int requestCode) {

                // Hides the loader only if this request showed it.
                if(showLoader){
                    hideProgress();
                }

                // 199 shows the network error layout and 500 the technical one. 204 shows the
                // message sheet when a message is given. 204 and any other code make the error
                // layouts opaque again, after a retry has made them transparent.
                switch (requestCode) {
                    case 199:
                        showNetworkError();
                        break;

                    case 204:
                        if (errorMessage != null) {
                            showMessageSheet(errorMessage);
                        }
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    default:
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                }

            }

        });
    }

    /**
     * Replaces all rows in the price layout with one PriceSummaryView per price entry, in response
     * order, showing each value's String.valueOf text. It then rebuilds the payment list from the
     * response's methods, with ids as strings, until the user picks a payment type. After that the
     * adapter keeps its current list.
     */
    private void renderPriceBreakdown(AnalyticsPricingResponse priceListResponse) {
        layoutPriceDerails.removeAllViews();
        for (int i = 0; i < priceListResponse.getData().getPrices().size(); i++) {
            PriceSummaryView priceSummaryView = new PriceSummaryView(this);
            priceSummaryView.setValues(
                    priceListResponse.getData().getPrices().get(i).getLabel(), String.valueOf(priceListResponse.getData().getPrices().get(i).getValue())
            );
            layoutPriceDerails.addView(priceSummaryView);
        }

        if(!paymentTypeChanged){
            paymentMethods = new ArrayList<>();
        for (int i=0; i< priceListResponse.getData().getPaymentMethods().size(); i++){
                paymentMethods.add(new SelectableEntry(String.valueOf(priceListResponse.getData().getPaymentMethods().get(i).getId()), priceListResponse.getData().getPaymentMethods().get(i).getName(), priceListResponse.getData().getPaymentMethods().get(i).getIcon()));
        }
            paymentMethodAdapter.setPaymentTypes(paymentMethods);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * First step of the "200" flow. The code dialog gets the user's mobile, the token and
     * payService, and a non-null, non-empty code opens the OTP dialog.
     */
    private void showAddToBillCode() {
        AddToBillCodeBottomSheetDialog addToBillCodeBottomSheetDialog = AddToBillCodeBottomSheetDialog.newInstance(user.getMobile(), userToken, payService);
        addToBillCodeBottomSheetDialog.setListener(new AddToBillCodeBottomSheetDialog.OnBillCodeAddedListener() {
            @Override
            public void onCodeAdded(String code) {
                if (code != null && !"".equals(code))
                    showAddToBillOtp(code);
            }
        });
        addToBillCodeBottomSheetDialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * The OTP dialog receives the code; when it reports a verified value, submitPayment sends that
     * value as the mobile OTP id.
     */
    private void showAddToBillOtp(String code) {
        AddToBillOTPBottomSheetDialog addToBillOTPBottomSheetDialog = AddToBillOTPBottomSheetDialog.newInstance(code, userToken, payService);
        addToBillOTPBottomSheetDialog.setListener(new AddToBillOTPBottomSheetDialog.OnOtpSubmitListener() {
            @Override
            public void onOtpVerified(String otp) {
                submitPayment(otp);
            }
        });
        addToBillOTPBottomSheetDialog.show(getSupportFragmentManager(), "tag");
    }


}
