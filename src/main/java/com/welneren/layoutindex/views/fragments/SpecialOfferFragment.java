/*
 * Shows a paged list of special offers fetched through AuthRequestService and lets the user open
 * or redeem each one. setupViews() creates the service, the decorations and the adapter and starts
 * the first load, and every onResume() resets the page to 0 and loads again. A successful
 * first-page load replaces the adapter's offers and installs a scroll listener that fetches and
 * appends further pages when the list reaches its bottom. Failed loads switch between the list,
 * the network-error view and the technical-error view. Results from the details screen mark the
 * returned offer as redeemed at its position.
 */
package com.welneren.layoutindex.views.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.activities.LoginActivity;
import com.welneren.layoutindex.views.activities.SpecialOfferDetailsActivity;
import com.welneren.layoutindex.views.adapters.SpecialOffersListAdapter;
import com.welneren.layoutindex.views.dailogs.SpecialOfferBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.BaseStatusResponse;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.Offer;
import unnamed.PagedItemsResponse;
import unnamed.PromotionRequest;
import unnamed.SimpleStatusResponse2;
import unnamed.StartOffsetDecoration;
import unnamed.BaseFragment;

public class SpecialOfferFragment extends BaseFragment implements UserLoginBottomSheetDialog.OnLoginConfirmListener {


    private Context context;
    private View rootView;

    private SpecialOffersListAdapter offersAdapter;
    /**
     * Stops the scroll listener from starting a second page request while one is in flight. Each
     * success and error callback of loadOffers() and loadPage() sets it back to false.
     */
    private boolean loadingMore = false;

    /**
     * Starts at 0 and is reset to 0 in onResume(). After each full load it is replaced by the page number
     * the server returns.
     */
    private int currentPage;
    /**
     * Holds the total page count from the last full load. Paging stops only when currentPage
     * equals it exactly.
     */
    private int lastPage = 1;
    private DividerItemDecoration dividerDecoration;
    /**
     * Both offset decorations are built once in createDecorations(). displayPage() removes them
     * and adds them again so that repeated loads never stack copies.
     */
    private StartOffsetDecoration topSpacingDecoration;
    private EndOffsetDecoration bottomSpacingDecoration;

    private boolean refreshPending = false;
    private AuthRequestService offersService;
    BaseActivity activity;

    /**
     * Holds only the page most recently appended by loadPage(). displayPage() builds its own local
     * list under the same name.
     */
    private List<Offer> loadedOffers;

    /**
     * Recomputed before each request from the stored user's key, and set to an empty string when
     * no user is stored.
     */
    String authToken;

    Parcelable layoutState;


