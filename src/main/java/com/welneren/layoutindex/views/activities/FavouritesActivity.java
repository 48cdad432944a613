/*
 * Shows the signed-in user's favourites as a two-column grid and switches between a data panel, a
 * network-error panel and a technical-error panel depending on how the request ends. onCreate
 * binds the views. initViews then builds the AuthRequestService from the BaseActivity's apiService
 * and calls loadFavourites. Its callback either fills the grid through showFavourites and reveals
 * the data panel, or picks an error panel by HTTP code. Either retry button reruns loadFavourites.
 * Tapping an item opens the business profile for a result, and onActivityResult removes the
 * returned position from the adapter instead of reloading the list.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.FavouritesListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.Route;
import unnamed.SpacingDecoration;
import unnamed.OptionListResponse;
import unnamed.UserRequest;

public class FavouritesActivity extends BaseActivity {
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.rv_favourite)
    RecyclerView rvFavourite;
    @BindView(R.id.txt_message)
    TextView txt_message;
    @BindView(R.id.layout_data)
    RelativeLayout layout_data;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;


    /**
     * Created in initViews, so loadFavourites only works after onCreate has bound the views and
     * built it.
     */
    private AuthRequestService presenter;
    /**
     * Assigned only when a response has at least one item; onActivityResult reads it to drop a
     * returned position.
     */
    FavouritesListAdapter listAdapter;
    /**
     * The inherited context cast to BaseActivity; the user key, token and apiService for each
     * request are read through it.
     */
    BaseActivity baseActivity;

    // Fades the view in after a short delay.
    private void fadeInView(final View view) {
        // After a 300 ms pause the animator drives alpha from 0 to 1 over 500 ms. Until its first
        // frame the view keeps its current alpha: 1 normally, or 0 after onTryAgain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0.0F, 1.0F);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                fadeAnim.setDuration(500);
                // With a repeat count of 0 the RESTART mode never applies, so the fade plays
                // exactly once.
                fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                fadeAnim.setRepeatCount(0);
                fadeAnim.start();
            }
        }, 300);
    }

    /**
     * Called only after a successful load: it hides both error panels and fades in the data panel.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_data.setVisibility(View.VISIBLE);
        fadeInView(layout_data);

    }

    /**
     * Hides the other two panels so that only the network panel is visible, then fades it in from
     * alpha 0.
     */
    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_data.setVisibility(View.GONE);
        fadeInView(layout_network_error_container);
    }

    /**
     * Same switch as showNetworkError, but for code 500 and the technical panel.
     */
    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_data.setVisibility(View.GONE);
        fadeInView(layout_technical_error_container);
    }

    /**
     * Both retry buttons share this handler, so the same request runs whichever error panel was on
     * screen.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View v) {
        loadFavourites();

        // The error panels stay VISIBLE but turn fully transparent while the retry is in flight.
        // The next show* call fades the chosen panel back in from 0. Any other error makes them
        // opaque again.
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FavouritesActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        // Binding must happen before initViews, which writes to abTextTitle right away.
        ButterKnife.bind( this);
        initViews();

    }

    private void initViews() {
        abTextTitle.setText("MY FAVOURITES");
        // A ClassCastException follows here if context does not refer to a BaseActivity.
        baseActivity = (BaseActivity)context;
        presenter = new AuthRequestService(this, baseActivity.apiService);
        loadFavourites();
    }

    private void loadFavourites() {

        UserRequest userRequest = new UserRequest();
        userRequest.userKey = baseActivity.sessionManager.getUser().userKey;
        presenter.getUserFavorite(baseActivity.userToken, userRequest, new AuthRequestService.Callbacks.RecordCallback() {
            @Override
            public void onSuccess(OptionListResponse userFavoriteResponse) {
                showFavourites(userFavoriteResponse);
                initDependencies();
            }

            @Override
            public void onError(String data, int httpCode) {
                // Any code other than 199, 204 or 500 only makes the error panels opaque again. The
                // panel shown before the request stays as it was.
                switch (httpCode) {

                    // 199 selects the network panel and 500 the technical panel. 204 only toasts
                    // the server text and restores the panels' alpha.
                    case 199:
                        showNetworkError();
                        break;
                    case 204:
                        showShortToast(data);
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

    private void showFavourites(OptionListResponse userFavoriteResponse) {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvFavourite.setLayoutManager(manager);
        List<Route> routeList = new ArrayList<>();
        // An empty list hides the grid and shows the server's message instead. No adapter is
        // created, so listAdapter keeps its previous value.
        if (userFavoriteResponse.getData().size() == 0) {
            rvFavourite.setVisibility(View.GONE);
            txt_message.setVisibility(View.VISIBLE);
            txt_message.setText(userFavoriteResponse.getMessage());
        } else {
            // Each item's id, name and image becomes one Route, in server order. An item's index
            // here is the position later reported by onItemClick.
            for (int i = 0; i < userFavoriteResponse.getData().size(); i++) {
                routeList.add(new Route(userFavoriteResponse.getData().get(i).getId(), userFavoriteResponse.getData().get(i).getName(), userFavoriteResponse.getData().get(i).getImage()));
            }

            listAdapter=new FavouritesListAdapter(context, new FavouritesListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(String businessId, String businessName, int position) {
                    Intent intent = new Intent(context, BusinessProfileActivity.class);
                    intent.putExtra("BUSINESS_ID", businessId);
                    intent.putExtra("BUSINESS_NAME", businessName);
                    intent.putExtra("BUSINESS_POS", position);
                    startActivityForResult(intent, 1006);
                }
            });
            listAdapter.setItems(routeList);
            rvFavourite.setAdapter(listAdapter);
            rvFavourite.setLayoutManager(new GridLayoutManager(context, 2));
            SpacingDecoration itemDecoration = new SpacingDecoration(context, R.dimen.end_offset_8dp);
            rvFavourite.addItemDecoration(itemDecoration);
        }

    }
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When the profile screen finishes without a result intent, nothing is removed.
    if (data == null) {
        return;
    }
    if (requestCode == 1006) {
        // The extra is turned into text and then parsed: an Integer 3 becomes "3" and removes
        // position 3. A missing extra becomes "null", and parseInt throws NumberFormatException.
        String searchPosition = String.valueOf(data.getSerializableExtra("ARG_SEARCH_POSTION"));
        listAdapter.removeItem(Integer.parseInt(searchPosition));
        // Once the last item is removed, the grid gives way to this fixed text, not to a server
        // message.
        if (listAdapter.getItemCount()==0){
            rvFavourite.setVisibility(View.GONE);
            txt_message.setVisibility(View.VISIBLE);
            txt_message.setText("You have not marked an favourite businesses");
        }
    }
}
}
