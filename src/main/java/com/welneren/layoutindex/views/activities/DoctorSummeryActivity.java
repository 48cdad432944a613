/*
 * Shows the payment summary for a doctor appointment: it loads price details, lets the user pick a
 * payment method and apply or remove a promo code, then submits the booking for payment.
 * readIntentExtras, reached from onCreate through setupViews, starts the first loadSummary. Each
 * later change (method picked, promo applied or removed, retry) calls loadSummary again, whose
 * callback updates the promo state and then calls bindSummary to redraw. onClickPayNow picks a
 * path by payment id, either straight to submitPayment or through dialogs that first collect extra
 * data, and the submit response decides which screen opens next. The fields paymentId, promoCode,
 * promoStatus and appliedPromoCode carry state between these calls.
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
import com.welneren.layoutindex.views.adapters.PaymentTypeAdapter;
import com.welneren.layoutindex.views.customviews.PriceSummaryView;
import com.welneren.layoutindex.views.dailogs.AddPromoCodeBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.AddToBillCodeBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.AddToBillOTPBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.FrimiBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.AuthRetryRequester;
import unnamed.BookingFormRequest;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.DoctorAppointmentRequest;
import unnamed.AppointmentDetailsResponse;
import unnamed.InvoiceDetailResponse;
import unnamed.SelectableEntry;
import unnamed.StartOffsetDecoration;

/**
 * Uses sessionManager, user, userToken, apiService, context and the progress, toast and message
 * helpers without declaring them, so they come from BaseActivity.
 */
public class DoctorSummeryActivity extends BaseActivity {

    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    @BindView(R.id.btn_left_back)
    ImageButton cabIbBack;

    @BindView(R.id.layout_price_derails)
    LinearLayout layoutPriceDerails;

    @BindView(R.id.btn_add_promo_code)
    Button btnAddPromoCode;

    @BindView(R.id.txt_doctor_name)
    TextView txtDoctorName;

    @BindView(R.id.txt_doctor_type)
    TextView txtDoctorType;

    @BindView(R.id.txt_hospital_name)
    TextView txtHospitalName;

    @BindView(R.id.txt_hospital_address)
    TextView txtHospitalAddress;

    @BindView(R.id.txt_patient_name)
    TextView txtPatientName;

    @BindView(R.id.txt_nationality)
    TextView txtNationality;

    @BindView(R.id.txt_contact)
    TextView txtContact;

