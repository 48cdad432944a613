/*
 * Shows the businesses in one category near the device, filtered by one of three tabs. onCreate
 * binds views, then initViews reads the category extras and sets up the empty list and the API
 * service, and initDependencies connects a LocationProvider. Each location update stores the
 * coordinates as strings and runs searchBusinesses with the current filterMode. Tab clicks change
 * filterMode and search again with the stored coordinates once a location has arrived, or else
 * reconnect and recheck location settings. searchSeq discards responses from superseded searches,
 * and stopped mutes error toasts after onStop.
 */
package com.welneren.layoutindex.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.LocationProvider;
import com.welneren.layoutindex.utils.LocationTracker;
import com.welneren.layoutindex.views.adapters.BusinessTypeListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.BusinessItem;
import unnamed.ClinicListResponse;
import unnamed.LocationFilter;

public class BusinessSearchCategoryActivity extends BaseActivity {
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.btn_left_back)
    ImageButton cabIbBack;
    @BindView(R.id.layout_near_me)
    RelativeLayout layoutNearMe;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.layout_twenty_four)
    RelativeLayout layoutTwentyFour;
    @BindView(R.id.txt_near_me)
    TextView txtNearMe;
    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.txt_twenty_four)
    TextView txtTwentyFour;
    @BindView(R.id.rv_business_list)
    RecyclerView rvBusinessList;
    @BindView(R.id.btn_right)
    ImageButton btn_right;

    /**
     * Built in initViews, which runs before initDependencies, so it exists by the time the first
     * location callback triggers a search.
     */
    AuthRequestService searchApi;
    protected Location location2;

    private LatLng latLng;
    private LocationProvider locationProvider;
    private LocationTracker gpsHelper;
    /**
     * Becomes true only after the first location callback, which is what lets tab clicks reuse
     * latitude and longitude instead of waiting for a location.
     */
    private boolean locationReady;
    private String categoryId = "";
    private String categoryName = "";

    private BusinessTypeListAdapter businessAdapter;
    private List<BusinessItem> businessList;
    /**
     * Sent to the server as the filter type: 4 for the near-me tab, 3 for all and 2 for
     * twenty-four hours.
     */
    private int filterMode = 4;
    /**
     * Incremented once per search; a callback compares its captured number against this to tell
     * whether it is still the latest request.
     */
    private int searchSeq = 0;
    private String latitude, longitude;
    /**
     * Set in onStop and cleared in onResume; only the error callback consults it.
     */
    private boolean stopped = false;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.btn_right)
    public void onClickSearch() {
        BusinessSearchByCityActivity.startWithCategory(this, categoryId, categoryName);
    }

    /**
     * The two extras are read back in initViews under the same keys, so the names here and there
     * must match.
     */
    public static void start(Context context, String categoryId, String categoryName) {
        Intent starter = new Intent(context, BusinessSearchCategoryActivity.class);
        starter.putExtra("category_id", categoryId);
        starter.putExtra("category_name", categoryName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search_category);
        ButterKnife.bind(this);
        initViews();
        initDependencies();
    }

    private void initDependencies() {

        // The listener links the provider to this screen: resolution requests come back through
        // onActivityResult with request code 1, and every location update starts a new search.
        locationProvider = new LocationProvider(context, this, new LocationProvider.LocationListener2() {
            @Override
            public void onResolutionRequired(Status status) {
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(BusinessSearchCategoryActivity.this, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGpsState(boolean gpsOn) {
                handleGpsState(gpsOn);
            }

            @Override
            public void onLocationChanged(Location location) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                // Runs on every location update, so a moving device replaces the list each time
                // using whichever tab is selected.
                searchBusinesses(categoryId, filterMode, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                locationReady = true;
            }
        });

        locationProvider.connect();
    }

    private void initViews() {
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setImageResource(R.drawable.places_ic_search);
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        categoryId = String.valueOf(getIntent().getSerializableExtra("category_id"));
        categoryName = String.valueOf(getIntent().getSerializableExtra("category_name"));
        abTextTitle.setText(categoryName);
        searchApi = new AuthRequestService(context, apiService);
        // Visual default only; it matches the initial filterMode of 4 and starts no search.
        highlightNearMe();
        setupList();
    }

    private void setupList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvBusinessList.setLayoutManager(layoutManager);
        businessList = new ArrayList<>();
        // Tapping a row opens the business profile with its id and name.
        businessAdapter = new BusinessTypeListAdapter(context, new BusinessTypeListAdapter.TypeClickListener() {
            @Override
            public void onTypeSelected(String id, String name) {
                BusinessProfileActivity.start(context, id, name, 0);
            }
        });
        businessAdapter.clearTypes();
        // The adapter receives the same list instance that searches clear and showResults fills.
        businessAdapter.setTypes(businessList);
        rvBusinessList.setAdapter(businessAdapter);
    }

    /**
     * Clears the current rows, builds a LocationFilter from the arguments and calls the search API
     * with the user's token. String.valueOf on a null latt or log yields "null", which is what is
     * sent if no location has been stored.
     */
    private void searchBusinesses(String category, final int mode, String latt, String log) {
        if (businessAdapter != null) {
            businessList.clear();
            businessAdapter.clearTypes();
        }
        LocationFilter locationFilter = new LocationFilter();
        locationFilter.category = category;
        locationFilter.type = String.valueOf(mode);
        locationFilter.lat = String.valueOf(latt);
        locationFilter.lng = String.valueOf(log);
        // The cast assumes context is an Activity; the progress indicator is skipped while the
        // activity is finishing.
        if (!((Activity) context).isFinishing()) {
            showProgress();
        }
        // For example, two quick tab taps capture seq 1 and 2; if the first response arrives last,
        // 1 differs from searchSeq 2 and it is dropped, so the older result never overwrites the
        // newer one.
        final int seq = ++searchSeq;
        searchApi.searchBusiness(userToken, locationFilter, new AuthRequestService.Callbacks.WriteCallback() {
            @Override
            public void onSuccess(ClinicListResponse response) {
                if (seq != searchSeq) {
                    return;
                }
                showResults(response);
                hideProgress();
            }

            // The error path does not compare seq; it only checks stopped before hiding progress
            // and showing the message.
            @Override
            public void onError(String errorMsg) {
                if (!stopped) {
                    hideProgress();
                    showShortToast(errorMsg);
                }
            }
        });
    }

    /**
     * Appends one BusinessItem per response entry to businessList, which the search cleared
     * beforehand, then hands the list back to the adapter and reattaches it to the RecyclerView.
     */
    private void showResults(ClinicListResponse response) {
        for (int i = 0; i < response.getData().size(); i++) {
            businessList.add(new BusinessItem(response.getData().get(i).getId(), response.getData().get(i).getName(),
                    response.getData().get(i).getAddress(), response.getData().get(i).getOpen24Hours(),
                    response.getData().get(i).getCity()));
        }
        businessAdapter.clearTypes();
        businessAdapter.setTypes(businessList);
        rvBusinessList.setAdapter(businessAdapter);
    }

    /**
     * Highlights the near-me tab in pink, dims the other two to alpha 128 of 255, and searches
     * with mode 4.
     */
    @OnClick(R.id.layout_near_me)
    public void onViewClickedNearMe() {
        layoutNearMe.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutAll.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutAll.getBackground().setAlpha(128);
        layoutTwentyFour.getBackground().setAlpha(128);
        txtNearMe.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        txtAll.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        txtTwentyFour.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        filterMode = 4;
        if (businessAdapter != null) {
            businessList.clear();
            businessAdapter.clearTypes();
        }
        if (locationReady) {
            if (!((Activity) context).isFinishing()) {
                showProgress();
            }
            searchBusinesses(categoryId, filterMode, latitude, longitude);
        } else {
            locationProvider.connect();
            locationProvider.checkLocationSettings();
        }
    }

    @OnClick(R.id.layout_all)
    public void onViewClickedAll() {
        layoutNearMe.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutAll.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutNearMe.getBackground().setAlpha(128);
        layoutTwentyFour.getBackground().setAlpha(128);
        txtNearMe.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        txtAll.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        txtTwentyFour.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        // Mode 3 is the all tab; flow otherwise matches the near-me handler.
        filterMode = 3;
        if (businessAdapter != null) {
            businessList.clear();
            businessAdapter.clearTypes();
        }
        if (locationReady) {
            if (!((Activity) context).isFinishing()) {
                showProgress();
            }
            searchBusinesses(categoryId, filterMode, latitude, longitude);
        } else {
            locationProvider.connect();
            locationProvider.checkLocationSettings();
        }
    }

    /**
     * The click is bound to the twenty-four text view, while the layout behind it is only
     * recolored.
     */
    @OnClick(R.id.txt_twenty_four)
    public void onViewClickedTwentyFour() {
        layoutNearMe.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutAll.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutNearMe.getBackground().setAlpha(128);
        layoutAll.getBackground().setAlpha(128);
        txtNearMe.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        txtAll.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        txtTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        filterMode = 2;
        if (businessAdapter != null) {
            businessList.clear();
            businessAdapter.clearTypes();
        }
        if (locationReady) {
            if (!((Activity) context).isFinishing()) {
                showProgress();
            }
            searchBusinesses(categoryId, filterMode, latitude, longitude);
        } else {
            locationProvider.connect();
            locationProvider.checkLocationSettings();
        }
    }

    private void highlightNearMe() {
        layoutNearMe.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutAll.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));

        layoutAll.getBackground().setAlpha(128);
        layoutTwentyFour.getBackground().setAlpha(128);

        txtNearMe.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));

    }

    /**
     * Prefers the cached location2; otherwise asks LocationTracker for a fix when it can, or shows
     * its settings prompt. The result is stored only in latLng, not in the coordinates the
     * searches use.
     */
    @Override
    protected void fetchLocation() {
        gpsHelper = new LocationTracker(BusinessSearchCategoryActivity.this);
        if (location2 != null) {
            LatLng userLoc = new LatLng(location2.getLatitude(), location2.getLongitude());
            latLng = userLoc;
        } else {
            if (gpsHelper.canGetLocation()) {
                location2 = gpsHelper.getLocation();
                LatLng userLoc = new LatLng(location2.getLatitude(), location2.getLongitude());
                latLng = userLoc;
            } else {
                gpsHelper.showSettingsAlert();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // Permission request 0: a grant rebuilds the provider and reconnects; a denial only
            // shows a toast.
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initDependencies();
                } else {
                    Toast.makeText(context, "Permission Denied, You cannot access location data.",
                            Toast.LENGTH_LONG)
                            .show();
                }
                break;

            // Permission request 3: a grant makes sure a provider exists, then rechecks location
            // settings; a denial is passed on as GPS off.
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (locationProvider == null) {
                        initDependencies();
                        locationProvider.checkLocationSettings();
                    } else {
                        locationProvider.checkLocationSettings();
                    }

                } else {
                    handleGpsState(false);
                }
                break;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // GPS Resolution
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // On acceptance the provider is told the GPS provider is now enabled so
                    // updates can begin.
                    locationProvider.onProviderEnabled(LocationManager.GPS_PROVIDER);
                    handleGpsState(true);
                    break;
                case Activity.RESULT_CANCELED:
                    handleGpsState(false);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables error toasts suppressed since onStop.
        stopped = false;
        locationProvider.resume();

        System.out.println("--- onResume ---");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Updates stop while paused and restart through locationProvider.resume in onResume.
        locationProvider.stopLocationUpdates();

        System.out.println("--- onPause ---");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception while stopping updates is swallowed so destruction continues.
        try {

            if (locationProvider != null) {
                locationProvider.stopLocationUpdates();

                System.out.println("--- onDestroy ---");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        // Stops updates and sets stopped before calling super, so a late error callback shows no
        // toast; exceptions here are also ignored.
        try {

            if (locationProvider != null) {
                locationProvider.stopLocationUpdates();
                stopped = true;
                System.out.println("--- onDestroy ---");
            }
        } catch (Exception e) {
        }
        super.onStop();
    }

    private void handleGpsState(boolean gpsOn) {
    }
}