    @BindView(R.id.rv_offers)
    RecyclerView rvOffers;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    @BindView(R.id.txtMessage)
    TextView txtMessage;

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms, playing once.
     */
    private void fadeIn(View view) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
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
        }, 300);


    }

    /**
     * Each of the three show methods leaves exactly one of the list, the network-error container
     * and the technical-error container visible, then fades that one in.
     */
    private void showOffers() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        rvOffers.setVisibility(View.VISIBLE);
        fadeIn(rvOffers);
    }

    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        rvOffers.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        rvOffers.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    /**
     * Starts a new first-page load. The error containers are hidden by alpha only and keep their
     * visibility until the outcome of this load decides which view is shown.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        loadOffers();
        layout_network_error_container.setAlpha(0f);
        layout_technical_error_container.setAlpha(0f);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_offers, container, false);
        ButterKnife.bind(this, rootView);

        setupViews();

        return rootView;
    }


    private void setupViews() {
        // The cast requires the host to be a BaseActivity. The activity supplies the session, the
        // user token, the API service and the progress and message helpers that every request here
        // uses.
        activity = (BaseActivity) context;

        txtMessage.setVisibility(View.GONE);

        offersService = new AuthRequestService(getActivity(), activity.apiService);


        createDecorations();
        setupAdapter();

        // onResume() also calls loadOffers() after the view is created.
        loadOffers();

    }


    private void createDecorations() {
        final Resources res = getResources();
        dividerDecoration = new DividerItemDecoration(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.divider_gray_2));
        topSpacingDecoration = new StartOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_0dp));
        bottomSpacingDecoration = new EndOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_0dp));
    }

    private void setupAdapter() {
        rvOffers.setLayoutManager(layoutManager);
        offersAdapter = new SpecialOffersListAdapter(context, new SpecialOffersListAdapter.OnOfferActionListener() {
            @Override
            public void onOfferMoreClick(Offer item, int postion) {

                // Opens the details screen under request code 1003 and passes the offer, its id
                // and its list position. onActivityResult() reads the position back to update that
                // row.
                Intent intent = new Intent(getActivity(), SpecialOfferDetailsActivity.class);
                intent.putExtra("ARG_SEARCH_POSTION", postion);
                intent.putExtra("ARG_SPECIAL_OFFERS", item);
                intent.putExtra("id", item.getId());
                intent.putExtra("NEARBY_SEARCH", 2001);
                startActivityForResult(intent, 1003);

            }

            @Override
            public void onOfferRedeemClick(Offer item, boolean apply, int position) {

                // When apply is false, the offer is redeemed directly through redeemOfferAt() if a
                // user is stored, and the login sheet is shown otherwise. When apply is true, an
                // offer sheet opens, and confirming it calls redeemOffer().
                if (!apply) {
                    boolean isLoggedIn = false;

                    if (activity.sessionManager.getUser() != null && !"".equals(activity.sessionManager.getUser())) {
                        isLoggedIn = true;
                    }

                    if (isLoggedIn) {
                        redeemOfferAt(item, position);

                    } else {

                        final UserLoginBottomSheetDialog sheetDialog = UserLoginBottomSheetDialog.obtain(context,
                                "YOU NEED TO LOGIN OR SIGN UP TO REDEEM THIS OFFER");

                        // The login sheet cannot be dismissed by touching outside it.
                        sheetDialog.setCanceledOnTouchOutside(false);
                        sheetDialog.show();

                    }
                } else {
                    final SpecialOfferBottomSheetDialog dialog = SpecialOfferBottomSheetDialog.obtain(context, item);

                    dialog.setListener(new SpecialOfferBottomSheetDialog.OnOfferApplyListener() {
                        @Override
                        public void onOfferApply(Offer item) {
                            redeemOffer(item);
                        }
                    });

                    dialog.show();
                }


            }
        });

    }

    /**
     * Requests the page in currentPage together with the stored user's key. On success,
     * displayPage() replaces the whole list, whereas loadPage() appends to it.
     */
    private void loadOffers() {
        PromotionRequest request = new PromotionRequest();

        if (activity.sessionManager.getUser() != null && !"".equals(activity
                .sessionManager.getUser())) {
            authToken = activity.sessionManager.getUser().getUserKey();
        } else {
            authToken = "";
        }
        request.userKey = authToken;
        request.page = currentPage;

        offersService.searchItems(activity.userToken, request, new AuthRequestService.Callbacks.SearchCallback() {
            @Override
            public void onSuccess(PagedItemsResponse data) {
                loadingMore = false;

                displayPage(data);
                showOffers();
            }

            @Override
            public void onError(String message, int statusCode) {
                loadingMore = false;
                // 199 shows the network error view and 204 shows the empty message plus a toast.
                // 500 shows the technical error view. 204 and any other code make the error views
                // opaque again, after a retry has made them transparent.
                switch (statusCode) {
                    case 199:
                        showNetworkError();
                        break;
                    case 204:
                        txtMessage.setVisibility(View.VISIBLE);
                        activity.showShortToast(message);
                        layout_network_error_container.setAlpha(1f);
                        layout_technical_error_container.setAlpha(1f);
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    default:
                        layout_network_error_container.setAlpha(1f);
                        layout_technical_error_container.setAlpha(1f);
                        break;
                }
            }
        });

    }

    private void displayPage(PagedItemsResponse data) {

        if ((layoutState = rvOffers.getLayoutManager().onSaveInstanceState()) != null) {
            rvOffers.getLayoutManager().onRestoreInstanceState(layoutState);
        }

        // This local list hides the field of the same name. Each server item is copied into a new
        // Offer made from eight of its values.
        final List<Offer> loadedOffers = new ArrayList<>();
        for (int i = 0; i < data.getData().getItems().size(); i++) {

            loadedOffers.add(new Offer(

                    data.getData().getItems().get(i).getId(),
                    data.getData().getItems().get(i).getBusinessName(),
                    data.getData().getItems().get(i).getName(),
                    data.getData().getItems().get(i).getImage(),
                    data.getData().getItems().get(i).getNumOfRedeem(),
                    data.getData().getItems().get(i).getDescription(),
                    data.getData().getItems().get(i).getBusinessId(),
                    data.getData().getItems().get(i).getUserRedeem()
            ));
        }

        // The adapter's contents are replaced here, so any pages appended earlier are dropped on
        // every full load.
        offersAdapter.setOffers(loadedOffers);


        // Paging state comes from the response. For example, current 1 and total 3 let the scroll
        // listener fetch pages 2 and then 3, and it stops once currentPage equals 3.
        lastPage = data.getData().getTotalPages();
        currentPage = data.getData().getCurrent();

        rvOffers.removeItemDecoration(topSpacingDecoration);
        rvOffers.removeItemDecoration(bottomSpacingDecoration);
        rvOffers.addItemDecoration(topSpacingDecoration);
        rvOffers.addItemDecoration(bottomSpacingDecoration);
        rvOffers.setAdapter(offersAdapter);

        // Clearing the listeners first keeps a single paging listener no matter how many times
        // this method runs.
        rvOffers.clearOnScrollListeners();
        rvOffers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once the list can no longer scroll down.
                if (!recyclerView.canScrollVertically(1) && !loadingMore && currentPage != lastPage) {
                    activity.showProgress();
                    // The flag is set before the request is sent, so further scroll-state changes
                    // are ignored until a callback clears it.
                    loadingMore = true;
                    currentPage++;
                    loadPage(currentPage);
                }
            }
        });

        // The empty message follows the adapter's item count after the new offers are set.
        if (offersAdapter.getItemCount() > 0) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the offer's id and the user key to resendPromo(). Both outcomes hide the progress and
     * show the server's message, and the row itself is left unchanged.
     */
    private void redeemOffer(final Offer offer) {

        activity.showProgress();
        PromotionRequest request = new PromotionRequest();

        if (activity.sessionManager.getUser() != null && !"".equals(activity
                .sessionManager.getUser())) {
            authToken = activity.sessionManager.getUser().getUserKey();
        } else {
            authToken = "";
        }

        request.userKey = authToken;
        request.promotionId = offer.getId();

        offersService.resendPromo(activity.userToken, request, new AuthRequestService.Callbacks.ChangeCallback() {
            @Override
            public void onSuccess(BaseStatusResponse response) {
                activity.hideProgress();
                activity.showMessageSheet(response.getMessage());

            }

            @Override
            public void onError(String message) {
                activity.hideProgress();
                activity.showShortToast(message);
            }
        });

    }


    /**
     * Fetches one page and appends its items to the adapter. Unlike loadOffers(), it updates
     * neither the error views nor lastPage. The parameter hides the field, which is why the field
     * is written through this.
     */
    private void loadPage(int currentPage) {
        this.currentPage = currentPage;
        activity.showProgress();
        PromotionRequest request = new PromotionRequest();

        if (activity.sessionManager.getUser() != null && !"".equals(activity
                .sessionManager.getUser())) {
            authToken = activity.sessionManager.getUser().getUserKey();
        } else {
            authToken = "";
        }
        request.userKey = authToken;
        request.page = this.currentPage;

        offersService.searchItems(activity.userToken, request, new AuthRequestService.Callbacks.SearchCallback() {
            @Override
            public void onSuccess(PagedItemsResponse data) {
                loadingMore = false;
                loadedOffers = new ArrayList<>();

                for (Offer offer : data.getData().getItems()) {
                    loadedOffers.add(offer);
                    offersAdapter.addOffer(offer);
                }
                // addOffer() is called for each item, and then one full notify refreshes the list.
                offersAdapter.notifyDataSetChanged();
                activity.hideProgress();

            }

            @Override
            public void onError(String message, int statusCode) {
                loadingMore = false;
                activity.hideProgress();
                activity.showShortToast(message);
            }
        });

    }

    /**
     * Redeems the offer through getPromotion(). On success the offer's user redeem value becomes
     * "1" and the row at position is replaced, so position must still point at the same offer when
     * the reply arrives.
     */
    private void redeemOfferAt(final Offer offer, final int position) {
        activity.showProgress();

        PromotionRequest request = new PromotionRequest();


        if (activity.sessionManager.getUser() != null && !"".equals(activity
                .sessionManager.getUser())) {
            authToken = activity.sessionManager.getUser().getUserKey();
        } else {
            authToken = "";
        }
        request.userKey = authToken;
        request.promotionId = offer.getId();

        offersService.getPromotion(activity.userToken, request, new AuthRequestService.Callbacks.ListCallback() {
            @Override
            public void onSuccess(SimpleStatusResponse2 response) {
                activity.hideProgress();
                activity.showMessageSheet(response.getMessage());

                offer.setUserRedeem("1");
                offersAdapter.updateOffer(position, offer);

            }

            @Override
            public void onError(String message, int statusCode) {
                activity.hideProgress();
                // A null message is not shown, so in that case the only visible effect of the
                // error is that the progress is hidden.
                if (message != null) {
                    activity.showShortToast(message);

                }

            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("DATA HERE");

        // Only request code 1003 is handled, and a result that carries no Intent is ignored.
        // initDependencies() starts LoginActivity with the same code, so its results take this
        // same path.
        if (requestCode == 1003) {

            if (data == null) {
                return;
            }
            if (requestCode == 1003) {

                Offer offerResult = (Offer) data.getSerializableExtra("search_result_item");

                // The position extra is converted to text and then parsed. If the extra is
                // missing, the text becomes "null" and parseInt throws NumberFormatException.
                String post = String.valueOf(data.getSerializableExtra("ARG_SEARCH_POSTION"));
                offerResult.setUserRedeem("1");
                offersAdapter.updateOffer(Integer.parseInt(post), offerResult);

            }

        }
    }

    /**
     * Starts LoginActivity under request code 1003, so its result arrives in onActivityResult()
     * together with results from the details screen.
     */
    @Override
    public void initDependencies() {

        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("ARG_LOGIN", "");
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts paging from page 0. On success the reload replaces the whole list
        // through displayPage().
        currentPage = 0;
        loadOffers();
    }
}
