/*
 * Shows the current user's promo code and redeemed-coupon count, and lets them share an invite
 * message that contains the code. onCreateView binds the views, then initService takes the host
 * activity from the attached context and calls loadInvite. On success, the fetch callback fills in
 * the code and count and reveals the scroll content; the 199 and 500 errors switch to a network or
 * technical error panel instead. The three show methods keep one of the three containers visible
 * and fade it in. The retry buttons reload and hide both panels, and shareInviteLink inserts
 * whatever promoCode the last successful load stored.
 */
package com.welneren.layoutindex.views.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import unnamed.AppShareResponse;
import unnamed.AuthRequestService;
import unnamed.BaseFragment;
import unnamed.UserRequest;

public class InviteFriendFragment extends BaseFragment{
    /**
     * ButterKnife assigns these bound views in onCreateView and sets them back to null on unbind,
     * so they are usable only while the view exists.
     */
    @BindView(R.id.edt_promo_code)
    EditText edtPromoCode;
    @BindView(R.id.txt_coupons)
    TextView txtCoupons;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.scroll_container)
    ScrollView scroll_container;
    /**
     * Set in initService by casting the attached context, so the host must be a BaseActivity; its
     * sessionManager, apiService and userToken feed every request and login check.
     */
    BaseActivity activity;

    private AuthRequestService inviteService;
    /**
     * Written only by showInviteData after a successful fetch, and read by shareInviteLink.
     */
    private String promoCode;
    /**
     * Stored in onAttach, which runs before onCreateView, so initService can rely on it.
     */
    private Context context;

    // Fades the given view in after a short delay.
    private void fadeIn(final View view) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Alpha runs from 0 to 1 over 500 ms, starting 300 ms after the call; for example,
                // at 250 ms into the animation the default interpolator gives alpha 0.5.
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                        float progress = (Float) updatedAnimation.getAnimatedValue();
                        view.setAlpha(progress);
                    }
                });
                fadeAnim.setDuration(500);
                fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                // A repeat count of 0 makes it play once, so the restart mode never applies.
                fadeAnim.setRepeatCount(0);
                fadeAnim.start();
            }
        }, 300);
    }


    /**
     * Each show method hides the other two containers first, so only one is visible before its
     * fade starts.
     */
    private void showContent() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        scroll_container.setVisibility(View.VISIBLE);

        fadeIn(scroll_container);
    }

    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        scroll_container.setVisibility(View.GONE);

        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        scroll_container.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);

    }

    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        loadInvite();
        // The fetch is asynchronous, so the panels are made transparent right after the request is
        // sent, so a panel shown later fades in from invisible rather than flashing opaque.
        layout_network_error_container.setAlpha(0f);
        layout_technical_error_container.setAlpha(0f);
    }

    @OnClick(R.id.btn_invite)
    public void onClickInviteFriend(View view) {
        // With no current user, a login sheet appears instead of the share chooser, and touching
        // outside it does not dismiss it.
        if (activity.sessionManager.getCurrentUser() == null || "".equals(activity.sessionManager.getCurrentUser())) {
            UserLoginBottomSheetDialog userLoginErrorDialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO INVITE FRIEND");
            userLoginErrorDialog.setCanceledOnTouchOutside(false);
            userLoginErrorDialog.show();
        } else {
            shareInviteLink();
        }
    }

    private void shareInviteLink() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);


        sendIntent.setType("text/plain");
        // If the task is later reset, the activity chosen from the chooser is cleared from it.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Sri Lanka’s most trending app and receive 10% off bus, event and movie tickets. Use code \n " +
                promoCode + " to claim your discount today. Download app https://www.ticketapp.example/download-app");
        // The chooser asks the user for a target on every share, even if a default app is set for
        // text/plain.
        startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }


    /**
     * Takes no arguments; all data is loaded after the view is created.
     */
    public static InviteFriendFragment newInstance() {
        InviteFriendFragment fragment = new InviteFriendFragment();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        ButterKnife.bind(this, view);
        // This runs on every view creation, so a recreated view fetches the invite data again.
        initService();
        return view;
    }

    private void initService() {
        activity = (BaseActivity) this.context;
        inviteService = new AuthRequestService(getContext(), activity.apiService);
        loadInvite();
    }

    private void loadInvite() {
        UserRequest userRequest = new UserRequest();
        // Requires a logged-in user, because userKey is read from the current user. Without one
        // nothing is fetched.
        if (activity.sessionManager.getCurrentUser() == null) {
            return;
        }
        userRequest.userKey = activity.sessionManager.getCurrentUser().userKey;
        // The request sends the activity's user token together with the user's key; the callback
        // updates the screen according to the outcome.
        inviteService.fetchCount(activity.userToken, userRequest, new AuthRequestService.Callbacks.CountCallback() {
            @Override
            public void onSuccess(AppShareResponse appShareResponse) {
                showInviteData(appShareResponse);
                showContent();
            }

            @Override
            public void onError(String message, int errorCode) {
                // 199 shows the network panel, 500 shows the technical panel, and 204 shows a toast
                // and makes the error panels opaque again. Other codes leave the screen as it is.
                switch (errorCode) {
                    case 199:
                        showNetworkError();
                        break;
                    case 204:
                        activity.showShortToast(message);
                        layout_network_error_container.setAlpha(1f);
                        layout_technical_error_container.setAlpha(1f);
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                }
            }
        });
    }

    /**
     * The coupon text includes the redeem count as returned, for example, 3 gives "You’ve already
     * earned 3 coupons".
     */
    private void showInviteData(AppShareResponse appShareResponse) {
        promoCode = appShareResponse.getAppShare().getUserPromoCode();
        edtPromoCode.setText(promoCode);
        txtCoupons.setText("You’ve already earned " + appShareResponse.getNumAppShareRedeems() + " coupons");
    }
}
