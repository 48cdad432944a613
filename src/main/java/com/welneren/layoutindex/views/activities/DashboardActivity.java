/*
 * Shows the signed-in user's name, avatar and purchase list, fetched through AuthRequestService
 * when the screen is created, when a try-again button is pressed, and after a profile edit returns
 * result code 200. onCreate binds the views and then calls setUp, which builds the presenter
 * before the first loadPurchases, because loading depends on it. A successful fetch fills the
 * header and list and then switches to the main container. An error code selects one of two error
 * panels or a toast. Each show method leaves one of the three root containers visible and fades it
 * in from transparent.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.DashBoardPurchaseListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.UserPurchasesResponse;
import com.squareup.picasso.Picasso;
import unnamed.PurchaseItem;
import unnamed.UserRequest;

/**
 * Dashboard Activity shows the user's name, picture and list of purchases.
 */
public class DashboardActivity extends BaseActivity {

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.btn_left_back)
    ImageButton cabIbBack;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.include_toolbar)
    View includeToolbar;
    @BindView(R.id.rv_purchases_list)
    RecyclerView rvPurchasesList;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.btn_favourites)
    Button btnFavourites;
    @BindView(R.id.btn_edit)
    Button btnEdit;

    @BindView(R.id.txt_no_reservations)
    TextView txt_no_reservations;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    /**
     * Main content root; initDependencies, showNetworkError and showTechnicalError each set it or
     * one of the two error panels above to VISIBLE and the other two to GONE.
     */
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    /**
     * Created in setUp; loadPurchases dereferences it, so it must not run before onCreate has
     * finished setUp.
     */
    private AuthRequestService presenter;
    /**
     * Replaced with a new list on each successful non-empty load; it is not appended to.
     */
    private List<PurchaseItem> purchases;
    private DashBoardPurchaseListAdapter adapter;

    /**
     * Both error panels' buttons land here; the request starts first and the panels are then made
     * transparent, so a following showNetworkError or showTechnicalError fades its panel in again
     * from alpha 0.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        loadPurchases();
        layout_network_error_container.setAlpha(0.0f);
        layout_technical_error_container.setAlpha(0.0f);
    }

    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms, so the view starts
     * from fully transparent whatever its alpha was before.
     */
    private void fadeIn(final View v) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        v.setAlpha((float) animation.getAnimatedValue());
                    }
                });
                anim.setDuration(500);
                anim.setRepeatMode(ValueAnimator.RESTART);
                // A repeat count of 0 means the animation runs once, so the RESTART mode set above
                // has no effect.
                anim.setRepeatCount(0);
                anim.start();
            }
        }, 300);
    }

    /**
     * Runs only after a successful fetch; it hides both error panels and reveals the already
     * filled content container.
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

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Click listener for clicking on edit button.
     *
     * @param view {@link View}
     */
    @OnClick(R.id.btn_edit)
    public void onClickProfileEdit(View view) {
        // Request code 1008 is matched in onActivityResult to reload the dashboard after editing.
        startActivityForResult(new Intent(this, UserEditProfileActivity.class), 1008);
    }

    @OnClick(R.id.btn_purchase)
    public void onClickPurchase(View view) {
        // context, like apiService, sessionManager and userToken used below, is not declared here
        // and comes from the superclass.
        PurchasesActivity.start(context);
    }

    @OnClick(R.id.btn_favourites)
    public void onClickFavourites(View view) {
        FavouritesActivity.start(context);
    }

    /**
     * Starter method for {@link DashboardActivity}
     *
     * @param context {@link Context}
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DashboardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because setUp writes to the bound views and starts a load
        // whose callbacks use them.
        setUp();
    }

    private void setUp() {
        presenter = new AuthRequestService(context, apiService);
        setTitle();
        loadPurchases();
    }

    private void setTitle() {
        abTextTitle.setText("Dashboard");
        abTextTitle.setTextColor(getResources().getColor(R.color.app_white));
    }

    private void loadPurchases() {
        UserRequest request = new UserRequest();
        // A new request is built on every load, so a reload after editing or a retry picks up the
        // current session's user key.
        request.userKey = sessionManager.getSession().userKey;
        presenter.fetchData(userToken, request,
                new AuthRequestService.Callbacks.DataCallback() {
                    @Override
                    public void onSuccess(UserPurchasesResponse response) {
                        showUserInfo(response);
                        initDependencies();
                    }

                    @Override
                    public void onError(String message, int code) {
                        // 500 shows the technical error panel, 204 shows the message as a toast,
                        // and 199 shows the network error panel. 204 and any other code make the
                        // error panels opaque again, after a retry has made them transparent.
                        switch (code) {
                            case 500:
                                showTechnicalError();
                                break;
                            case 204:
                                showShortToast(message);
                                // These branches change no visibility, so whichever container was
                                // showing stays as it is; the alpha reset only matters for panels
                                // that a retry had made transparent.
                                layout_network_error_container.setAlpha(1.0f);
                                layout_technical_error_container.setAlpha(1.0f);
                                break;
                            case 199:
                                showNetworkError();
                                break;
                            default:
                                layout_network_error_container.setAlpha(1.0f);
                                layout_technical_error_container.setAlpha(1.0f);
                                break;
                        }
                    }
                });
    }

    private void showUserInfo(UserPurchasesResponse response) {
        // Joins first and last name with one space, for example first name "A" and last name "B"
        // give "A B".
        txtUserName.setText(response.getData().getUser().getFirstName() + " " +
                response.getData().getUser().getLastName());

        // An empty or null image URL falls through to the else branch, which loads the bundled
        // ic_profile drawable instead of a remote image.
        if (!"".equals(response.getData().getUser().getImage()) && response.getData().getUser().getImage() != null) {
            Picasso.with(context)
                    .load(response.getData().getUser().getImage())
                    .placeholder(R.drawable.ic_profile)
                    .into(imgUser);
        } else {
            Picasso.with(context)
                    .load(R.drawable.ic_profile)
                    .placeholder(R.drawable.ic_profile)
                    .into(imgUser);
        }

        // The purchase list is filled before the caller runs initDependencies, so the container
        // becomes visible with its content in place.
        showPurchases(response);
    }

    private void showPurchases(UserPurchasesResponse response) {
        // With no purchases only the empty-state text is shown, and the method returns before any
        // layout manager or adapter is set.
        if (response.getData().getPurchases().size() == 0) {
            txt_no_reservations.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPurchasesList.setLayoutManager(layoutManager);
        purchases = new ArrayList<>();
        for (int purchase = 0; purchase < response.getData().getPurchases().size(); purchase++) {
            // Each item keeps the raw purchase plus copies of its display fields; the seat count
            // is turned into text, so 3 seats becomes "3".
            purchases.add(new PurchaseItem(
                    response.getData().getPurchases().get(purchase),
                    response.getData().getPurchases().get(purchase).getEventTitle(),
                    response.getData().getPurchases().get(purchase).getEventTime(),
                    response.getData().getPurchases().get(purchase).getEventDate(),
                    response.getData().getPurchases().get(purchase).getRefNumber(),
                    response.getData().getPurchases().get(purchase).getAmount(),
                    String.valueOf(response.getData().getPurchases().get(purchase).getSeatCount()),
                    response.getData().getPurchases().get(purchase).getEventVenue()));
        }
        // A new adapter is built on every load; tapping a row opens the details screen keyed by
        // that purchase's reference number.
        adapter = new DashBoardPurchaseListAdapter(context, new DashBoardPurchaseListAdapter.PurchaseSelectedListener() {
            @Override
            public void onPurchaseSelected(UserPurchasesResponse.PurchaseData.Purchase item) {
                PurchaseDetailsActivity.start(context, item.getRefNumber());
            }
        });
        adapter.setPurchases(purchases);
        rvPurchasesList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1008:
                switch (resultCode) {
                    // Only a result code of exactly 200 triggers a reload; Activity.RESULT_OK is
                    // -1, so the edit screen has to set 200 explicitly for the dashboard to
                    // refresh.
                    case 200:
                        loadPurchases();
                        break;
                }
                break;
        }
    }
}
