/*
 * Shows the price summary for a booking of one stylist's treatment, lets the user pick a payment
 * gateway and a promo code, and submits the reservation. onCreate builds one treatment from the
 * stylist extra and calls requestSummary with init true. Its success callback fills the price and
 * service rows and updates the promo button; on init it also fades in the content and binds the
 * header and the payment list. Later actions (choosing a gateway, adding or removing a promo,
 * adding services, retrying) call requestSummary again with the shared fields treatments,
 * paymentMethod, paymentCode and promoCode. Submit branches on paymentCode into dialog flows that
 * end in submitPayment, and the payment response chooses the next screen.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import unnamed.AuthRequestService;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.PaymentService;
import unnamed.BookingModels;
import unnamed.InvoiceResponse2;
import unnamed.PriceResponse;
import unnamed.SalonDetails;
import unnamed.SelectableEntry;
import unnamed.ServiceItem;
import unnamed.StartOffsetDecoration;
import unnamed.Stylist;

/**
 * Relies on apiService, user, userToken, context, showProgress, hideProgress and showMessageSheet,
 * which it inherits from BaseActivity rather than declaring.
 */
public class SpaPaymentSummaryActivity extends BaseActivity {

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.layout_price_derails)
    LinearLayout layout_price_derails;
    @BindView(R.id.layout_service_list)
    LinearLayout layout_service_list;
    @BindView(R.id.txt_saloon_specialization)
    TextView txt_saloon_specialization;
    @BindView(R.id.txt_stylist_name)
    TextView txt_stylist_name;
    @BindView(R.id.txt_salon_name)
    TextView txt_salon_name;
    @BindView(R.id.txt_salon_address)
    TextView txt_salon_address;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_add_promo_code)
    Button btnAddPromoCode;
    @BindView(R.id.rating_bar_doctor)
    MaterialRatingBar rating_bar_doctor;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    /**
     * Stays -1 when the CATEGORY extra is absent, and is then sent to the server as the department
     * "-1".
     */
    private int categoryId = -1;
    private Stylist stylist;
    /**
     * Each request sends the ids of these items. The list is replaced by the server's list in
     * showServiceList and by the list returned from the add-more screen.
     */
    private ArrayList<ServiceItem> treatments = new ArrayList<>();
    private List<SelectableEntry> paymentTypes;
    private PaymentTypeAdapter paymentTypeAdapter;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startSpacingDecoration;
    private EndOffsetDecoration endSpacingDecoration;
    /**
     * Once true, loadPaymentTypes stops rebuilding the gateway list. It is set either by the
     * default first gateway or by a user tap.
     */
    private boolean paymentSelected;
    /**
     * Decides what the promo button does: open the entry dialog when false, or re-request without
     * a code when true.
     */
    private boolean promoApplied = false;
    /**
     * Holds the gateway id. The values "20" and "200" choose the dialog flows in onClickSubmit and
     * the extra request fields in submitPayment.
     */
    private String paymentCode;
    private String paymentMethod;
    /**
     * Holds a code only after the server has validated it, because submitPayment sends this field
     * rather than the dialog input.
     */
    private String promoCode = "";
    private PaymentService paymentService;
    private AuthRequestService billService;

    /**
     * Filled by the two callbacks in showFrimiDialog and sent only when paymentCode is "20".
     */
    private String frimiSelectionOne;
    private String frimiSelectionTwo;

    /**
     * The stylist must be non-null, because onCreate and initViews dereference it without a check.
     */
    public static void start(Context context, int category, Stylist stylist) {
        Intent intent = new Intent(context, SpaPaymentSummaryActivity.class);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("STYLIST", stylist);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spa_payment_summary);
        ButterKnife.bind(this);
        // Must run before the treatment is built, because it reads stylist from the intent; it
        // also needs the views bound on the line above.
        initViews();

        ServiceItem treatment = new ServiceItem();
        treatment.setId(stylist.getTreatmentId());
        treatment.setName(stylist.getTreatmentName());
        // The price string must parse as a whole number: "1500" gives 1500, while "1500.00" throws
        // NumberFormatException.
        treatment.setPrice(Integer.parseInt(stylist.getTreatmentPrice()));
        treatment.setCategory(stylist.getTreatmentCategory());

        treatments.add(treatment);
        paymentCode = "";
        paymentMethod = "";
        // With init true the content is hidden at alpha 0 instead of showing progress. The empty
        // payment fields let the first response supply the gateway list.
        requestSummary("", treatments, "", "", true);
    }

    private void initViews() {
        abTextTitle.setText("PAYMENT SUMMARY");
        paymentService = new PaymentService(this, apiService);
        billService = new AuthRequestService(this, apiService);
        categoryId = getIntent().getIntExtra("CATEGORY", -1);
        stylist = getIntent().getParcelableExtra("STYLIST");
        initPaymentList();
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDecorations() {
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_8));
        startSpacingDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset_16));
        endSpacingDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    private void initPaymentList() {
        initDecorations();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPaymentMethod.setLayoutManager(linearLayoutManager);
        // Every tap stores the chosen gateway and re-requests the summary with an empty promo
        // code, so the response decides the promo button state again.
        paymentTypeAdapter = new PaymentTypeAdapter(context, new PaymentTypeAdapter.PaymentTypeListener() {
            @Override
            public void onPaymentTypeSelected(String code, String method) {
                paymentCode = code;
                paymentMethod = method;
                paymentSelected = true;
                requestSummary("", treatments, paymentMethod, paymentCode, false);
            }
        });
        // The start and end offsets are added before the divider, so all three apply to the
        // horizontal payment list.
        rvPaymentMethod.addItemDecoration(startSpacingDecoration);
        rvPaymentMethod.addItemDecoration(endSpacingDecoration);
        rvPaymentMethod.addItemDecoration(dividerDecoration);
        rvPaymentMethod.setAdapter(paymentTypeAdapter);
    }



    /**
     * Adds one row per summary item, each showing its label and "Rs. " followed by the value, then
     * rebuilds the service list. Any exception in the nested getter chain is swallowed, which
     * leaves whatever rows were already added.
     */
    private void showPriceDetails(BookingModels.PromoResponse paymentDetails) {
        try {
            layout_price_derails.removeAllViews();
            for (int i = 0; i < paymentDetails.getPromoValidation().getBookingDetails().getSummary().size(); i++) {
                PriceSummaryView priceSummaryView = new PriceSummaryView(context);
                PriceResponse.PriceItem summaryItem = paymentDetails
                        .getPromoValidation().getBookingDetails().getSummary().get(i);
                priceSummaryView.setValues(summaryItem.getLabel(), "Rs. " + summaryItem.getValue());
                layout_price_derails.addView(priceSummaryView);
            }
            showServiceList(paymentDetails.getPromoValidation().getBookingDetails().getTreatments());
        } catch (Exception ignored) {
        }
    }

    /**
     * Adopts the server's treatment list as the current selection, so later requests and the
     * add-more screen use it. Every row except the last gets a separator: with three items, rows 0
     * and 1 get one.
     */
    private void showServiceList(ArrayList<ServiceItem> treatments) {
        this.treatments = treatments;
        layout_service_list.removeAllViews();
        try {
            for (int i = 0; i < this.treatments.size(); i++) {
                PriceSummaryView priceSummaryView = new PriceSummaryView(context);
                ServiceItem serviceItem = this.treatments.get(i);
                if (!(this.treatments.size() - 1 == i)) {
                    priceSummaryView.showSeparator();
                }
                priceSummaryView.setValues(serviceItem.getName(), "Rs. " + serviceItem.getPrice());
                layout_service_list.addView(priceSummaryView);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs only while no gateway is selected. The first gateway becomes the default payment. If
     * the server sends no gateways, nothing is selected and the adapter receives an empty list.
     */
    private void loadPaymentTypes(BookingModels.PromoResponse paymentDetails) {
        if (!paymentSelected) {
            paymentTypes = new ArrayList<>();
            List<BookingModels.PaymentGatewayInfo> paymentGateways =
                    paymentDetails.getPromoValidation().getPaymentGateways();
            for (int i = 0; i < paymentGateways.size(); i++) {
                BookingModels.PaymentGatewayInfo gatewayInfo = paymentGateways.get(i);
                paymentTypes.add(new SelectableEntry(gatewayInfo.getId(), gatewayInfo.getGatewayName(), gatewayInfo.getIcon()));
                // The first gateway is selected by default
                if (i == 0) {
                    paymentSelected = true;
                    paymentCode = gatewayInfo.getId();
                    paymentMethod = gatewayInfo.getGatewayName();
                }
            }
            paymentTypeAdapter.setPaymentTypes(paymentTypes);
        }
    }

    /**
     * Takes the names, rating and specialization from the stylist extra, and the address, date and
     * time from the response. A specialization of "Massage" is shown as " / Massage", and an empty
     * one shows nothing.
     */
    private void bindSummary(BookingModels.PromoResponse paymentDetails) {
        SalonDetails salonData = paymentDetails.getPromoValidation().getSalonData();
        BookingModels.AppointmentSlot appointmentSlot = paymentDetails.getPromoValidation().getBookingDetails();
        txt_stylist_name.setText(stylist.getStylistName());
        txt_salon_name.setText(stylist.getSalonName());
        txt_salon_address.setText(salonData.getSalonAddress());
        rating_bar_doctor.setRating(stylist.getRating());
        txt_saloon_specialization.setText(stylist.getSpecialization().length() > 0 ? " / " + stylist.getSpecialization() : "");
        DateFormatter dateFormatter = new DateFormatter(appointmentSlot.getDate());
        String dateStr = dateFormatter.getDay() + " " + dateFormatter.getMonth() + " " + dateFormatter.getYear();
        date.setText(dateStr);
        time.setText(DateFormatter.formatTime(appointmentSlot.getTime()));
        loadPaymentTypes(paymentDetails);
    }

    /**
     * The paymentMethod argument goes into the gateway field and payment goes into the payment
     * field. promoCode is final so that the callback can store it once the server accepts it.
     */
    private void requestSummary(final String promoCode, List<ServiceItem> treatments, String paymentMethod, String payment, final boolean init) {
        ArrayList<String> treatmentIds = new ArrayList<>();
        for (int i = 0; i < treatments.size(); i++) {
            treatmentIds.add(treatments.get(i).getId());
        }
        BookingModels.PromoRequest request = new BookingModels.PromoRequest();
        request.setSource("clubsoirte");
        request.setUserKey(user.getUserKey());
        request.setStylistId(stylist.getStylistId());
        request.setDepartment("" + categoryId);
        request.setSalonId(stylist.getSalonId());
        request.setStart(stylist.getStartTime());
        request.setTreatments(treatmentIds);
        request.setPaymentGateway(paymentMethod);
        request.setPayment(payment);
        request.setDevice("android");
        request.setPromoCode(promoCode);
        // Only non-init requests show the progress indicator; an init request hides the content
        // instead, and the success path fades it back in.
        if (!init) {
            showProgress();
        } else {
            layout_container.setAlpha(0.0f);
        }
        paymentService.fetchSummary(userToken, request, new PaymentService.Callbacks.SummaryListener() {
            @Override
            public void onSummarySuccess(BookingModels.PromoResponse response) {
                showPriceDetails(response);
                // This is the only place that records a promo code, and it does so only when the
                // server reports the code as valid.
                if (response.getPromoValidation().isValidPromoCode()) {
                    promoApplied = true;
                    SpaPaymentSummaryActivity.this.promoCode = promoCode;
                    btnAddPromoCode.setText("PROMO APPLIED  x");
                    btnAddPromoCode.setTextColor(getResources().getColor(R.color.edt_hint_color));
                    btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.remove_promo_border_color));
                } else {
                    SpaPaymentSummaryActivity.this.promoCode = "";
                    promoApplied = false;
                    btnAddPromoCode.setText("ADD PROMO CODE");
                    btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                    btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    // Warns only when a non-empty code was tried, so refreshes that send "" reset
                    // the button silently.
                    if (!(promoCode.trim().length() == 0)) {
                        showMessageSheet("Invalid or expired promo code.");
                    }
                }

                // On init the progress indicator was never shown, so the content is revealed and
                // bound instead of hiding progress.
                if (init) {
                    initDependencies();
                    bindSummary(response);
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onSummaryError(String errorMessage, int code) {
                // Mirrors the choice made before the request: only a non-init request showed
                // progress.
                if (!init) {
                    hideProgress();
                }
                // 204 and codes other than these three make the error panels opaque again, after a
                // retry has made them transparent. On an init request the content then stays at
                // alpha 0.
                switch (code) {
                    // 199 shows the network panel and 500 shows the technical panel. Both fade in
                    // from the alpha that onTryAgain set.
                    case 199:
                        showNetworkError();
                        break;
                    case 204:
                        if (errorMessage != null) {
                            showMessageSheet(errorMessage);
                        }
                        layout_network_error_container.setAlpha(1.0f);
                        layout_technical_error_container.setAlpha(1.0f);
                        break;
                    case 500:
                        showTechnicalError();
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
     * Builds the same request as requestSummary, but takes the promo code from the validated field
     * instead of a parameter.
     */
    private void submitPayment(final String paymentMethod, final String payment, String otp) {
        ArrayList<String> treatmentIds = new ArrayList<>();
        for (int i = 0; i < treatments.size(); i++) {
            treatmentIds.add(treatments.get(i).getId());
        }
        BookingModels.PromoRequest request = new BookingModels.PromoRequest();
        request.setSource("clubsoirte");
        request.setUserKey(user.getUserKey());
        request.setStylistId(stylist.getStylistId());
        request.setDepartment("" + categoryId);
        request.setSalonId(stylist.getSalonId());
        request.setStart(stylist.getStartTime());
        request.setTreatments(treatmentIds);
        request.setPaymentGateway(paymentMethod);
        request.setPayment(payment);
        request.setPromoCode(promoCode);
        request.setDevice("android");

        // "20" is the Frimi gateway, "200" is add-to-bill
        if ("20".equals(paymentCode)) {
            request.frimiId = frimiSelectionOne;
            request.frimiMobile = frimiSelectionTwo;
        } else if ("200".equals(paymentCode)) {
            // For add-to-bill, the otp parameter carries the bill id returned by the OTP dialog.
            request.setMobileOtpId(otp);
        }

        // Every success branch below finishes this activity, and only the error branch re-enables
        // submit.
        showProgress();
        paymentService.submitReservation(userToken, request, new PaymentService.Callbacks.PaymentListener() {
            @Override
            public void onPaymentSuccess(InvoiceResponse2 reservationResponse) {
                hideProgress();
                // A null or empty form falls through to the check below; a non-empty form is
                // opened in the gateway screen.
                if (!"".equals(reservationResponse.getInvoiceData().getForm())
                        && reservationResponse.getInvoiceData().getForm() != null) {
                    PaymentGatewayActivity.launch(context, reservationResponse.getInvoiceData().getForm(), "busseat");
                    finish();
                } else {
                    // A "payment_processing" page leads to the processing screen with the server
                    // message; any other page leads to the invoice screen with the invoice number.
                    if ("payment_processing".equals(reservationResponse.getInvoiceData().getPage())) {
                        FrimiPaymentActivity.start(context, reservationResponse.getMessage());
                        finish();
                    } else {
                        PaymentSummery.launch(context, reservationResponse.getInvoiceData().getInvoiceNumber());
                        finish();
                    }
                }
            }

            @Override
            public void onPaymentError(String message) {
                hideProgress();
                // Undoes the disabling done in onClickSubmit so the user can try again.
                btn_submit.setEnabled(true);
                btn_submit.setClickable(true);
                if (message != null) {
                    showMessageSheet(message);
                }
            }
        });
    }

    /**
     * Hides both error panels and shows the content, which fades in from the alpha 0 set by the
     * init request.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms, running once because
     * the repeat count is 0. The Handler posts to the calling thread's looper.
     */
    private void fadeIn(final View v) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                        float progress = (float) updatedAnimation.getAnimatedValue();
                        v.setAlpha(progress);
                    }
                });
                fadeAnim.setDuration(500);
                fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                fadeAnim.setRepeatCount(0);
                fadeAnim.start();
            }
        }, 300);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    /**
     * Repeats the request as an init request, so the content is hidden and rebound on success. It
     * also makes both panels transparent, so they stay invisible until an error path fades them in
     * or sets them opaque.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        requestSummary("", treatments, paymentMethod, paymentCode, true);
        layout_network_error_container.setAlpha(0.0f);
        layout_technical_error_container.setAlpha(0.0f);
    }

    /**
     * The button toggles: with no promo applied it opens the entry dialog; with one applied it
     * re-requests without a code, which clears it.
     */
    @OnClick(R.id.btn_add_promo_code)
    public void onClickPromoCode(View view) {
        if (!promoApplied) {
            AddPromoCodeBottomSheetDialog addPromoDialog = AddPromoCodeBottomSheetDialog.newInstance();
            addPromoDialog.setListener(new AddPromoCodeBottomSheetDialog.PromoApplyListener() {
                @Override
                public void onPromoApplied(String code) {
                    // Set before the server answers; the success callback then overwrites it
                    // according to whether the code is valid.
                    promoApplied = true;
                    requestSummary(code, treatments, paymentMethod, paymentCode, false);
                }
            });
            addPromoDialog.show(getSupportFragmentManager(), "tag");
        } else {
            reloadSummary();
        }
    }

    // Requests the summary again without a promo code
    private void reloadSummary() {
        requestSummary("", treatments, paymentMethod, paymentCode, false);
    }

    /**
     * Gateways "20" and "200" collect extra input through dialogs before submitting. Any other
     * gateway disables the button and submits straight away with an empty otp.
     */
    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View view) {
        if ("20".equals(paymentCode)) {
            showFrimiDialog();
        } else if ("200".equals(paymentCode)) {
            showAddToBillDialog();
        } else {
            btn_submit.setEnabled(false);
            btn_submit.setClickable(false);
            submitPayment(paymentMethod, paymentCode, "");
        }
    }


    /**
     * Each callback that delivers a non-empty value stores it and submits at once; the id and the
     * mobile number are kept in separate fields.
     */
    private void showFrimiDialog() {
        FrimiBottomSheetDialog dialog = FrimiBottomSheetDialog.newInstance();
        dialog.setListener(new FrimiBottomSheetDialog.FrimiSubmitListener() {
            @Override
            public void onIdSubmitted(String id) {
                if (id != null && !"".equals(id)) {
                    SpaPaymentSummaryActivity.this.frimiSelectionOne = id;
                    submitPayment(paymentMethod, paymentCode, "");
                }
            }

            @Override
            public void onMobileSubmitted(String mobile) {
                if (mobile != null && !"".equals(mobile)) {
                    SpaPaymentSummaryActivity.this.frimiSelectionTwo = mobile;
                    submitPayment(paymentMethod, paymentCode, "");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * The code dialog yields a mobile number, which opens the OTP dialog; the bill id it verifies
     * is then submitted as the otp.
     */
    private void showAddToBillDialog() {
        AddToBillCodeBottomSheetDialog dialog = AddToBillCodeBottomSheetDialog.newInstance(user.getMobile(), userToken, billService);
        dialog.setListener(new AddToBillCodeBottomSheetDialog.OnBillCodeAddedListener() {
            @Override
            public void onCodeAdded(String mobileNumber) {
                if (mobileNumber != null && !"".equals(mobileNumber)) {
                    showAddToBillOtpDialog(mobileNumber);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    private void showAddToBillOtpDialog(String mobileNumber) {
        AddToBillOTPBottomSheetDialog dialog = AddToBillOTPBottomSheetDialog.newInstance(mobileNumber, userToken, billService);
        dialog.setListener(new AddToBillOTPBottomSheetDialog.OnOtpSubmitListener() {
            @Override
            public void onOtpVerified(String billId) {
                submitPayment(paymentMethod, paymentCode, billId);
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the current selection to the stylist screen and waits for request code 134.
     */
    @OnClick(R.id.btn_add_more_service)
    public void onClickAddMore(View view) {
        Intent intent = new Intent(this, StylistProfileActivity.class);
        intent.putExtra("CATEGORY", categoryId);
        intent.putExtra("STYLIST", stylist);
        intent.putExtra("TREATMENT_LIST", treatments);
        intent.putExtra("ARG_IS_STYLIST_PROFILE", false);
        startActivityForResult(intent, 134);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 134 with result 4004 and data present. It replaces the
        // selection and re-requests as init, which rebinds the header but leaves the payment list
        // alone once a gateway is selected.
        if (requestCode == 134 && resultCode == 4004 && data != null) {
            ArrayList<ServiceItem> treatments = data.getParcelableArrayListExtra("TREATMENT_ITEM");
            this.treatments = treatments;
            requestSummary("", this.treatments, paymentMethod, paymentCode, true);
        }
    }
}