    @BindView(R.id.txt_email)
    TextView txtEmail;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.txt_available_number_data)
    TextView txtAvailableNumberData;

    @BindView(R.id.txt_patient_name_data)
    TextView txt_patient_name_data;

    @BindView(R.id.txt_contact_data)
    TextView txt_contact_data;

    @BindView(R.id.txt_nationality_data)
    TextView txt_nationality_data;

    @BindView(R.id.txt_nic)
    TextView txt_nic;

    @BindView(R.id.txt_nic_data)
    TextView txt_nic_data;

    @BindView(R.id.txt_email_data)
    TextView txt_email_data;

    @BindView(R.id.btn_pay_now)
    Button btnPayNow;

    /**
     * Built in initDecorations, which onCreate runs before setupViews, so they exist by the time
     * setupPaymentRecycler adds them to the list.
     */
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;

    private String appointmentId;
    /**
     * Id of the selected payment method, kept as a string. It starts from the intent, is replaced
     * on each adapter selection, and goes into both the summary request and the payment request.
     */
    private String paymentId;
    /**
     * Promo code entered by the user but not yet confirmed. appliedPromoCode holds the one a
     * successful summary accepted, and only that one is sent with the payment.
     */
    private String promoCode;
    private String paymentName;
    /**
     * Filled only from the dialog for method "20" and copied into the payment request for that
     * method.
     */
    private String frimiNumber;
    private String frimiCode;

    List<SelectableEntry> paymentMethods;
    private AuthRetryRequester summaryApi;
    private AuthRequestService paymentApi;
    private PaymentTypeAdapter paymentTypeAdapter;
    /**
     * Set when the user picks a method and reset by the next summary callback, which uses it to
     * clear any promo state.
     */
    private boolean paymentMethodChanged = false;

    private String appliedPromoCode;
    /**
     * Holds "" before the first summary, "false" when no promo is applied and "true" when one is,
     * and onClickPromoCode reads it to choose between adding and removing a promo.
     */
    String promoStatus = "";
    /**
     * Once true, bindSummary stops replacing the adapter's method list on later loads.
     */
    private boolean paymentMethodSelected = false;

    private String doctorType;
    /**
     * Total from the analytics part of the latest summary, as text that may contain thousands
     * separators.
     */
    private String totalAmount;
    private Boolean canBook;

    private ArrayList<String> doctorTypes = new ArrayList<>();

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    @BindView(R.id.layout_container)
    RelativeLayout layout_container;


    /**
     * Waits 300 ms and then animates alpha from 0 to 1 over 500 ms, so the view keeps its current
     * alpha until the delay ends.
     */
    private void fadeIn(final View v) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0, 1);
                fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        v.setAlpha(value);
                    }
                });
                fadeAnimator.setDuration(500);
                // With a repeat count of 0 the animation plays once and the repeat mode has no
                // effect.
                fadeAnimator.setRepeatMode(ValueAnimator.RESTART);
                fadeAnimator.setRepeatCount(0);
                fadeAnimator.start();
            }
        }, 300);

    }

    /**
     * Runs after a successful load that the user did not trigger, and swaps any error panel for
     * the main content.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);

    }

    /**
     * Both error views make exactly one of the three containers visible and fade only that one in.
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
     * Reloads with isClicked false, so no progress indicator is shown and a success goes through
     * initDependencies to show the content again. Both error panels are made transparent so that
     * the next panel shown fades in from zero.
     */
    @OnClick
    public void onTryAgain(View v) {
        loadSummary(promoCode, paymentId, false);
        layout_network_error_container.setAlpha(0f);
        layout_technical_error_container.setAlpha(0f);
    }

    @OnClick
    public void onClickPayNow(View v) {
        // canBook comes from the latest summary bound in bindSummary.
        if (canBook) {
            // "20" pays with Frimi, "200" adds the amount to the bill
            if ("20".equals(paymentId)) {
                showFrimiDialog();
            } else if ("200".equals(paymentId)) {
                showAddToBillCodeDialog();
            } else {
                // Disabled so a second tap cannot send the booking twice. Only submitPayment's
                // error callback enables it again, and the dialog paths leave it enabled.
                btnPayNow.setEnabled(false);
                btnPayNow.setClickable(false);
                submitPayment("");
            }
        } else {
            showShortToast("Cannot book now");
        }
    }

    /**
     * Either callback submits with whatever it has just stored and ignores null or empty input.
     * Each callback sets only one of the two fields, so the other keeps its earlier value, which
     * is null until it has been set.
     */
    private void showFrimiDialog() {
        FrimiBottomSheetDialog dialog = FrimiBottomSheetDialog.newInstance();
        dialog.setListener(new FrimiBottomSheetDialog.FrimiSubmitListener() {
            @Override
            public void onIdSubmitted(String idNumber) {
                if (idNumber != null && !"".equals(idNumber)) {
                    frimiNumber = idNumber;
                    submitPayment("");
                }
            }

            @Override
            public void onMobileSubmitted(String mobile) {
                if (mobile != null && !"".equals(mobile)) {
                    frimiCode = mobile;
                    submitPayment("");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * mobileOtpId is only sent for method "200" (add to bill). Other methods pass "". The selected
     * method id goes into both payment and paymentGateway.
     */
    private void submitPayment(String mobileOtpId) {
        // Also logs an add-to-cart event before the request goes out. A success finishes this
        // activity after opening the next screen, and an error keeps the user here.
        BookingFormRequest paymentRequest = new BookingFormRequest();
        paymentRequest.device = "android";
        paymentRequest.appointmentId = appointmentId;
        paymentRequest.payment = paymentId;
        paymentRequest.paymentGateway = paymentId;
        paymentRequest.userKey = sessionManager.getSession().getId();
        paymentRequest.source = "doc_nine_nine";
        paymentRequest.promoCode = appliedPromoCode;
        paymentRequest.appVersion = "3.9";
        if ("20".equals(paymentId)) {
            paymentRequest.frimiId = frimiNumber;
            paymentRequest.frimiMobile = frimiCode;
        } else if ("200".equals(paymentId)) {
            paymentRequest.setMobileOtpId(mobileOtpId);
        }
        showProgress();
        // Commas are removed before parsing, so a total of "1,250.00" is logged as 1250.0.
        logAddToCart(doctorType, 1L, Double.parseDouble(totalAmount.replace(",", "")), paymentName);
        paymentApi.addEventForm(userToken, paymentRequest, new AuthRequestService.Callbacks.ImageCallback() {
            @Override
            public void onSuccess(InvoiceDetailResponse response) {
                hideProgress();
                // Checked in order: a non-empty form opens the gateway screen with that form;
                // otherwise a page of "payment_processing" opens the processing screen with the
                // response message; otherwise the invoice summary opens with the invoice number.
                // Each branch finishes this activity so Back does not return to it.
                if (!"".equals(response.getData().getForm()) && response.getData().getForm() != null) {
                    PaymentGatewayActivity.launch(context, response.getData().getForm(), "doc_nine_nine");
                    finish();
                } else if ("payment_processing".equals(response.getData().getPage())) {
                    FrimiPaymentActivity.launch(context, response.getMessage());
                    finish();
                } else {
                    PaymentSummery.launch(context, response.getData().getInvoiceNumber());
                    finish();

                }

            }

            @Override
            public void onError(String message, int code) {
                // Enabling the button again lets the user retry. The message sheet is shown only
                // while the activity is not finishing.
                btnPayNow.setEnabled(true);
                btnPayNow.setClickable(true);
                hideProgress();
                if (message != null && !isFinishing()) {
                    showMessageSheet(message);
                }
            }
        });
    }

    @OnClick
    public void onClickBack(View v) {
        onBackPressed();
    }

    @OnClick
    public void onClickPromoCode(View v) {
        // Any status other than "false" or "" means a promo is applied, so the button removes it.
        // Otherwise it opens the entry dialog.
        if (promoStatus != "false" && promoStatus != "") {
            removePromoCode();
            btnAddPromoCode.setText("ADD PROMO CODE");
            btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
            btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
        } else {
            AddPromoCodeBottomSheetDialog dialog = AddPromoCodeBottomSheetDialog.newInstance();
            dialog.setListener(new AddPromoCodeBottomSheetDialog.PromoApplyListener() {
                @Override
                public void onPromoApplied(String promoCodeId) {
                    // The entered code becomes pending and is reloaded with isClicked true, so a
                    // progress indicator is shown. The callback marks it applied only if
                    // promoStatus is "false".
                    promoCode = promoCodeId;
                    loadSummary(promoCode, paymentId, true);
                }
            });
            dialog.show(getSupportFragmentManager(), "tag");
        }
    }

    /**
     * The reload passes an empty code, so the callback's else branch sets promoStatus back to
     * "false" and clears appliedPromoCode. The "true" set here lasts only until that callback
     * runs.
     */
    private void removePromoCode() {
        this.promoCode = "";
        this.promoStatus = "true";
        loadSummary("", paymentId, true);
        Toast.makeText(getApplicationContext(), "Remove Promo code", Toast.LENGTH_LONG).show();
    }

    /**
     * The three extra keys must match those read in readIntentExtras.
     */
    public static void start(Context context, String appointmentId, String paymentId, String paymentName) {
        Intent intent = new Intent(context, DoctorSummeryActivity.class);
        intent.putExtra("APPOINTMENT_ID", appointmentId);
        intent.putExtra("PAYMENT_ID", paymentId);
        intent.putExtra("PAYMENT_NAME", paymentName);
        context.startActivity(intent);
    }

    /**
     * The order matters: views must be bound before any field is used, decorations must exist
     * before the recycler is set up, and setupViews ends by starting the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_summery);
        ButterKnife.bind(this);
        initDecorations();
        setupViews();
    }

    private void setupViews() {
        abTextTitle.setText("PAYMENT SUMMARY");

        // paymentApi serves the payment submit and is also handed to both add-to-bill dialogs.
        // summaryApi serves only price details.
        paymentApi = new AuthRequestService(this, apiService);
        summaryApi = new AuthRetryRequester(this, apiService);
        setupPaymentRecycler();
        readIntentExtras();
    }

    /**
     * Picking a method marks it changed, drops any pending promo and reloads the summary with a
     * progress indicator. The callback then resets the promo button.
     */
    private void setupPaymentRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPaymentMethod.setLayoutManager(layoutManager);
        paymentMethods = new ArrayList<>();
        paymentTypeAdapter = new PaymentTypeAdapter(context, new PaymentTypeAdapter.PaymentTypeListener() {
            @Override
            public void onPaymentTypeSelected(String typeId, String typeName) {
                paymentMethodChanged = true;
                paymentId = typeId;
                paymentMethodSelected = true;
                promoCode = "";
                paymentName = typeName;
                loadSummary(promoCode, paymentId, true);
            }
        });

        rvPaymentMethod.addItemDecoration(startOffsetDecoration);
        rvPaymentMethod.addItemDecoration(endOffsetDecoration);
        rvPaymentMethod.addItemDecoration(dividerDecoration);

        rvPaymentMethod.setAdapter(paymentTypeAdapter);
    }

    /**
     * The layout manager and list set here are replaced by new instances in setupPaymentRecycler.
     */
    private void initDecorations() {
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_8));
        startOffsetDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset_16));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPaymentMethod.setLayoutManager(layoutManager);
        paymentMethods = new ArrayList<>();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        appointmentId = intent.getStringExtra("APPOINTMENT_ID");

        paymentId = intent.getStringExtra("PAYMENT_ID");
        // The name is read back as a Serializable and converted with String.valueOf, so a missing
        // extra becomes the text "null".
        paymentName = String.valueOf(getIntent().getSerializableExtra("PAYMENT_NAME"));

        // promoCode is still null at this point, so the first callback takes the no-promo branch
        // and sets promoStatus to "false".
        loadSummary(promoCode, paymentId, false);
    }

    /**
     * The promoCode parameter hides the field of the same name. The callback reads the field
     * explicitly through DoctorSummeryActivity.this to decide the promo state.
     */
    private void loadSummary(String promoCode, String paymenId, boolean isClicked) {

        DoctorAppointmentRequest orderData = new DoctorAppointmentRequest(user.getId());
        orderData.appointmentId = appointmentId;
        orderData.userKeyText = user.getId();
        orderData.payment = paymentId;
        orderData.paymentMethod = paymentId;
        orderData.promoCode = promoCode;

        // Only loads the user triggered show progress, and the callback hides it again under the
        // same flag.
        if (isClicked) {
            showProgress();
        }

        summaryApi.getPriceDetails(userToken, orderData, new AuthRetryRequester.Callbacks.ReportCallback() {
            @Override
            public void onReport(AppointmentDetailsResponse report) {
                totalAmount = report.getData().getAnalyticsData().getTotalGa();
                if (!paymentMethodChanged) {
                    // Example: after a first load promoStatus is "false". The user enters X, the
                    // summary succeeds, appliedPromoCode becomes X, promoStatus becomes "true" and
                    // the button switches to its remove look.
                    if (DoctorSummeryActivity.this.promoCode != null && !"".equals(DoctorSummeryActivity.this.promoCode) && "false".equals(promoStatus)) {
                        if ("".equals(report.getMessage())) {
                            report.getMessage();
                        }
                        appliedPromoCode = DoctorSummeryActivity.this.promoCode;
                        promoStatus = "true";
                        btnAddPromoCode.setText("PROMO APPLIED  x");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.edt_hint_color));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.remove_promo_border_color));
                    } else {
                        appliedPromoCode = "";
                        promoStatus = "false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }

                } else {
                    // After a method change the button and status are reset, and appliedPromoCode
                    // is cleared.
                    appliedPromoCode = "";
                    // After a method change promoCode has been set to "", not null, so this reset
                    // runs.
                    if (DoctorSummeryActivity.this.promoCode != null) {
                        promoStatus = "false";
                        btnAddPromoCode.setText("ADD PROMO CODE");
                        btnAddPromoCode.setTextColor(getResources().getColor(R.color.app_dark_purple3));
                        btnAddPromoCode.setBackground(getResources().getDrawable(R.drawable.bg_bubble_purple_normal));
                    }
                }
                // Cleared here so that the next reload goes through the promo branch above.
                if (paymentMethodChanged) {
                    paymentMethodChanged = false;
                }
                if (isClicked) {
                    // A user-triggered reload waits 400 ms before binding and hiding progress.
                    // promoStatus is read when the runnable runs. Other loads bind at once and
                    // bring the content into view.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bindSummary(report, promoStatus);
                            hideProgress();
                        }
                    }, 400);
                } else {
                    bindSummary(report, promoStatus);
                    initDependencies();
                }
            }

            @Override
            public void onReportError(String message, int code) {
                // Matches the showProgress call made for loads the user triggered.
                if (isClicked) {
                    hideProgress();
                }
                // 199 shows the network panel, 204 shows the server message, and 500 shows the
                // technical panel. 204 and other codes make the error panels opaque again, after a
                // retry has made them transparent.
                switch (code) {
                    case 199:
                        showNetworkError();
                        break;
                    case 204:
                        showMessageSheet(message);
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
     * Refills every text view and the price rows from the response on each load. The method list
     * is rebuilt only until the user has picked a method.
     */
    private void bindSummary(AppointmentDetailsResponse summary, String promoStatus) {
        this.doctorTypes.clear();
        canBook = summary.getData().getCanBook();
        for (int j = 0; j < summary.getData().getSpecializations().size(); j++) {
            this.doctorTypes.add(summary.getData().getSpecializations().get(j).getName());
        }
        // List.toString gives text such as "[A, B]", and removing the brackets leaves "A, B". An
        // empty list gives "".
        String strType = this.doctorTypes.toString().replace("[", "").replace("]", "").replace("", "");
        doctorType = strType;
        txtDoctorType.setText(strType);
        txtDoctorName.setText(summary.getData().getDoctorName());
        txtHospitalName.setText(summary.getData().getHospitalName());
        // Each address line is trimmed and the two are joined with one space.
        txtHospitalAddress.setText(summary.getData().getHospitalAddress01().trim() + " " + summary.getData().getHospitalAddress02().trim());
        date.setText(summary.getData().getAppointmentDate());
        time.setText(summary.getData().getAppointmentTime());
        txt_patient_name_data.setText(summary.getData().getPatientName());
        txt_contact_data.setText(summary.getData().getPatientMobile());
        txt_email_data.setText(summary.getData().getPatientEmail());
        // Concatenating with "" turns the value into text before it is set.
        txtAvailableNumberData.setText("" + summary.getData().getNextPatient());


        // Country "1", "2" and "200" each set the nationality text. "2" and "200" also relabel the
        // id field as passport. Any other value leaves these views as they were.
        if ("1".equals((summary.getData().getCountry()))) {
            txt_nationality_data.setText("Sri Lankan");
        }

        if ("2".equals((summary.getData().getCountry()))) {
            txt_nationality_data.setText("Maldivians");
            txt_nic.setText("Passport no");
        }

        if ("200".equals((summary.getData().getCountry()))) {
            txt_nationality_data.setText("Other Foreign");
            txt_nic.setText("Passport no");
        }

        // Shows the NIC if the response has one, otherwise the passport number.
        if (!summary.getData().getPatientNic().isEmpty()) {
            txt_nic_data.setText(summary.getData().getPatientNic());
        } else {
            txt_nic_data.setText(summary.getData().getPatientPassport());
        }

        if (!paymentMethodSelected) {
            paymentMethods.clear();
            for (int i = 0; i < summary.getData().getPaymentMethods().size(); i++) {
                // Ids are converted to strings so they match the string paymentId that other code
                // compares with "20" and "200".
                paymentMethods.add(new SelectableEntry(summary.getData().getPaymentMethods().get(i).getId().toString(), summary.getData().getPaymentMethods().get(i).getName(),
                        summary.getData().getPaymentMethods().get(i).getIcon()));
            }
            paymentTypeAdapter.setPaymentTypes(paymentMethods);
        }

        // Cleared first so that repeated loads do not stack duplicate price rows. One
        // PriceSummaryView is added per price entry.
        layoutPriceDerails.removeAllViews();

        for (int i = 0; i < summary.getData().getPrices().size(); i++) {
            PriceSummaryView sumView = new PriceSummaryView(this);
            sumView.setValues(summary.getData().getPrices().get(i).getLabel(), String.valueOf(summary.getData().getPrices().get(i).getValue()));
            layoutPriceDerails.addView(sumView);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The add-to-bill flow runs in three steps: this dialog takes a code for the user's mobile
     * number, the OTP dialog verifies it, and submitPayment sends the verified OTP id. A null or
     * empty code stops the flow here.
     */
    private void showAddToBillCodeDialog() {
        AddToBillCodeBottomSheetDialog dialog = AddToBillCodeBottomSheetDialog.newInstance(user.getMobileNumber(), userToken, paymentApi);
        dialog.setListener(new AddToBillCodeBottomSheetDialog.OnBillCodeAddedListener() {
            @Override
            public void onCodeAdded(String code) {
                if (code != null && !"".equals(code)) {
                    showAddToBillOtpDialog(code);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    private void showAddToBillOtpDialog(String code) {
        AddToBillOTPBottomSheetDialog dialog = AddToBillOTPBottomSheetDialog.newInstance(code, userToken, paymentApi);
        dialog.setListener(new AddToBillOTPBottomSheetDialog.OnOtpSubmitListener() {
            @Override
            public void onOtpVerified(String otpId) {
                // The only path on which submitPayment receives a non-empty mobileOtpId.
                submitPayment(otpId);
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }
}
