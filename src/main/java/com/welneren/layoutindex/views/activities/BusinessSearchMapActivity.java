/*
 * Lets the user pick businesses in one of two modes, chosen by the NEARBY_FLAG intent extra. In
 * nearby mode it lists the CityInfo items passed in the intent under two tabs: all of them, or
 * only those whose business hours are "1". In search mode it starts location updates, and text
 * typed into the search box is sent with the current latitude, longitude and the NEARBY_DIS
 * distance to getPlaceInDistance. Replies fill the shared displayedResults list through a new
 * MapSearchListAdapter. The keyboard search action hands the adapter's list back to the caller.
 * setupRecyclerView must run before any list is built, because it creates both lists.
 */
package com.welneren.layoutindex.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.LocationProvider;
import com.welneren.layoutindex.utils.LocationTracker;
import com.welneren.layoutindex.views.adapters.MapSearchListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.CityInfo;
import unnamed.PlaceRequest;
import unnamed.SearchableItem;
import unnamed.VenueSearchResponse;

public class BusinessSearchMapActivity extends BaseActivity implements MapSearchListAdapter.BusinessClickListener {

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    @BindView(R.id.btn_left_back)
    ImageButton cabIbBack;

    @BindView(R.id.edt_search_box)
    EditText edtSearch;

    @BindView(R.id.rv_business_list)
    RecyclerView rvBusinessList;

    @BindView(R.id.layout_tab)
    LinearLayout layout_tab;

    @BindView(R.id.layout_near_me)
    RelativeLayout layoutNearMe;

    @BindView(R.id.layout_twenty_four)
    RelativeLayout layoutTwentyFour;

    @BindView(R.id.txt_near_me)
    TextView txtNearMe;

    @BindView(R.id.txt_twenty_four)
    TextView txtTwentyFour;

    @BindView(R.id.txt_message)
    TextView txt_message;

    @BindView(R.id.layout_search_box_container)
    RelativeLayout layout_search_box_container;

    /**
     * Set by fetchLocation, which assigns the tracker to this field and to a local variable in one
     * statement.
     */
    private LocationTracker locationProvider;

    private MapSearchListAdapter resultsAdapter;
    /**
     * Holds the latest reply from getPlaceInDistance and is overwritten by each success callback.
     */
    private VenueSearchResponse searchResponse;
    /**
     * Sent back as the result code of setResult rather than as RESULT_OK, and is -1 when the
     * caller passed no SEARCH_CODE.
     */
    private int searchCode;
    /**
     * Each list built for display is appended here as well, and the field is handed to every new
     * adapter.
     */
    private List<SearchableItem> allSearchResults;
    /**
     * The list on screen, cleared and refilled by the tab filter, by search replies and by the
     * text watcher.
     */
    List<SearchableItem> displayedResults;
    /**
     * Empty until a tab is chosen, then "Near_me" or "Twenty_four"; refreshNearbyList adds nothing
     * while it holds any other value.
     */
    private String filterMode = "";
    private AuthRequestService searchApi;
    /**
     * Distance taken from the intent and sent unchanged with every search request.
     */
    private String nearbyDis;

