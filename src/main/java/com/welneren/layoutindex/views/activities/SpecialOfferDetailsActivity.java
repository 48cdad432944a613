/*
 * Shows one special offer fetched by id and lets the user open its business or redeem it. initData
 * reads the intent extras and starts loadOfferDetails. Its callback replaces the offer field,
 * fills the views, and makes one of three panels visible (content, network error or technical
 * error), each fading in. Redemption goes through redeemVoucher when the offer's user-redeem flag
 * is "0" and the user is logged in; for any other flag value it goes through a bottom sheet that
 * calls redeemOffer. A successful voucher redemption sets redeemed, so leaving by back or the
 * header button returns the updated offer and search position to the caller.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;
import com.welneren.layoutindex.views.dailogs.SpecialOfferBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import unnamed.AuthRequestService;
import unnamed.DetailResponse;
import unnamed.BaseStatusResponse;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.Offer;
import unnamed.PromotionByIdRequest;
import unnamed.PromotionRequest;
import unnamed.SimpleStatusResponse2;
import unnamed.UserDataResponse;

public class SpecialOfferDetailsActivity extends BaseActivity implements UserLoginBottomSheetDialog.OnLoginConfirmListener {

    /**
     * Null until the details request succeeds; it then holds the fetched offer, which the click
     * handlers and finishWithResult read.
     */
    private Offer offer;
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    /**
     * Text form of the search-position extra: an int 3 arrives as "3", and a missing extra as
     * "null". finishWithResult returns it unchanged.
     */
    String searchPosition;
    @BindView(R.id.btn_left_back)
    ImageButton cabIbBack;
    @BindView(R.id.img_offer_banner)
    ImageView imgOfferBanner;
    @BindView(R.id.img_progress_view)
    LzImageProgressView imgProgressView;
    @BindView(R.id.txt_offer_name)
    TextView txtOfferName;
    @BindView(R.id.txt_redeem_count)
    TextView txtRedeemCount;
    @BindView(R.id.offer_description)
    TextView txtOfferDetails;
    @BindView(R.id.txt_business_name)
    TextView btnVisitBusiness;
    @BindView(R.id.btn_redeem)
    Button btnRedeem;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    /**
     * Read from the "id" extra; when it is null or empty, loadOfferDetails sends no request and
     * shows the technical panel instead.
     */
    private String offerId;
    /**
     * Never reassigned in this class, so finishWithResult always reports RESULT_OK.
     */
    private int resultCode = RESULT_OK;
    AuthRequestService offerService;
    /**
     * Set only after a successful voucher redemption; both back paths check it to decide whether
     * to return the offer.
     */
    private boolean redeemed = false;

    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms exactly once. During
     * the delay the view keeps its current alpha, and it drops to 0 on the first animation frame.
     */
    private void fadeIn(final View view){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.setAlpha((float) animation.getAnimatedValue());
                    }
                });
                animator.setDuration(500);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(0);
                animator.start();
            }
        },300);
    }

    /**
     * This and the two error variants each make exactly one of the three panels visible and fade
     * that one in.
     */
    private void showContainer() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

    private void showNetworkError(){
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError(){
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    /**
     * Requests the details again with the current user id and makes both error panels transparent;
     * the error callback restores their opacity for codes other than 199 and 500. Both try-again
     * buttons call this.
     */
    @OnClick
    public void onTryAgain(View view) {
        loadOfferDetails(getLoggedUserId());
        layout_network_error_container.setAlpha(0.0f);
        layout_technical_error_container.setAlpha(0.0f);
    }

    /**
     * Opens the business profile using the loaded offer's business id and name, with 0 as the last
     * argument.
     */
    @OnClick
    public void onClickVisitBusiness(View view) {
        com.welneren.layoutindex.views.activities.BusinessProfileActivity.start(this, offer.getBusinessId(),
                offer.getBusinessName(), 0);
    }

    @OnClick
    public void onClickRedeem(View view) {
        // Flag "0" leads to redemption or login; any other value, including null, opens the offer
        // sheet instead.
        if("0".equals(offer.getUserRedeem())){ //Not redeemed
            // A null or empty logged-in user gets a login sheet that touching outside cannot
            // dismiss, and no request is sent.
            if (sessionManager.getLoggedInUser() == null || "".equals(sessionManager.getLoggedInUser())) {
                UserLoginBottomSheetDialog dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO REDEEM THIS OFFER");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                redeemVoucher();
            }
        }else{
            SpecialOfferBottomSheetDialog dialog = SpecialOfferBottomSheetDialog.obtain(context, offer);
            dialog.setListener(new SpecialOfferBottomSheetDialog.OnOfferApplyListener() {
                @Override
                public void onOfferApply(Offer offer) {
                    redeemOffer(offer);
                }
            });
            dialog.show();
        }
    }

    /**
     * Returns the current user's id, or an empty string when there is no user or no id, so
     * requests never carry a null user key.
     */
    private String getLoggedUserId() {
        String userId = "";
        if (user != null) {
            userId = user.getUserId() != null ? user.getUserId() : "";
        }
        return userId;
    }

    /**
     * The progress indicator is hidden by the service callbacks. The logged-out branch shows the
     * login sheet and sends no request.
     */
    private void redeemOffer(Offer offer) {
        // Progress is shown before the login check, so the logged-out branch below has to hide it
        // again before returning.
        showProgress();
        PromotionRequest request = new PromotionRequest();
        if (sessionManager.getLoggedInUser() == null || "".equals(sessionManager.getLoggedInUser())) {
            UserLoginBottomSheetDialog dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO REDEEM THIS OFFER");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            hideProgress();
            return;
        } else {
            request.userKey = sessionManager.getLoggedInUser().getUserId();
            request.promotionId = offer.getId();
        }
        // Both callbacks hide progress. Success shows the server message in a sheet and failure
        // shows a toast; neither changes the offer or redeemed.
        offerService.resendPromo(userToken, request, new AuthRequestService.Callbacks.ChangeCallback() {
            @Override
            public void onSuccess(BaseStatusResponse response) {
                hideProgress();
                showMessageSheet(response.getMessage());
            }

            @Override
            public void onError(String message) {
                hideProgress();
                showShortToast(message);
            }
        });
    }

    /**
     * Expects a logged-in user, which onClickRedeem checks before calling; the session user is
     * dereferenced here without a null test.
     */
    private void redeemVoucher() {
        showProgress();
        PromotionRequest request = new PromotionRequest();
        request.userKey = sessionManager.getLoggedInUser().getUserId();
        request.promotionId = offer.getId();
        offerService.getPromotion(userToken, request, new AuthRequestService.Callbacks.ListCallback() {
            @Override
            public void onSuccess(SimpleStatusResponse2 response) {
                hideProgress();
                // Marking the button and setting the offer's flag to "1" sends later taps to the
                // offer sheet instead of this request. Setting redeemed makes leaving the screen
                // return the offer.
                btnRedeem.setBackgroundResource(R.color.app_black);
                btnRedeem.setText("REDEEMED");
                offer.setUserRedeem("1");
                redeemed = true;

            }

            @Override
            public void onError(String message, int statusCode) {
                hideProgress();
                showShortToast(message);
            }
        });
    }

    @OnClick
    public void onClickBack(View view) {
        // When redeemed, finishWithResult sets the result and finishes. The flag is then cleared,
        // so the onBackPressed call below does not set the result a second time.
        if (redeemed) {
            finishWithResult(offer);

        }
        redeemed = false;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Same result handling for the system back key; super.onBackPressed still runs after
        // finish.
        if (redeemed) {
            finishWithResult(offer);
        }
        redeemed = false;
        super.onBackPressed();
    }

    /**
     * Returns the offer under "search_result_item" and the position string under the key start
     * used for the position, e.g. "3".
     */
    private void finishWithResult(Offer offer) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("search_result_item", offer);
        returnIntent.putExtra("ARG_SEARCH_POSTION", searchPosition);
        setResult(resultCode, returnIntent);
        finish();
    }

    /**
     * The extra keys match those read in initData. The position is stored as an int and comes back
     * through getSerializableExtra as a boxed Integer.
     */
    public static void start(Context context, boolean isPush, String id,
                             Offer offer, int ivtem, String searchCode) {
        Intent intent = new Intent(context, SpecialOfferDetailsActivity.class);
        intent.putExtra("SPICAL_PUSH", isPush);
        intent.putExtra("id", id);
        intent.putExtra("ARG_SPECIAL_OFFERS", offer);
        intent.putExtra("ARG_SEARCH_POSTION", ivtem);
        intent.putExtra("SEARCH_CODE", searchCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run after setContentView and before initData, because initData and the
        // request callbacks use the bound views.
        setContentView(R.layout.activity_special_offer_details);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @param userId user key sent with the request
     * @description This method is to send the offerId whose details you want to to be retrieved
     */
    private void loadOfferDetails(String userId) {
        if(offerId == null || "".equals(offerId)){
            showTechnicalError();
        }else {

            PromotionByIdRequest request = new PromotionByIdRequest();
            request.promotionId = offerId;
            request.userKey = userId;
            offerService.fetchPage(userToken, request, new AuthRequestService.Callbacks.PageCallback() {
                @Override
                public void onSuccess(DetailResponse response) {
                    // The server copy replaces the offer field before the views are filled from
                    // it.
                    offer = response.getData();
                    populateViews();
                    showContainer();
                }

                @Override
                public void onError(String message, int statusCode) {
                    // Status 199 shows the network panel, 500 the technical panel, and 204 a toast.
                    // 204 and any other code make the panels opaque again, after a retry has made
                    // them transparent.
                    switch (statusCode){
                        case 199:
                            showNetworkError();
                            break;
                        case 500:
                            showTechnicalError();
                            break;
                        case 204:
                            showShortToast(message);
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
    }

    private void initData() {
        // The service has to exist before loadOfferDetails runs below.
        offerService = new AuthRequestService(this, apiService);
        String.valueOf(getIntent().getSerializableExtra("SPICAL_PUSH"));
        offerId = getIntent().getStringExtra("id");
        searchPosition = String.valueOf(getIntent().getSerializableExtra("ARG_SEARCH_POSTION"));
        loadOfferDetails(getLoggedUserId());
        // The intent's offer only sets the title while the request is pending. It is a local, so
        // the offer field stays null until the fetch succeeds, and populateViews later overwrites
        // the title.
        Offer offer = (Offer) getIntent().getSerializableExtra("ARG_SPECIAL_OFFERS");
        if (offer != null) {
            abTextTitle.setText(offer.getBusinessName());
        }

    }

    private void populateViews() {
        abTextTitle.setText(offer.getBusinessName());
        btnVisitBusiness.setText(offer.getBusinessName());
        // A null or empty image URL skips loading and shows the placeholder. A failed load shows
        // the placeholder too, while a successful one hides the progress view.
        if (offer.getImage() != null && !"".equals(offer.getImage())) {
            Picasso.with(this).load(offer.getImage()).into(imgOfferBanner, new Callback() {
                @Override
                public void onSuccess() {
                    imgProgressView.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    imgProgressView.setPlaceHolderVisible(View.VISIBLE);
                }
            });
        } else {
            imgProgressView.setPlaceHolderVisible(View.VISIBLE);
        }
        txtOfferName.setText(offer.getDisplayName());
        txtRedeemCount.setText("Vouchers Redeemed " + offer.getNumOfRedeem());
        txtOfferDetails.setText(offer.getDescription());
        // Only flag "1" restyles the button; other values leave it as the layout defines it.
        if ("1".equals(offer.getUserRedeem())) { //Redeemed
            btnRedeem.setBackgroundResource(R.color.app_black);
            btnRedeem.setText("REDEEMED");
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Banner size follows the configured aspect ratio: on a 1080 px wide screen with ratio
        // 1.5, the width is 1080 px and the height is round(1080 / 1.5) = 720 px.
        double imageAspectRatio = ((BaseActivity) this.context).sessionManager.getAppConfig().imageConfig.aspectRatio;
        int screenWidth = displaymetrics.widthPixels;
        int screenHeigth = (int) Math.round((double) screenWidth / imageAspectRatio);
        imgOfferBanner.getLayoutParams().width = screenWidth;
        imgOfferBanner.getLayoutParams().height = screenHeigth;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the request code initDependencies uses for the login screen; a result without
        // data is ignored.
        if (requestCode == 1003) {
            if (data == null) {
                return;
            }

            UserDataResponse user = (UserDataResponse) data.getSerializableExtra("ARG_USER_DATA");
            // Reloads the details with the returned user's key instead of the id getLoggedUserId
            // would give.
            if (user != null)
                loadOfferDetails(user.getUserKey());
            if (requestCode == 1003) {
                String editTextString = String.valueOf(data.getSerializableExtra("SEARCH_TITLE"));

            }

        }
    }

    @Override
    public void initDependencies() {
        // Opens the login screen for a result, with request code 1003 and an empty "ARG_LOGIN"
        // extra; onActivityResult handles the reply.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARG_LOGIN", "");
        startActivityForResult(intent, 1003);
    }
}
