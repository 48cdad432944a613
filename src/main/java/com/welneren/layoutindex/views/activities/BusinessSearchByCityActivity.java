/*
 * Lists the businesses of one category and refilters them by the typed name, the chosen city and
 * an all/24-hour tab. Each change to those inputs updates the shared fields searchName,
 * selectedCity or searchType and then calls searchBusinesses. That method clears the list, shows a
 * loader, sends a BusinessFilter to the API and renders either the results or a no-result message.
 * Typing in the name field is debounced by a Timer and runs the search off the UI thread, so that
 * path updates the views through runOnUiThread. A generation counter drops responses that belong
 * to searches which were superseded.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.BusinessTypeListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AuthRequestService;
import unnamed.BusinessFilter;
import unnamed.BusinessItem;
import unnamed.ClinicListResponse;

/**
 * Requires the "category_id" and "category_name" extras, which startWithCategory puts on the
 * launching intent.
 */
public class BusinessSearchByCityActivity extends BaseActivity {

    @BindView(R.id.rv_business_list) RecyclerView rvBusinessList;
    @BindView(R.id.ab_text_title) TextView abTextTitle;
    @BindView(R.id.progressBar1) ProgressBar progressBar1;
    @BindView(R.id.layout_all) RelativeLayout layoutAll;
    @BindView(R.id.layout_twenty_four) RelativeLayout layoutTwentyFour;
    @BindView(R.id.txt_all) TextView txtAll;
    @BindView(R.id.txt_message) TextView txt_message;
    @BindView(R.id.txt_twenty_four) TextView txtTwentyFour;
    @BindView(R.id.edt_city) EditText edt_city;
    @BindView(R.id.edt_name) EditText edt_name;
    @BindView(R.id.btn_cancel_city) ImageButton btn_cancel_city;

    private AuthRequestService businessSearchApi;
    private List<BusinessItem> businessList;
    private BusinessTypeListAdapter businessListAdapter;
    /**
     * Mirrors the text watcher's current Timer, so that onDestroy can cancel whichever one is
     * pending.
     */
    private Timer nameSearchTimer;
    /**
     * Incremented by every search; a response is applied only if its captured value still equals
     * the current one.
     */
    private final AtomicInteger searchGeneration = new AtomicInteger();

    // Category info
    private String categoryId = "";
    private String categoryName;

    // Filter types
    private String allCitiesType = "0";
    /**
     * Sent as the filter's open24Hours value: "0" for the All tab and "1" for the 24-hour tab.
     */
    private String twentyFourType = "1";

    // Search parameters
    private int pageSize = 4;
    private String selectedCity = "";
    private String searchName = "";
    /**
     * Starts equal to allCitiesType, which matches setupFilterTabs highlighting the All tab on
     * first display.
     */
    private String searchType = "0";

