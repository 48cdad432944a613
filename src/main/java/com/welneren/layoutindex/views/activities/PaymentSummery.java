/*
 * Fetches the booking for an invoice number and shows the result. launch carries the number in the
 * intent, and initDependencies builds the request service, hides the bottom button and the back
 * button, and calls fetchSummery. On success showSummery fills the banner and, when the payment
 * succeeded, adds a row for each purchase item; it also logs an analytics event. On error a toast
 * shows the message. In both cases the bottom button appears, and pressing it or back opens the
 * home screen.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.ThankYouDetailsView;
import com.welneren.layoutindex.views.customviews.ThankYouSummeryBannerView;
import com.welneren.layoutindex.views.customviews.ThankYouSummeryBottomButtonView;

import unnamed.AuthRequestService;
import unnamed.InvoiceRequest;
import unnamed.TicketPurchaseResponse;

public class PaymentSummery extends BaseActivity {

    @BindView(R.id.view_summery_banner)
    ThankYouSummeryBannerView bannerView;
    @BindView(R.id.layout_details)
    LinearLayout linearLayout;
    @BindView(R.id.view_summery_btn)
    ThankYouSummeryBottomButtonView btnView;
    @BindView(R.id.btn_left_back)
    ImageButton cabIbBack;
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    private AuthRequestService paymentApi;
    private String invoiceNumber;

    /**
     * Does nothing; initDependencies also hides the back button, so leaving goes through the
     * bottom button or the system back key.
     */
    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
    }

    @OnClick(R.id.btn_thank_you)
    public void onClickHome(View view) {
        // Routes through onBackPressed so the bottom button and the system back key both open the
        // home screen.
        onBackPressed();

    }


    public static void launch(Context context, String bookingCode) {

        Intent intent = new Intent(context, PaymentSummery.class);
        // The key must match the one initDependencies reads.
        intent.putExtra("INVOICE_NUMBER", bookingCode);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_summery);
        ButterKnife.bind(this);
        initDependencies();
    }

    private void initDependencies() {
        paymentApi = new AuthRequestService(this,
                apiService);
        invoiceNumber = getIntent().getStringExtra("INVOICE_NUMBER");

        btnView.setButtonValue("Home");
        // INVISIBLE rather than GONE keeps the button's space in the layout while the booking
        // loads; both callbacks make it visible again.
        btnView.setVisibility(View.INVISIBLE);
        cabIbBack.setVisibility(View.GONE);
        fetchSummery(invoiceNumber);


    }

    private void fetchSummery(String invoiceNumber) {

        InvoiceRequest invoiceRequest = new InvoiceRequest();
        invoiceRequest.userKey = sessionManager.getUserDetails().userId;
        invoiceRequest.invoiceNumber = invoiceNumber;
        invoiceRequest.device = "android";

        showProgress();

        paymentApi.getBooking(userToken, invoiceRequest, new AuthRequestService.Callbacks.ContactCallback() {
            @Override
            public void onSuccess(TicketPurchaseResponse response) {
                // showSummery catches its own exceptions, so a malformed response still reaches
                // hideProgress and the visible button.
                showSummery(response);
                hideProgress();
                btnView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message, int errorCode) {
                hideProgress();
                showShortToast(message);
                btnView.setVisibility(View.VISIBLE);
            }
        });

    }

    private void showSummery(TicketPurchaseResponse response) {
        // Any exception here, such as a missing part of the response or an unparsable price, ends
        // in one toast. Views changed before the failure stay as they are.
        try {
            abTextTitle.setText("PAYMENT SUMMARY");

            bannerView.setResult(response.getData().getPurchaseMessage().getMainTitle(),response.getData().getPurchaseMessage().getSub(),response.getData().getPaymentStatus());

            // Detail rows are added only for a successful payment; both branches log the event
            // with the payment status as the last argument.
            if (response.getData().getPaymentStatus()) {

                for (int i = 0; i < response.getData().getPurchaseInfo().size(); i++) {

                    ThankYouDetailsView tyView = new ThankYouDetailsView(this);
                    tyView.bind(response.getData().getPurchaseInfo().get(i).getLabel(), response.getData().getPurchaseInfo().get(i).getValue(),response.getData().getPurchaseInfo().get(i).getDataType());
                    linearLayout.addView(tyView);

                }

                // Commas are stripped before parsing, so "1,250.00" becomes 1250.0; any other
                // non-numeric text throws NumberFormatException, which the catch below handles.
                logAddToCartWithFlag(response.getData().getAnalyticsData().getEventName(),
                        response.getData().getAnalyticsData().getTicketQuantity(),
                        Double.parseDouble(response.getData().getAnalyticsData().getTicketPrices().replace(",", "")),
                        response.getData().getAnalyticsData().getPaymentMethod(),
                        true);

            } else {
                logAddToCartWithFlag(response.getData().getAnalyticsData().getEventName(),
                        response.getData().getAnalyticsData().getTicketQuantity(),
                        Double.parseDouble(response.getData().getAnalyticsData().getTicketPrices().replace(",", "")),
                        response.getData().getAnalyticsData().getPaymentMethod(),
                        false);

            }

        } catch (Exception e) {
            showShortToast("Unable to load payment summary");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, opens the home screen with the stored user id and two
        // empty strings.
        HomeActivity.launch(context, sessionManager.getUserDetails().userId, "", "");
    }
}