    /**
     * Source items for both tabs; refreshNearbyList reads them on each tab change.
     */
    ArrayList<CityInfo> clusterItems;
    private String nearbyFlag;
    protected Location location3;
    /**
     * Coordinates as strings, filled by the location callback and read by the next search request.
     */
    private String latitude;
    private String longitude;
    /**
     * Gates the text watcher: searches run only after onGpsState has reported true.
     */
    private boolean gpsEnabled;
    private LocationProvider locationHelper2;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.layout_near_me)
    public void onViewClickedNearMe() {
        // The chosen tab turns pink while the other turns dark purple.
        layoutNearMe.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        // Alpha 128 out of 255 draws the unselected tab's background at about half opacity.
        layoutTwentyFour.getBackground().setAlpha(128);
        txtNearMe.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        txtTwentyFour.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        filterMode = "Near_me";
        // Rebuilds the list with every cluster item, because the filter mode is now "Near_me".
        refreshNearbyList();
    }

    /**
     * Bound to the text view txt_twenty_four, not to the layout_twenty_four container, so only a
     * tap on the text switches to this tab.
     */
    @OnClick(R.id.txt_twenty_four)
    public void onViewClickedTwentyFour() {
        layoutNearMe.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutNearMe.getBackground().setAlpha(128);
        txtNearMe.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        txtTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        // refreshNearbyList then keeps only items whose business hours equal "1".
        filterMode = "Twenty_four";
        refreshNearbyList();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_business_search);
        ButterKnife.bind(this);
        // Runs before initDependencies, so the location tracker exists before either mode starts.
        fetchLocation();
        initDependencies();
    }

    private void initDependencies() {
        abTextTitle.setText("SEARCH BUSINESS");
        // The watcher is attached before setupRecyclerView creates the lists it clears.
        edtSearch.addTextChangedListener(textWatcher);
        searchApi = new AuthRequestService(context, apiService);

        searchCode = getIntent().getIntExtra("SEARCH_CODE", -1);
        // Both extras are turned into strings with String.valueOf, and the flag's emptiness picks
        // the mode below.
        nearbyDis=String.valueOf(getIntent().getSerializableExtra("NEARBY_DIS"));
        nearbyFlag=String.valueOf(getIntent().getSerializableExtra("NEARBY_FLAG"));
        setupRecyclerView();
        // A non-empty flag selects nearby mode: the search box is hidden, the tabs are shown and
        // Near_me starts selected.
        if (!nearbyFlag.isEmpty()){
            filterMode = "Near_me";
            highlightNearMeTab();
            edtSearch.setVisibility(View.GONE);
            layout_tab.setVisibility(View.VISIBLE);
            // The list arrives under the key "NEABY_CLUSTERING" and must be present before
            // refreshNearbyList iterates it.
            clusterItems = (ArrayList<CityInfo>) getIntent().getSerializableExtra("NEABY_CLUSTERING");
            refreshNearbyList();
        }else {
            // In search mode only, location updates start and the search box container is shown.
            startLocationUpdates();
            layout_search_box_container.setVisibility(View.VISIBLE);
        }
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is always consumed, but it returns results and closes the
                // screen only when the list is not empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!displayedResults.isEmpty()) {
                        returnSearchResult();
                    }
                    return true;
                }
                return false;
            }
        });


    }

    private void startLocationUpdates() {
        // The callbacks keep latitude and longitude current for the next search and set
        // gpsEnabled, which the text watcher checks.
        locationHelper2 = new LocationProvider(context, this, new LocationProvider.LocationListener2() {
            @Override
            public void onLocationChanged(Location location) {
                System.out.println("_location.getLatitude() _location.getLongitude() "+location.getLatitude() + "/"+location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());

            }

            @Override
            public void onGpsState(boolean gpsEnable) {
                gpsEnabled = gpsEnable;
                System.out.println("gpsEnable "+gpsEnable);
                handleGpsState(gpsEnable);
            }

            @Override
            public void onResolutionRequired(Status status) {
                try {
                    // Shows the system dialog with request code 1, whose answer is handled in case
                    // 1 of onActivityResult.
                    status.startResolutionForResult(
                            BusinessSearchMapActivity.this,
                            1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Updates begin only after connect; onResume and onDestroy act on this helper only when it
        // was created.
        locationHelper2.connect();
    }

    /**
     * Copies the adapter's businesses into an ArrayList so they can travel as a serializable
     * extra, then adds the typed text and closes the screen.
     */
    private void returnSearchResult() {
        Intent data = new Intent();
        ArrayList<SearchableItem> temp = new ArrayList<>();
        temp.addAll(resultsAdapter.getBusinesses());
        data.putExtra("search_result_item", temp);
        data.putExtra("SEARCH_TITLE", edtSearch.getText().toString());
        setResult(searchCode, data);
        finish();
    }
    private void handleGpsState(boolean gpsState) {
    }
    /**
     * Applies the same colours as onViewClickedNearMe but leaves the 24-hour text background as it
     * is and does not rebuild the list.
     */
    private void highlightNearMeTab() {
        layoutNearMe.setBackgroundColor(getResources().getColor(R.color.app_pink));
        layoutTwentyFour.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
        layoutTwentyFour.getBackground().setAlpha(128);
        txtNearMe.setBackgroundColor(getResources().getColor(R.color.app_dark_purple3));
    }

    /**
     * Creates the two result lists used by every later refresh, search reply and text change.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBusinessList.setLayoutManager(layoutManager);
        allSearchResults = new ArrayList<>();
        displayedResults = new ArrayList<>();
    }

    /**
     * Example: with 5 cluster items, 2 of them with business hours "1", Near_me shows 5 rows and
     * Twenty_four shows 2.
     */
    private void refreshNearbyList() {
        displayedResults.clear();
        if ("Near_me".equals(filterMode)) {
            for (int i=0;i<clusterItems.size();i++){
                displayedResults.add(new SearchableItem(clusterItems.get(i).getId(), clusterItems.get(i).getName(), clusterItems.get(i).getCity(), clusterItems.get(i).getCode(), clusterItems.get(i).getDescription(),clusterItems.get(i).getBusinessHours()));
            }
        } else if ("Twenty_four".equals(filterMode)){
            for (int i=0;i<clusterItems.size();i++ ){
                if ("1".equals(clusterItems.get(i).getBusinessHours())){
                    displayedResults.add(new SearchableItem(clusterItems.get(i).getId(), clusterItems.get(i).getName(), clusterItems.get(i).getCity(), clusterItems.get(i).getCode(), clusterItems.get(i).getDescription(),clusterItems.get(i).getBusinessHours()));
                }
            }
        }
        // Each refresh builds a new adapter instead of updating the old one, and appends the same
        // rows to allSearchResults.
        resultsAdapter = new MapSearchListAdapter(context, allSearchResults, displayedResults);
        resultsAdapter.replaceBusinesses(displayedResults);
        allSearchResults.addAll(displayedResults);
        rvBusinessList.setAdapter(resultsAdapter);
    }

    @Override
    protected void fetchLocation() {
        LocationTracker tracker = locationProvider = new LocationTracker(this);
        // Asks the tracker only when no location is held yet and the tracker reports that it can
        // get one.
        if (location3 == null && tracker.canGetLocation()) {
            this.location3 = locationProvider.getLocation();
        }
    }

    @Override
    public void onBusinessClick(String businessId, String businessTitle) {
        // Opens the business profile with the tapped id and title; the last argument is 0.
        BusinessProfileActivity.start(this, businessId,businessTitle,0);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            // Three or more characters search. When GPS is off, the same input clears the shown
            // results instead of searching.
            if (sequence.length() >= 3 && gpsEnabled) {
                searchBusiness(sequence,nearbyDis);
            }else if (sequence.length() >= 3 && !gpsEnabled) {
                if (!displayedResults.isEmpty()) {
                    resultsAdapter.clearBusinesses();
                    displayedResults.clear();

                }
            }

            // The last argument counts newly inserted characters, so 0 means a deletion. Deleting
            // "e" from "cafe" with GPS on sends a search for "caf" and then clears the list, and
            // the reply repopulates it later.
            if (i2 == 0) {
                if (!displayedResults.isEmpty()) {
                    resultsAdapter.clearBusinesses();
                    displayedResults.clear();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Sends the typed text as the search term, with category "-1", the device set to "android" and
     * the last known coordinates. The reply arrives through the callback, after the caller has
     * returned.
     */
    private void searchBusiness(CharSequence s,String distance) {
        PlaceRequest placeRequest = new PlaceRequest();
        placeRequest.category="-1";
        placeRequest.lat=latitude;
        placeRequest.lon=longitude;
        placeRequest.distance=String.valueOf(distance);
        placeRequest.device="android";
        placeRequest.search=String.valueOf(s);
        searchApi.getPlaceInDistance(userToken,placeRequest, new AuthRequestService.Callbacks.ResultCallback() {
            @Override
            public void onSuccess(VenueSearchResponse response) {
                searchResponse=response;
                // An empty venue list hides the list and shows the message view; either way the
                // reply is then displayed.
                if (response.getVenues().size() > 0) {
                    rvBusinessList.setVisibility(View.VISIBLE);
                    txt_message.setVisibility(View.GONE);
                } else {
                    rvBusinessList.setVisibility(View.GONE);
                    txt_message.setVisibility(View.VISIBLE);
                }
                displaySearchResults(searchResponse);
            }

            @Override
            public void onError(String message) {
                // On failure the list is hidden and the message view shown, while the rows already
                // held stay in displayedResults.
                rvBusinessList.setVisibility(View.GONE);
                txt_message.setVisibility(View.VISIBLE);
            }
        });


    }

    private void displaySearchResults(VenueSearchResponse venueSearchResponse) {
        // Each reply replaces the results shown.
        displayedResults.clear();
        // Each venue becomes one row built from its id, name, address, coordinates and 24-hour
        // flag.
        for (int i = 0; i < venueSearchResponse.getVenues().size(); i++) {
            displayedResults.add(new SearchableItem(venueSearchResponse.getVenues().get(i).getId(),venueSearchResponse.getVenues().get(i).getName(), venueSearchResponse.getVenues().get(i).getAddress(), venueSearchResponse.getVenues().get(i).getLatitude(),
                    venueSearchResponse.getVenues().get(i).getLongitude(), venueSearchResponse.getVenues().get(i).getOpen24Hours()));
        }


        // As in refreshNearbyList, a new adapter is set on every reply and the rows are appended
        // to allSearchResults.
        resultsAdapter = new MapSearchListAdapter(context, allSearchResults, displayedResults);
        resultsAdapter.replaceBusinesses(displayedResults);
        allSearchResults.addAll(displayedResults);
        rvBusinessList.setAdapter(resultsAdapter);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permission,
                                           int[] grantResult) {
        // Code 0 retries fetchLocation, and code 3 starts or resumes location updates; a denial
        // shows a toast for code 0 and reports GPS off for code 3.
        switch (requestCode) {
            case 0:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLocation();
                } else {
                    Toast.makeText(context, "Permission Denied, You cannot access location data.", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    // If the helper does not exist yet, startLocationUpdates creates and connects
                    // it before updates are requested.
                    if (locationHelper2 == null) {
                        startLocationUpdates();
                        locationHelper2.requestLocationUpdates();
                    } else {
                        locationHelper2.requestLocationUpdates();
                    }
                } else {
                    handleGpsState(false);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 1 is the request code passed to startResolutionForResult in
            // onResolutionRequired.
            case 1:
                // When user clicks on Yes button on dialog asking to enable gps
                if (resultCode == Activity.RESULT_OK) {
                    // After the user agrees to turn location on, the helper is switched to the
                    // "gps" provider.
                    locationHelper2.setProvider("gps");
                    handleGpsState(true);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // When user clicks on No button on dialog asking to enable gps
                    handleGpsState(false);
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The helper exists only in search mode, or after permission code 3 was granted.
        if (locationHelper2 != null) {
            locationHelper2.resumeUpdates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper2 != null) {
            // Disconnects after the superclass call, and only when updates were started.
            locationHelper2.disconnect();
        }
    }
}