    /**
     * Entry point; the two extra keys must match the ones onCreate reads back.
     */
    public static void startWithCategory(Context source, String categoryId, String categoryName) {
        Intent intent = new Intent(source, BusinessSearchByCityActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        source.startActivity(intent);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Clears the city filter on both the field and the screen, hides the clear button and searches
     * again with the full-screen loader.
     */
    @OnClick(R.id.btn_cancel_city)
    public void onClickCancelCity(View view) {
        selectedCity = "";
        edt_city.setText("");
        btn_cancel_city.setVisibility(View.GONE);
        searchBusinesses(true);
    }

    /**
     * Swaps the tab highlight and dims the unselected tab's background to alpha 128 of 255 (about
     * half), then searches with the new type.
     */
    @OnClick(R.id.layout_all)
    public void onViewClickedAll() {
        layoutAll.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.getBackground().setAlpha(128);
        txtAll.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        txtTwentyFour.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        searchType = allCitiesType;
        searchBusinesses(true);
    }

    @OnClick(R.id.layout_twenty_four)
    public void onViewClickedTwentyFour() {
        layoutAll.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutAll.getBackground().setAlpha(128);
        txtAll.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        txtTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        searchType = twentyFourType;
        searchBusinesses(true);
    }

    /**
     * Opens SearchActivity to pick a city; request code 1003 is the one onActivityResult checks,
     * and on API 21+ the tapped field is used as a shared-element transition named by
     * R.string.layout_search_box.
     */
    @OnClick(R.id.edt_city)
    public void onClickCity(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("SEARCH_TYPE", searchType);
        intent.putExtra("SEARCH_CODE", 2009);
        intent.putExtra("SEARCH_TITLE", "Search City");
        if (Build.VERSION.SDK_INT >= 21) {
            androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this, androidx.core.util.Pair.create(view, getString(R.string.layout_search_box)));
            startActivityForResult(intent, 1003, options.toBundle());
        } else {
            startActivityForResult(intent, 1003);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search_by_city);
        ButterKnife.bind(this);

        // Initialize API service
        businessSearchApi = new AuthRequestService(context, apiService);

        // Get intent data
        categoryId = String.valueOf(getIntent().getSerializableExtra("category_id"));
        // String.valueOf on an Object turns a missing extra into the text "null" rather than a
        // null reference.
        categoryName = String.valueOf(getIntent().getSerializableExtra("category_name"));
        abTextTitle.setText(categoryName);

        // Set up search functionality
        edt_name.addTextChangedListener(cityTextWatcher);

        // Initialize UI components and fetch data
        setupRecyclerView();
        // The initial search runs after the list and tabs are set up, because it clears
        // businessList and renders into the adapter that setupRecyclerView creates.
        setupFilterTabs();
        searchBusinesses(true);
    }

    /**
     * Attached to the name field in onCreate. It is created during field initialization, after
     * nameSearchTimer is declared, so its first Timer is mirrored there too.
     */
    TextWatcher cityTextWatcher = new TextWatcher() {
        private Timer timer = nameSearchTimer = new Timer();
        private final long delayMs = 600L;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            searchName = s.toString().trim();
            timer.cancel();
            timer = nameSearchTimer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    searchBusinesses(false);
                }
            }, delayMs);
        }
    };

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBusinessList.setLayoutManager(layoutManager);
        businessList = new ArrayList<>();

        // Tapping a row opens the business profile for that row's id and name.
        businessListAdapter = new BusinessTypeListAdapter(context, new BusinessTypeListAdapter.TypeClickListener() {
            @Override
            public void onTypeSelected(String businessId, String businessName) {
                BusinessProfileActivity.start(context, businessId, businessName, 0);
            }
        });

        businessListAdapter.clearTypes();
        businessListAdapter.setTypes(businessList);
        rvBusinessList.setAdapter(businessListAdapter);
    }

    private void setupFilterTabs() {
        txtAll.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutAll.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.getBackground().setAlpha(128);
    }

    /**
     * true uses the inherited full-screen progress directly; false comes from the Timer thread, so
     * the inline bar's visibility is posted to the UI thread.
     */
    private void showLoading(boolean immediate) {
        if (immediate) {
            showProgress();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar1.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideLoading(boolean immediate) {
        if (immediate) {
            hideProgress();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar1.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Main search method - searches businesses by name, city, and type
     * @param loadIndicatorLevel if true, uses the activity's progress indicator, otherwise the inline progress bar
     */
    private void searchBusinesses(final boolean loadIndicatorLevel) {
        // Results are appended to this same list in showBusinessList, so it must be emptied before
        // each request.
        businessList.clear();
        showLoading(loadIndicatorLevel);

        BusinessFilter filter = new BusinessFilter();
        filter.business = searchName;
        filter.categoryId = categoryId;
        filter.city = selectedCity;
        filter.open24Hours = searchType;
        // Captured per call. For example, if a name search takes generation 5 and a city pick then
        // takes 6, the response for 5 arrives, fails the check below and is ignored.
        final int generation = searchGeneration.incrementAndGet();

        businessSearchApi.searchBusinessPlace(userToken, filter, new AuthRequestService.Callbacks.ReadCallback() {
            @Override
            public void onSuccess(final ClinicListResponse response) {
                Handler handler = new Handler();
                Runnable hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(loadIndicatorLevel);
                    }
                };
                // Hiding the loader is scheduled 300 ms later and before the staleness check, so
                // the loader is hidden even when the response is then discarded.
                handler.postDelayed(hideRunnable, 300L);
                if (generation != searchGeneration.get()) return;

                // An empty result clears the adapter and shows a message built from the current
                // filters instead of the list.
                if (response.getData().size() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            businessListAdapter.clearTypes();
                        }
                    });
                    showNoResultMessage();
                } else {
                    showBusinessList(response);
                }
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading(loadIndicatorLevel);
                // A null error message falls back to "No internet connection"; the message view is
                // then shown with the shake animation and an emptied list.
                txt_message.setText(errorMessage == null ? "No internet connection" : errorMessage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_message.setVisibility(View.VISIBLE);
                        businessListAdapter.clearTypes();
                        initDependencies();
                    }
                });
            }
        });
    }

    /**
     * Puts the shake animation on the message view; both error and no-result paths call it after
     * setting the text.
     */
    public void initDependencies() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shakeanimation);
        txt_message.setAnimation(shakeAnimation);
    }

    private void showNoResultMessage() {
        txt_message.setVisibility(View.VISIBLE);
        String noResultMessage = "";

        // Later checks overwrite earlier ones, so the most specific text wins: name "pizza" with
        // no city gives "No result found for 'pizza'", and a name plus a city gives the combined
        // form.
        if (searchName.toString().trim().length() == 0 && selectedCity.length() == 0) {
            noResultMessage = "No result found.";
        }
        if (searchName.toString().trim().length() != 0) {
            noResultMessage = "No result found for '" + searchName.toString().trim() + "'";
        }
        if (selectedCity.length() != 0) {
            noResultMessage = "No result found in '" + selectedCity + "'";
        }
        if (searchName.toString().trim().length() != 0 && selectedCity.length() != 0) {
            noResultMessage = "No result found for '" + searchName.toString().trim() + "' in '" + selectedCity + "'";
        }

        txt_message.setText(noResultMessage);
        initDependencies();
    }

    private void showBusinessList(ClinicListResponse response) {
        // Copies id, name, address, 24-hour flag and city from each response row into a
        // BusinessItem appended to the cleared list.
        for (int i = 0; i < response.getData().size(); i++) {
            businessList.add(new BusinessItem(
                    response.getData().get(i).getId(),
                    response.getData().get(i).getName(),
                    response.getData().get(i).getAddress(),
                    response.getData().get(i).getOpen24Hours(),
                    response.getData().get(i).getCity()));
        }

        // Hides any earlier error or no-result message before the adapter gets the new list and is
        // re-attached.
        txt_message.setVisibility(View.GONE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                businessListAdapter.clearTypes();
            }
        });
        businessListAdapter.setTypes(businessList);
        rvBusinessList.setAdapter(businessListAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city-picker request is handled; a null intent, as when nothing is returned,
        // leaves the current city and results unchanged.
        if (requestCode == 1003) {
            if (data == null) return;
            selectedCity = data.getStringExtra("search_result_item");
            // A chosen city shows the clear button, whose handler undoes this selection.
            btn_cancel_city.setVisibility(View.VISIBLE);
            edt_city.setText(selectedCity);
            searchBusinesses(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the current Timer stops a pending debounced search from running after the
        // activity is gone.
        if (nameSearchTimer != null) {
            nameSearchTimer.cancel();
        }
        super.onDestroy();
    }
}
