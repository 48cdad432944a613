/*
 * Lists the current user's purchases and opens the details screen for a tapped one. onCreate binds
 * the views, and initialize builds the request service through the context cast to BaseActivity,
 * sets up the RecyclerView and adapter, then calls loadPurchases. A successful load appends the
 * returned entries to a shared list, hands that list to the adapter or shows the empty view, and
 * fades in the content container. Errors map to the network or technical error container by code,
 * as on the details screen, and either retry button reloads after making the error containers
 * transparent.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.DashBoardPurchaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.PurchaseItem;
import unnamed.OrderListRequest;
import unnamed.BookingListResponse;

public class PurchasesActivity extends BaseActivity{
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.rv_purchases_list)
    RecyclerView rvPurchasesList;
    @BindView(R.id.view_empty_purchases)
    RelativeLayout view_empty_purchases;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    /**
     * Created in setupRecyclerView; it receives the accumulated purchases list after each
     * successful load that returns entries.
     */
    private DashBoardPurchaseListAdapter adapter;
    private AuthRequestService presenter;
    /**
     * Starts empty in setupRecyclerView and is only ever appended to, so each successful load adds
     * its entries after any earlier ones.
     */
    private List<PurchaseItem> purchases;
    int page = 1;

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

    private void initDependencies(){
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeInView(layout_container);
    }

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

    @OnClick({R.id.btn_network_try_again,R.id.btn_tech_try_again})
    public void onTryAgain(View view){
        loadPurchases();
        layout_network_error_container.setAlpha(0f);
        layout_technical_error_container.setAlpha(0f);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view){
        onBackPressed();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PurchasesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from inflating, binding or initialize is caught here and not rethrown.
        try {
            setContentView(R.layout.activity_purchases);
            ButterKnife.bind(this);
            initialize();
        }catch (Exception ex){

        }

    }

    /**
     * The inherited context cast to BaseActivity, through which apiService and userToken are read.
     * If context is not a BaseActivity, the cast throws inside the try in onCreate.
     */
    BaseActivity activity;
    private void initialize() {
        abTextTitle.setText("MY PURCHASES");
        activity = (BaseActivity)context;
        presenter = new AuthRequestService(this, activity.apiService);

        // The adapter must exist before loadPurchases, because its success path passes the list to
        // the adapter.
        setupRecyclerView();

        loadPurchases();
    }

    private void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPurchasesList.setLayoutManager(linearLayoutManager);
        purchases = new ArrayList<>();
        // Tapping a purchase opens PurchaseDetailsActivity with the purchase's ref number as its
        // id.
        adapter = new DashBoardPurchaseListAdapter(context, purchase -> {
            PurchaseDetailsActivity.start(context, purchase.getRefNumber());
        });
        rvPurchasesList.setAdapter(adapter);
    }

    /**
     * Builds an OrderListRequest from the session's current user key plus fixed ordering, status
     * and device values, and sends it with the user token. Unlike the details screen, no progress
     * indicator is shown.
     */
    private void loadPurchases(){
        OrderListRequest request = new OrderListRequest();
        request.userKey = sessionManager.getCurrentUser().getUserKey();
        request.orderBy = "id DESC";
        request.status = "4";
        request.device = "android";

        presenter.getPurchaseList(activity.userToken, request, new AuthRequestService.Callbacks.DetailCallback() {
            @Override
            public void onSuccess(BookingListResponse response) {
                populateList(response);
                // populateList runs first, so the list or the empty view is already set when the
                // container fades in.
                initDependencies();
            }

            @Override
            public void onError(String error, int errorCode) {
                // 199 shows the network error, 500 the technical error, 204 the returned message
                switch (errorCode){
                    case 199:
                        showNetworkError();
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    // 204 and unlisted codes show no container, so alpha is set back to 1 after a
                    // retry dropped it to 0.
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
     * For each entry, builds a PurchaseItem from the entry itself and its title, time, date, ref
     * number, amount, seat count as text and venue, then hands the whole list to the adapter. With
     * zero entries, only the empty view is made visible.
     */
    private void populateList(BookingListResponse response){
        if (response.getData().size() > 0){
            for (int i=0;i<response.getData().size();i++){
                purchases.add(new PurchaseItem(response.getData().get(i), response.getData().get(i).getEventTitle(),
                        response.getData().get(i).getEventTime(), response.getData().get(i).getEventDate(),
                        response.getData().get(i).getRefNumber(), response.getData().get(i).getAmount(),
                        String.valueOf(response.getData().get(i).getSeatCount()), response.getData().get(i).getEventVenue()));
            }
            adapter.setPurchases(purchases);
        }else {
            view_empty_purchases.setVisibility(View.VISIBLE);
        }
    }
}
