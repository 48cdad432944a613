/*
 * Shows a booking summary for one movie showtime, fetches the price breakdown and payment
 * gateways, and submits the booking. onCreate binds views, builds list decorations, reads the
 * intent extras into string fields, sets up the payment list, then calls loadSummary. Each price
 * response sets the promo button state, redraws the price rows and, until the user picks a method,
 * refills the gateway list. Pay now branches on paymentId: "20" opens a two-field sheet, "200"
 * goes through a bill-code sheet then an OTP sheet, and any other id submits at once.
 * submitPayment posts a BookingFormRequest and, on success, opens one of three screens and
 * finishes.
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
import android.widget.ImageButton;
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
import unnamed.AuthRetryReportRequester;
import unnamed.BookingFormRequest;
import unnamed.BookingRequest2;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.FreeSeatRequest;
import unnamed.InvoiceDetailResponse;
import unnamed.MovieDetails;
import unnamed.PriceResponse;
import unnamed.SelectableEntry;
import unnamed.StartOffsetDecoration;

public class MovieSummeryActivity extends BaseActivity {

    /////////////////////////////
    //  Fields
    ////////////////////////////


    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;

    @BindView(R.id.txt_movie_name)
    TextView txtMovieName;

    @BindView(R.id.txt_rate)
    TextView txtRate;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.txt_ticket_class)
    TextView txtTicketClass;

    @BindView(R.id.txt_ticket_class_data)
    TextView txt_ticket_class_data;

    @BindView(R.id.txt_seat_numbers)
    TextView txtSeatNumbers;

    @BindView(R.id.txt_seat_numbers_data)
    TextView txt_seat_numbers_data;

    @BindView(R.id.txt_seat_count)
    TextView txtSeatCount;

    @BindView(R.id.txt_seat_count_data)
    TextView txt_seat_count_data;

    @BindView(R.id.btn_add_promo_code)
    Button btnAddPromoCode;

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    @BindView(R.id.layout_price_derails)
    LinearLayout layoutPriceDerails;

    @BindView(R.id.btn_pay_now)
    Button btnPayNow;

    @BindView(R.id.txt_theater_name)
    TextView txtTheaterName;

    /**
     * Taken from the analytics total of each price response; stays null until the first response
     * arrives.
     */
    private String totalPrice;
    int totalSeatCount;
    /**
     * Despite its name, this list is filled from the response's payment gateways and handed to the
     * payment adapter.
     */
    private List<SelectableEntry> seatCategories;

    /////////////////////////////
    //  Fields
    ////////////////////////////
    private static final String ARG_MOVIE = "ARG_MOVIE", ARG_FREE_SEAT_REQUEST = "ARG_FREE_SEAT_REQUEST";

    /**
     * Both presenters are created in readIntentExtras, which runs before the first loadSummary and
     * before any pay action can use them.
     */
    private AuthRequestService paymentPresenter;
    private AuthRetryReportRequester pricePresenter;

    private PaymentTypeAdapter paymentTypeAdapter;
    private FreeSeatRequest seatRequest;
    private MovieDetails movie;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    private String frimiFirstField, frimiSecondField;
    private String promoCode;
    /**
     * Holds "false" or "true" as text; "true" means the button shows an applied code, and the next
     * tap removes it.
     */
    private String promoState = "false";
    private String paymentId;
    private String paymentName;
    private String seatId;
    private String seatIds;
    private String categoryName;
    private String childCount;
    private String adultCount;
    private String movieCategoryId;
    /**
     * methodChanged stays true once the user picks a method, which stops renderPriceDetails from
     * rebuilding the gateway list; methodSwitched is cleared again by the next price response.
     */
    private boolean methodChanged = false;
    private boolean methodSwitched = false;

    @BindView(R.id.cab_ib_back)
    ImageButton cabIbBack;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        // Reloads with the current promo code and payment without the loader, so success goes
        // through initDependencies. Both error layouts go transparent while waiting; a 204 or
        // unknown error code sets them back to alpha 1.
        loadSummary(promoCode, paymentId, false);
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    private void fadeIn(final View view) {
        // The new Handler uses the looper of the calling thread. After 300 ms it animates alpha
        // from 0 to 1 over 500 ms, once. The view keeps its current alpha until the first
        // animation update.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator va = ValueAnimator.ofFloat(0, 1);
                final int mDuration = 500;
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                va.setDuration(mDuration);
                va.setRepeatCount(0);
                va.setRepeatMode(ValueAnimator.RESTART);
                va.start();
            }
        }, 300);
    }

    private void initDependencies() {
        // Shows the content and hides both error layouts; called only after a successful load
        // without the loader.
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

    private void showNetworkError() {
        // Swaps the content for the network error layout and fades it in; showTechnicalError does
        // the same for the other layout.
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


    /////////////////////////////
    //  Payment Activity
    ////////////////////////////
    private void showOtpDialog(String billCodeId) {
        // The sheet gets the user token and paymentPresenter; once it reports a verified OTP, that
        // value is sent as the mobile OTP id through submitPayment.
        AddToBillOTPBottomSheetDialog addToBillOTPBottomSheetDialog = AddToBillOTPBottomSheetDialog.newInstance(billCodeId, userToken, paymentPresenter);
        addToBillOTPBottomSheetDialog.setListener(new AddToBillOTPBottomSheetDialog.OnOtpSubmitListener() {
            @Override
            public void onOtpVerified(String otp) {
                submitPayment(otp);
            }
        });
        addToBillOTPBottomSheetDialog.show(getSupportFragmentManager(), "tag");
    }

    private void showPromoCodeDialog() {
        // Opens the bill-code sheet with the user's mobile number; only a non-null, non-empty bill
        // code id leads on to the OTP sheet.
        AddToBillCodeBottomSheetDialog addToBillCodeBottomSheetDialog = AddToBillCodeBottomSheetDialog.newInstance(user.getMobileNumber(), userToken, paymentPresenter);
        addToBillCodeBottomSheetDialog.setListener(new AddToBillCodeBottomSheetDialog.OnBillCodeAddedListener() {
            @Override
            public void onCodeAdded(String billCodeId) {
                if (billCodeId != null && !"".equals(billCodeId))
                    showOtpDialog(billCodeId);
            }
        });
        addToBillCodeBottomSheetDialog.show(getSupportFragmentManager(), "tag");
    }

    /////////////////////////////
    //  Activity life cycle
    ////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_event_summery);
        // Binding must come first, because every later step touches the bound views.
        ButterKnife.bind(this);

        // Order matters: the decorations must exist before setupPaymentMethods adds them, and
        // readIntentExtras must set seatRequest, the counts and the presenters before loadSummary
        // builds its request.
        initDecorations();
        readIntentExtras();
        setupPaymentMethods();

        // promoCode is still null on this first load, so the request carries no code and the
        // button keeps its add state.
        loadSummary(promoCode, paymentId, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void readIntentExtras() {
        paymentPresenter = new AuthRequestService(this, apiService);
        pricePresenter = new AuthRetryReportRequester(this, apiService);

        abTextTitle.setText("Reservation Summary");
        // String.valueOf turns a missing extra into the text "null", not a null reference. A
        // missing count therefore makes Integer.parseInt in bindSummary throw
        // NumberFormatException.
        paymentName = String.valueOf(getIntent().getSerializableExtra("PAYMENT_NAME"));
        paymentId = String.valueOf(getIntent().getSerializableExtra("PAYMENT_ID"));
        movie = (MovieDetails) getIntent().getSerializableExtra(ARG_MOVIE);
        seatRequest = (FreeSeatRequest) getIntent().getSerializableExtra(ARG_FREE_SEAT_REQUEST);
        seatId = String.valueOf(getIntent().getSerializableExtra("MOVIE_SEAT_ID"));
        categoryName = String.valueOf(getIntent().getSerializableExtra("category_name"));
        childCount = String.valueOf(getIntent().getSerializableExtra("MOVIE_CHILD_COUNT"));
        adultCount = String.valueOf(getIntent().getSerializableExtra("MOVIE_ADULT_COUNT"));
        movieCategoryId = String.valueOf(getIntent().getSerializableExtra("MOVIE_CATEGORY_ID"));
        seatIds = String.valueOf(getIntent().getSerializableExtra("MOVIE_SEAT_IDs"));

        // Runs only after movie and seatRequest are read above, because it dereferences both.
        bindSummary();
    }

    private void initDecorations() {
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.divider_transparent_8));

        startOffsetDecoration = new StartOffsetDecoration(
                resources.getDimensionPixelOffset(R.dimen.start_offset)
        );

        endOffsetDecoration = new EndOffsetDecoration(
                resources.getDimensionPixelOffset(R.dimen.end_offset_16dp)
        );
    }

    private void bindSummary() {
        txt_seat_numbers_data.setText(seatId);
        // DateFormatter splits the request date into the day name, day of month and month name,
        // which are joined with spaces below.
        DateFormatter dateFormatter = new DateFormatter(seatRequest.getDate());

        txtMovieName.setText(movie.getName());
        txtRate.setText(movie.getImdbRate());
        date.setText(dateFormatter.getDayName() + " " + dateFormatter.getDayOfMonth() + " " + dateFormatter.getMonthName());
        time.setText(DateFormatter.formatTime(seatRequest.getShowTime()));
        txt_ticket_class_data.setText(categoryName);
        txtTheaterName.setText(seatRequest.getTheaterName());
        // Counts arrive as text; for example child "1" and adult "2" give 3, and the label shows
        // "3".
        totalSeatCount = Integer.parseInt(childCount) + Integer.parseInt(adultCount);
        txt_seat_count_data.setText(String.valueOf(totalSeatCount));

    }

    @OnClick(R.id.btn_pay_now)
    public void onClickPayNow(View v) {
        // Only the default branch disables the button here. The two dialog paths leave it enabled
        // until the user submits from the sheet.
        if ("20".equals(paymentId)) {
            showFrimiDialog();
        } else if ("200".equals(paymentId)) {
            showPromoCodeDialog();

        } else {
            // The button is re-enabled only in submitPayment's onError; on success the activity
            // finishes.
            btnPayNow.setEnabled(false);
            btnPayNow.setClickable(false);
            submitPayment("");
        }
    }

    private void showFrimiDialog() {
        // Either callback stores its non-empty value and submits. Each submit sends both stored
        // fields, so a field not yet entered is sent as null.
        FrimiBottomSheetDialog frimiBottomSheetDialog = FrimiBottomSheetDialog.newInstance();
        frimiBottomSheetDialog.setListener(new FrimiBottomSheetDialog.FrimiSubmitListener() {
            @Override
            public void onIdSubmitted(String word) {
                if (word != null && !"".equals(word)) {
                    frimiFirstField = word;
                    submitPayment("");
                }
            }

            @Override
            public void onMobileSubmitted(String number) {
                if (number != null && !"".equals(number)) {
                    frimiSecondField = number;
                    submitPayment("");
                }
            }
        });
        frimiBottomSheetDialog.show(getSupportFragmentManager(), "tag");
    }

    private void submitPayment(String mobileOtpId) {
        // Several request fields are filled twice from one source under different names: adult and
        // adults, showTimeId and showtimeId, payment and paymentGateway, category and
        // seatCategoryId. Only the branch for the current paymentId adds method-specific data.
        BookingFormRequest bookingRequest = new BookingFormRequest();

        bookingRequest.userKey = sessionManager.getSession().userKey;
        bookingRequest.device = "android";
        bookingRequest.source = seatRequest.getSource();
        bookingRequest.eventId = seatRequest.getEventId();
        bookingRequest.eventType = seatRequest.getType();
        bookingRequest.child = childCount;
        bookingRequest.adult = adultCount;
        bookingRequest.adults = adultCount;
        bookingRequest.seatNumbers = seatId;
        bookingRequest.seats = seatIds;
        if ("20".equals(paymentId)) {
            bookingRequest.frimiId = frimiFirstField;
            bookingRequest.frimiMobile = frimiSecondField;
        } else if ("200".equals(paymentId)) {
            bookingRequest.setMobileOtpId(mobileOtpId);

        }
        bookingRequest.showTimeId = seatRequest.getShowtimeId();
        bookingRequest.showtimeId = seatRequest.getShowtimeId();
        bookingRequest.date = seatRequest.getDate();
        bookingRequest.payment = paymentId;
        bookingRequest.paymentGateway = paymentId;
        bookingRequest.seatCategoryId = movieCategoryId;
        bookingRequest.promoCode = promoCode;
        bookingRequest.venueId = seatRequest.getVenueId();
        bookingRequest.fullTicketsCount = adultCount;
        bookingRequest.halfTicketsCount = childCount;
        bookingRequest.category = movieCategoryId;

        bookingRequest.eventName = movie.getName();
        bookingRequest.eventDate = seatRequest.getDate();
        bookingRequest.showTime = seatRequest.getShowTime();

        bookingRequest.appVersion = "3.9";

        // runOnUiThread runs the block at once when already on the UI thread; otherwise it posts
        // it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress();
            }
        });
        // Commas are removed before parsing, so "1,250.00" logs as 1250.0. A null or unparsable
        // totalPrice throws here; the exception is swallowed so the payment request still goes
        // out.
        try {
            logAddToCart(movie.getName(), this.totalSeatCount, Double.parseDouble(totalPrice.replace(",", "")), paymentName);
        } catch (Exception e) {
        }
        // onSuccess picks one screen. A non-empty form goes to the payment gateway screen tagged
        // "MOVIE". A page of "payment_processing" opens the processing screen with the message.
        // Anything else opens the summary by invoice number. A null form makes the first check
        // false without throwing, because "".equals(null) is false. Every branch finishes this
        // activity.
        paymentPresenter.addEventForm(userToken, bookingRequest, new AuthRequestService.Callbacks.ImageCallback() {
            @Override
            public void onSuccess(InvoiceDetailResponse response) {
                hideProgress();
                if (!"".equals(response.getData().getForm()) && response.getData().getForm() != null) {
                    PaymentGatewayActivity.launch(context, response.getData().getForm(),"MOVIE");
                    finish();
                } else if ("payment_processing".equals(response.getData().getPage())) {
                    FrimiPaymentActivity.start(context, response.getMessage());
                    finish();
                } else {
                    PaymentSummery.launch(context, response.getData().getInvoiceNumber());
                    finish();
                }

            }

            @Override
            public void onError(String message, int code) {
                // Re-enables pay now and shows the server message unless the activity is already
                // finishing.
                btnPayNow.setEnabled(true);
                btnPayNow.setClickable(true);
                hideProgress();
                if (message != null && !isFinishing()) {
                    showMessageSheet(message);
                }
            }
        });

    }

    @OnClick(R.id.cab_ib_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_add_promo_code)
    public void onClickPromoCode(View view) {
        // In the add state the sheet collects a code and reloads with the loader. Otherwise the
        // code is removed and the button is reset at once, without waiting for the reload.
        if (promoState == "false" || promoState == "")
        {
            AddPromoCodeBottomSheetDialog addPromoCodeBottomSheetDialog = AddPromoCodeBottomSheetDialog.newInstance();
            addPromoCodeBottomSheetDialog.setListener(new AddPromoCodeBottomSheetDialog.PromoApplyListener() {
                @Override
                public void onPromoApplied(String promo) {
                    promoCode = promo;
                    loadSummary(promoCode, paymentId, true);
                }
            });
            addPromoCodeBottomSheetDialog.show(getSupportFragmentManager(), "tag");
        }else{
            removePromoCode();
            btnAddPromoCode.setText("ADD PROMO CODE");
            btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
            btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
        }

    }

    private void removePromoCode(){
        // promoState is set to "true" only for the moment. The reload carries an empty code, so
        // onList takes its else branch and sets it back to "false", unless a method switch is
        // pending.
        promoCode = "";
        promoState = "true";
        loadSummary(promoCode, paymentId, true);
        Toast.makeText(getApplicationContext(),"Remove Promo code",Toast.LENGTH_LONG).show();
    }

    private void setupPaymentMethods() {
        // Builds a horizontal gateway list. Picking a gateway drops any promo code, sets both
        // method flags and reloads with the loader.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvPaymentMethod.setLayoutManager(manager);
        paymentTypeAdapter = new PaymentTypeAdapter(context, new PaymentTypeAdapter.PaymentTypeListener() {
            @Override
            public void onPaymentTypeSelected(String id, String name) {
                methodSwitched = true;
                paymentId = id;
                paymentName = name;
                methodChanged = true;
                promoCode = "";
                loadSummary(promoCode, paymentId, true);
            }
        });
        // The start and end offset decorations and the divider all come from initDecorations,
        // which must run first.
        rvPaymentMethod.addItemDecoration(startOffsetDecoration);
        rvPaymentMethod.addItemDecoration(endOffsetDecoration);
        rvPaymentMethod.addItemDecoration(dividerDecoration);
        rvPaymentMethod.setAdapter(paymentTypeAdapter);
    }

    /////////////////////////////
    //  Price Activity
    ////////////////////////////

    private void loadSummary(String promoCode, String paymentId, final boolean showLoader) {
        // The promoCode argument is copied into the field first, because the callbacks read the
        // field. The payment fields of the request come from the paymentId field.
        this.promoCode = promoCode;

        BookingRequest2 bookingRequest = new BookingRequest2();
        bookingRequest.userKey = sessionManager.getSession().userKey;
        bookingRequest.venueId = seatRequest.getVenueId();
        bookingRequest.source = seatRequest.getSource();
        bookingRequest.eventId = seatRequest.getEventId();
        bookingRequest.date = seatRequest.getDate();
        bookingRequest.showtimeId = seatRequest.getShowtimeId();
        bookingRequest.seatCategoryId = movieCategoryId;
        bookingRequest.seatNumbers = seatIds;
        bookingRequest.adult = adultCount;
        bookingRequest.child = childCount;
        bookingRequest.eventType = seatRequest.getType();
        bookingRequest.userKey = sessionManager.getSession().getUserKey();
        bookingRequest.promoCode = promoCode;
        bookingRequest.payment = this.paymentId;
        bookingRequest.paymentGateway = this.paymentId;
        bookingRequest.device = "android";

        if (showLoader) {
            showProgress();
        }

        pricePresenter.fetchList(userToken, bookingRequest, new AuthRetryReportRequester.Callbacks.ListCallback() {
            @Override
            public void onList(final PriceResponse response) {

                // Stored for the add-to-cart log in submitPayment.
                totalPrice = response.getData().getAnalyticsData().getTotalGa();

                // Without a method switch, a non-empty promo while promoState is "false" marks the
                // promo as applied. On the first load promoCode is still null, so the button stays
                // "ADD PROMO CODE".
                if (methodSwitched == false) {
                    if (MovieSummeryActivity.this.promoCode != null && !"".equals(MovieSummeryActivity.this.promoCode) && "false".equals(promoState)) {
                        if ("".equals(response.getMessage())) {
                            response.getMessage();
                        }
                        promoState = "true";
                        btnAddPromoCode.setText("PROMO APPLIED  x");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.edt_hint_color));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.remove_promo_border_color));
                    } else {
                        promoState = "false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }

                } else {
                    // After a switch, onPaymentTypeSelected has set promoCode to "", so this
                    // resets the button to ADD PROMO CODE and promoState to "false".
                    if (MovieSummeryActivity.this.promoCode != null) {
                        promoState = "false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }

                }

                // methodSwitched affects only the response that follows the switch.
                if (methodSwitched) {
                    methodSwitched = false;
                }

                // With the loader, rendering waits 400 ms and then hides the progress. Without it
                // (first load or retry), the response renders at once and the content fades in.
                if (showLoader) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            renderPriceDetails(response);
                            hideProgress();
                        }
                    }, 400);

                } else {
                    renderPriceDetails(response);
                    initDependencies();
                }
            }

            @Override
            public void onListError(String message, int code) {

                // The progress is shown only when showLoader is true, so it is hidden only in that
                // case too.
                if (showLoader)
                    hideProgress();

                // 204: message to show, 199: network failure, 500: server failure
                switch (code) {
                    case 204:
                        // A code that was not accepted is dropped, so later requests carry none.
                        if ("false".equals(promoState)) {
                            MovieSummeryActivity.this.promoCode = null;
                        }
                        if (message != null) {
                            showMessageSheet(message);
                        }
                        // Undoes the transparency set by onTryAgain, so whichever error layout was
                        // visible shows again.
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                    case 199:
                        // Unlike 204 and unknown codes, 199 and 500 swap the visible layout and
                        // fade it in.
                        showNetworkError();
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

    private void renderPriceDetails(PriceResponse response) {

        // Rows are cleared first, so each response replaces the breakdown instead of adding to it;
        // each price entry adds one row of label and value.
        layoutPriceDerails.removeAllViews();

        for (int i = 0; i < response.getData().getPriceData().size(); i++) {
            PriceSummaryView summary = new PriceSummaryView(this);
            summary.setValues(
                    response.getData().getPriceData().get(i).getLabel(),
                    String.valueOf(response.getData().getPriceData().get(i).getValue())
            );
            layoutPriceDerails.addView(summary);
        }

        // After the user picks a method, the gateway list is left as it is so their choice is not
        // rebuilt away.
        if (!methodChanged) {
            seatCategories = new ArrayList<>();
            for (int i = 0; i < response.getData().getPaymentGateways().size(); i++) {
                seatCategories.add(new SelectableEntry(String.valueOf(response.getData().getPaymentGateways().get(i).getId()),
                        response.getData().getPaymentGateways().get(i).getName(), response.getData().getPaymentGateways().get(i).getIcon()));
            }
            paymentTypeAdapter.setPaymentTypes(seatCategories);
        }


    }

    /////////////////////////////
    //  Static Init Methods
    ////////////////////////////
    public static void start(Context context, String payment_name, String payment_id, String movie_category_id,
                             String movie_seat_id, String movie_seat_ids, String adult_count, String child_count,
                             String category_name, FreeSeatRequest seatRequest, MovieDetails movie) {
        // The keys must match those read in readIntentExtras. A null String argument arrives there
        // as the text "null".
        Intent starter = new Intent(context, MovieSummeryActivity.class);

        starter.putExtra("PAYMENT_NAME", payment_name);
        starter.putExtra("PAYMENT_ID", payment_id);
        starter.putExtra("MOVIE_SEAT_ID", movie_seat_id);
        starter.putExtra("MOVIE_SEAT_IDs", movie_seat_ids);

        starter.putExtra("MOVIE_CATEGORY_ID", movie_category_id);
        starter.putExtra("MOVIE_ADULT_COUNT", adult_count);
        starter.putExtra("MOVIE_CHILD_COUNT", child_count);
        starter.putExtra(ARG_MOVIE, movie);
        starter.putExtra(ARG_FREE_SEAT_REQUEST, seatRequest);
        starter.putExtra("category_name", category_name);
        context.startActivity(starter);
    }
}
