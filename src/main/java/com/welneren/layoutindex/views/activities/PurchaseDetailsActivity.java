/*
 * Shows the details of one purchase, identified by an id passed in the launching intent. onCreate
 * binds the views, and initialize creates the request service, reads the id and calls
 * requestDetails, which shows progress and asks the service for the purchase. On success the
 * banner image is chosen from the source type, each returned data entry becomes either the QR
 * image or a summary row, and the content container fades in. On error the code decides which
 * error container, if any, is shown. Either retry button reruns the same request, and each show
 * method leaves one of the three containers visible and hides the other two.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;
import com.welneren.layoutindex.views.customviews.PurchaseSummaryView;

import unnamed.AuthRequestService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.InvoiceRequest2;
import unnamed.SourceListResponse;

public class PurchaseDetailsActivity extends BaseActivity {
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.btn_left_back)
    ImageButton cabIbBack;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.layout_details)
    LinearLayout layoutDetails;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.img_qr)
    ImageView imgQR;
    @BindView(R.id.img_progress_view)
    LzImageProgressView lzImageProgressView;
    @BindView(R.id.txt_label)
    TextView txtQRTitle;

    /**
     * Created in initialize from this activity and the inherited apiService; every detail request,
     * including retries, goes through it.
     */
    private AuthRequestService presenter;
    /**
     * Read once in initialize and sent as the invoice number on every request, including retries.
     */
    private String purchaseId;

    /**
     * Waits 300 ms on a Handler bound to the calling thread's looper, then animates alpha from 0
     * to 1 over 500 ms exactly once, since a repeat count of 0 makes the restart mode inert. The
     * animation always starts at 0, so a view already at alpha 1 drops to transparent when it
     * begins.
     */
    private void fadeInView(View view){
        Handler handler = new Handler();
        Runnable r = () -> {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(valueAnimator -> view.setAlpha((Float) valueAnimator.getAnimatedValue()));
            animator.setDuration(500);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(0);
            animator.start();
        };
        handler.postDelayed(r, 300);
    }

    /**
     * Called only after a successful response has been bound, so the content is filled before it
     * becomes visible.
     */
    private void initDependencies(){
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeInView(layout_container);
    }

    /**
     * Like the other two show methods, this hides the other containers before fading in its own,
     * so exactly one of the three is visible afterwards.
     */
    private void showNetworkError(){
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);
        fadeInView(layout_network_error_container);
    }

    private void showTechnicalError(){
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeInView(layout_technical_error_container);
    }

    /**
     * Reruns requestDetails, then drops both error containers to alpha 0, so whichever show method
     * the response triggers fades in from transparent instead of sitting at full opacity through
     * the 300 ms delay.
     */
    @OnClick({R.id.btn_network_try_again,R.id.btn_tech_try_again})
    public void onTryAgain(View view){
        requestDetails();
        layout_network_error_container.setAlpha(0f);
        layout_technical_error_container.setAlpha(0f);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Passes the id as a String extra under PURCHASE_ID. initialize reads it back with
     * getSerializableExtra and String.valueOf, so a launch without the extra yields the text
     * "null" as the id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PurchaseDetailsActivity.class);
        intent.putExtra("PURCHASE_ID", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        // Binding must come before initialize, which writes to abTextTitle and, through
        // requestDetails, to the other bound views.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        abTextTitle.setText("PURCHASE DETAILS");
        presenter = new AuthRequestService(this, apiService);
        purchaseId = String.valueOf(getIntent().getSerializableExtra("PURCHASE_ID"));
        requestDetails();
    }

    /**
     * Shows progress and builds an InvoiceRequest2 from the inherited user's key and purchaseId;
     * both callbacks hide progress before changing any view.
     */
    private void requestDetails(){
        showProgress();
        InvoiceRequest2 request = new InvoiceRequest2();
        request.userKey = user.userKey;
        request.invoiceNumber = purchaseId;

        presenter.getPurchaseDetails(userToken, request, new AuthRequestService.Callbacks.ProfileResultCallback() {
            @Override
            public void onSuccess(SourceListResponse response) {
                hideProgress();

                // Calling equals on the literal lets a null source type fall through; any type not
                // listed leaves the banner image as it was.
                if ("BUS".equals(response.getSourceType())){
                    imgBanner.setImageResource(R.drawable.ic_bus_details);
                }else if ("MOVIE".equals(response.getSourceType())){
                    imgBanner.setImageResource(R.drawable.ic_movie_details);
                }
                else if ("EVENT".equals(response.getSourceType())){
                    imgBanner.setImageResource(R.drawable.ic_event_details);
                }
                else if ("E_CHANNEL".equals(response.getSourceType())){
                    imgBanner.setImageResource(R.drawable.ic_doc_details);
                }
                else if ("SALON".equals(response.getSourceType())){
                    imgBanner.setImageResource(R.drawable.ic_salon_banner);
                }
                else if ("SPA".equals(response.getSourceType())){
                    imgBanner.setImageResource(R.drawable.ic_spa_banner);
                }

                // Rows are added before the container is made visible and faded in, so the content
                // appears already filled.
                populateDetails(response);
                initDependencies();
            }

            @Override
            public void onError(String error, int errorCode) {
                // 204 and codes other than 199 and 500 make the containers opaque again, after a
                // retry has made them transparent.
                hideProgress();
                // 199 shows the network error, 500 the technical error, 204 the returned message
                switch (errorCode){
                    case 199:
                        showNetworkError();
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    case 204:
                        showShortToast(error);
                        layout_network_error_container.setAlpha(1f);
                        layout_technical_error_container.setAlpha(1f);
                        break;
                    default:
                        layout_network_error_container.setAlpha(1f);
                        layout_technical_error_container.setAlpha(1f);
                        break;
                }
            }
        });
    }

    /**
     * Walks the data entries in order. An entry typed qr_image drives the QR image and its label,
     * and every other entry becomes a PurchaseSummaryView appended to layoutDetails with its
     * label, value and icon. Each entry's data type must be non-null, since equals is called on
     * it. Rows are only appended, so the layout gains one row per non-QR entry each time this
     * runs.
     */
    private void populateDetails(SourceListResponse response){

        for (int i=0; i < response.getData().size(); i++){
            if (response.getData().get(i).getDataType().equals("qr_image")){
                // A null or empty value hides the QR image and its label; a non-empty value is
                // loaded as an image by Picasso, with the progress view shown while it loads.
                if (response.getData().get(i).getValue()!=null) {
                    if (!response.getData().get(i).getValue().equals("")) {
                        imgQR.setVisibility(View.VISIBLE);
                        txtQRTitle.setVisibility(View.VISIBLE);
                        lzImageProgressView.setVisible(View.VISIBLE);
                        // On success the progress view is hidden; on failure it stays visible and
                        // shows its placeholder instead.
                        Picasso.with(context).load(response.getData().get(i).getValue()).into(imgQR, new Callback() {
                            @Override
                            public void onSuccess() {
                                lzImageProgressView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                lzImageProgressView.setPlaceHolderVisible(View.VISIBLE);
                            }
                        });
                    }else {
                        imgQR.setVisibility(View.GONE);
                        txtQRTitle.setVisibility(View.GONE);
                    }
                }else {
                    imgQR.setVisibility(View.GONE);
                    txtQRTitle.setVisibility(View.GONE);
                }
            }else {
                PurchaseSummaryView purchaseSummaryView = new PurchaseSummaryView(context);
                purchaseSummaryView.bind(response.getData().get(i).getLabel(),response.getData().get(i).getValue(),response.getData().get(i).getIcon());
                layoutDetails.addView(purchaseSummaryView);
            }
        }
    }
}
