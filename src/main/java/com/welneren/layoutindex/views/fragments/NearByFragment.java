/*
 * Shows businesses near the device on a Google map, grouped into clusters, and lets the user
 * change the category and the search radius. initViews runs once the host activity exists: it
 * starts the map, fills the category strip and starts location tracking. Each location fix stores
 * latitude and longitude as strings. Once onMapReady has set googleMap, each fix builds a new
 * ClusterManager and calls fetchBusinesses, and showResults turns the response into markers. Seek
 * bar and category changes reach fetchBusinesses through searchNearby. Results from the search
 * screen come back through onActivityResult into addMarkers, and map changes are posted to one
 * Handler.
 */
package com.welneren.layoutindex.views.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.LocationProvider;
import com.welneren.layoutindex.utils.LocationTracker;
import com.welneren.layoutindex.views.activities.BusinessProfileActivity;
import com.welneren.layoutindex.views.activities.BusinessSearchMapActivity;
import com.welneren.layoutindex.views.activities.HomeActivity;
import com.welneren.layoutindex.views.adapters.CategoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import unnamed.AuthRequestService;
import unnamed.BaseFragment;
import unnamed.ClusterItemRenderer;
import unnamed.CityInfo;
import unnamed.MapPlace;
import unnamed.PlaceBase;
import unnamed.PlaceRequest;
import unnamed.SearchableItem;
import unnamed.SelectableItem;
import unnamed.VenueListResponse;

public class NearByFragment extends BaseFragment implements OnMapReadyCallback, HomeActivity.NearByListener {

    /**
     * Static, so every instance shares the activity passed to the last newInstance call;
     * LocationProvider and the settings resolution both use it.
     */
    private static HomeActivity homeActivity;
    @BindView(R.id.layout_search_box)
    RelativeLayout layoutSearchBox;
    @BindView(R.id.rv_category_list)
    RecyclerView rvCategoryList;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.text_distance)
    TextView textDistance;
    /**
     * Created in initViews; fetchBusinesses calls it, so no search can run before
     * onActivityCreated.
     */
    AuthRequestService businessService;
    protected Location location;
    private Context context;
    /**
     * Coordinates are kept as strings: null before the first fix, and "0.0" for both once
     * setGpsEnabled(false) runs. searchNearby and the seek bar treat either case as no known
     * location and restart tracking.
     */
    private String latitude;
    private String longitude;
    private VenueListResponse response;
    private View rootView;
    private MapView mapView;
    private boolean gpsEnabled;
    private LocationProvider locationProvider;
    private GoogleMap googleMap;
    private CategoryAdapter categoryAdapter;
    private String[] categoryIds;
    private String[] categoryNames;
    private String[] categoryImages;
    private ArrayList<String> categoryNameList;
    private ClusterManager<MapPlace> clusterManager;
    private MapPlace currentMarker;
    private LocationTracker gpsTracker;
    /**
     * Radius in kilometres, taken from the seek bar progress and shown with a Km suffix;
     * fetchBusinesses sends this field as the request distance.
     */
    private int searchDistance = 3;
    private int minDistance = 1;
    /**
     * Set only by the first showResults call; the seek bar treats null as no location yet, and
     * addMarkers then skips its camera move.
     */
    private LatLng currentLatLng;
    /**
     * Created with the looper of the thread that builds the fragment; map and cluster changes are
     * posted here so they run after the current message.
     */
    private Handler handler = new Handler();
    /**
     * Shared by the seek bar zoom steps and addMarkers; a radius with no matching step animates to
     * whatever position was stored last.
     */
    CameraPosition cameraPosition;
    /**
     * Cleared after the first showResults, so only the first result set moves the camera.
     */
    private boolean firstLoad = true;
    private int categoryId = 73;
    private float defaultZoom = 13;
    /**
     * Set in onDestroy and cleared in onResume; a late error callback checks it so it does not
     * touch progress or show a toast after destruction.
     */
    private boolean destroyed = false;

    @OnClick(R.id.layout_search_box)
    public void onClickSearchBox(View view) {
        Intent intent = new Intent(getActivity(), BusinessSearchMapActivity.class);
        intent.putExtra("NEARBY_FLAG", "");
        intent.putExtra("NEARBY_DIS", String.valueOf(searchDistance));
        intent.putExtra("NEARBY_SEARCH", 2001);
        // Request code 1003 is the one onActivityResult matches to read the chosen search results;
        // the radius travels as text.
        startActivityForResult(intent, 1003);
    }

    public static NearByFragment newInstance(HomeActivity activity) {
        NearByFragment fragment = new NearByFragment();
        // Stored in the static field, not on the new instance, so it outlives this fragment and is
        // shared with any other NearByFragment.
        homeActivity = activity;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this runs, googleMap is null and onLocationChanged returns after storing the
        // coordinates, so no ClusterManager exists yet.
        this.googleMap = googleMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mapView and the bound views exist, and after onAttach, so
        // context is set.
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_near_by, container, false);

        mapView = rootView.findViewById(R.id.map);
        // MapView needs its lifecycle forwarded: it gets the saved state here, and onResume,
        // onPause and onDestroy pass on below.
        mapView.onCreate(savedInstanceState);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initViews() {
        businessService = new AuthRequestService(context, repository);
        mapView.onResume();
        mapView.getMapAsync(this);

        // setupCategoryList must come before loadCategories, which calls setCategories on
        // categoryAdapter and would fail on a null adapter.
        setupCategoryList();
        loadCategories();
        positionSearchBox();
        setupSeekBar();
        // Tracking starts last; it also creates locationProvider, which onResume and onPause use
        // without a null check.
        startLocationTracking();
    }

    private void setupSeekBar() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                searchDistance = progress;
                // Progress below minDistance is pushed back up; setProgress reports again through
                // this listener, so dragging to 0 ends with searchDistance 1.
                if (progress < minDistance) {
                    seekBar.setProgress(minDistance);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // No known location means currentLatLng is still null, or the coordinate strings
                // are null or both "0.0"; then the new radius is not searched and tracking
                // restarts. Calling equals on the "0.0" literal keeps null strings from throwing.
                if (currentLatLng == null || (("0.0".equals(latitude)) && ("0.0".equals(longitude))) || latitude == null || longitude == null) {
                    startLocationTracking();
                } else {
                    textDistance.setText(searchDistance + "Km");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Each radius picks a zoom with fixed bearing 10 and tilt 30: 1 gives
                            // 15, 2 gives 14, 3 and 4 give 13, 5 to 7 give 12, and 8 to 10 give
                            // 11. For example, stopping at 6 km animates to zoom 12 around
                            // currentLatLng.
                            if (searchDistance == 0)
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(16)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            else if (searchDistance == 1) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(15)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 2) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(14)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 3) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(13)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 4) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(13)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 5) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(12)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 6) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(12)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 7) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(12)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 8) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(11)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 9) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(11)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            } else if (searchDistance == 10) {
                                cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                                        .zoom(11)
                                        .bearing(10)
                                        .tilt(30)
                                        .build();
                            }

                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        }
                    });
                    // The search starts right away, while the camera animation is only queued on
                    // the handler.
                    updateDistance(searchDistance);
                }
            }
        });
    }

    /**
     * Stores the radius, then searches the selected category with it.
     */
    private void updateDistance(int distance) {
        searchDistance = distance;
        searchNearby(categoryId, searchDistance);
    }

    private void setupCategoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        rvCategoryList.setLayoutManager(layoutManager);

        categoryAdapter = new CategoryAdapter(context, new ArrayList<>(),
                new CategoryAdapter.CategorySelectedListener() {
                    @Override
                    public void onCategorySelected(SelectableItem categoryItem) {
                        // Category ids come from a string resource array and are parsed as
                        // integers; a non-numeric id throws NumberFormatException. The chosen id
                        // is kept so later radius changes and location fixes search the same
                        // category.
                        categoryId = Integer.parseInt(categoryItem.getId());
                        searchNearby(Integer.parseInt(categoryItem.getId()), searchDistance);
                    }
                });
    }

    /**
     * When location is set, coordinates are refreshed from gpsTracker and a search runs only if
     * gpsTracker reports enabled; otherwise nothing is fetched. Without it, the stored strings
     * decide: unknown coordinates clear the markers and restart tracking, so the next search comes
     * from onLocationChanged with categoryId.
     */
    private void searchNearby(int id, int distance) {
        if (location != null) {
            if (gpsTracker.isEnabled()) {

                latitude = String.valueOf(gpsTracker.getLatitude());
                longitude = String.valueOf(gpsTracker.getLongitude());
                fetchBusinesses(id, distance);
            }
        } else {
            // && binds tighter than ||, so this reads as both coordinates "0.0", or either one
            // null.
            if (("0.0".equals(latitude)) && ("0.0".equals(longitude)) || latitude == null || longitude == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        {
                            // The null check covers the time before the first fix, when no
                            // ClusterManager has been built.
                            if (clusterManager != null) {
                                googleMap.clear();
                                clusterManager.clearItems();
                            }
                        }
                    }
                });
                startLocationTracking();
            } else {
                fetchBusinesses(id, distance);
            }
        }
    }

    /**
     * Each call stops the earlier locationProvider and replaces it with a new connected instance,
     * so pause, resume and the permission handlers reach only the newest one.
     */
    private void startLocationTracking() {
        if (locationProvider != null) {
            locationProvider.pause();
        }
        locationProvider = new LocationProvider(context, homeActivity, new LocationProvider.LocationListener2() {
            @Override
            public void onResolutionRequired(Status status) {
                try {
                    // Request code 1 matches the branch in onActivityResult that reacts to the
                    // user's answer to the settings prompt.
                    status.startResolutionForResult(homeActivity, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGpsState(boolean on) {
                // gpsEnabled only records the state; setGpsEnabled(false) also resets both
                // coordinates to "0.0", so later searches restart tracking.
                gpsEnabled = on;
                setGpsEnabled(on);
            }

            // Every fix once the map is ready builds a fresh ClusterManager and renderer and
            // rebinds the map to it. Markers held by the earlier manager are not carried over. It
            // then searches with the current category.
            @Override
            public void onLocationChanged(Location location) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                if (googleMap == null) {
                    return;
                }

                clusterManager = new ClusterManager<MapPlace>(context, googleMap);
                clusterManager.setRenderer(new ClusterItemRenderer(context, googleMap, clusterManager));
                // ClusterManager implements both map listeners, so reclustering on camera idle and
                // marker taps go through it; each new manager takes them over.
                googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) clusterManager);
                googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                fetchBusinesses(categoryId, 3);

            }
        });
        // connect starts the provider; fixes, GPS state and resolution requests arrive through the
        // listener above.
        locationProvider.connect();
    }

    private void setGpsEnabled(boolean enabled) {
        // true leaves the stored coordinates as they are; only false overwrites them with "0.0".
        if (enabled == false) {
            longitude = "0.0";
            latitude = "0.0";
        }
    }

    private void fetchBusinesses(int categoryId, int distance) {
        // The clearing is posted, so it runs on the handler's looper after the current message,
        // not before the request below is built.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (clusterManager != null) {
                    googleMap.clear();
                    clusterManager.clearItems();
                }
            }
        });
        PlaceRequest request = new PlaceRequest();
        request.category = String.valueOf(categoryId);
        request.lat = latitude;
        request.lon = longitude;
        // The distance sent is the searchDistance field as text; the coordinates are the stored
        // strings, sent unchanged.
        request.distance = String.valueOf(searchDistance);
        request.device = "android";

        showProgress();
        // onSuccess draws the markers before hiding the progress indicator; onError skips both UI
        // calls once destroyed is set.
        businessService.getPlace(accessToken, request, new AuthRequestService.Callbacks.LoginCallback() {
            @Override
            public void onSuccess(VenueListResponse response) {
                showResults(response);
                hideProgress();
            }

            @Override
            public void onError(String message) {
                if (!destroyed) {
                    hideProgress();
                    showToast(message);
                }
            }
        });
    }

    /**
     * Adds one marker per returned place. A place whose latitude or longitude does not parse as a
     * double is skipped. clusterManager must exist,
     * and it is created only by a location fix. Both click listeners are set again on every call.
     */
    private void showResults(VenueListResponse response) {
        this.response = response;
        // Entries are read by index, and the place name is passed twice to each MapPlace.
        for (int i = 0; i < response.getData().size(); i++) {
            try {
                currentMarker = new MapPlace(response.getData().get(i).getId(),
                        response.getData().get(i).getName(),
                        response.getData().get(i).getAddress(),
                        Double.parseDouble(response.getData().get(i).getLatitude()),
                        Double.parseDouble(response.getData().get(i).getLongitude()),
                        response.getData().get(i).getName(), "", response.getData().get(i).getOpen24Hours());
            } catch (NumberFormatException e) {
                continue;
            }

            // A place that failed to parse reaches continue before this line, so the previous
            // marker is never added twice.
            clusterManager.addItem(currentMarker);
        }
        // cluster() regroups all added items into markers and clusters on the map.
        clusterManager.cluster();
        if (firstLoad) {
            // On the first result set the camera jumps to a fixed point, then animates over 4000
            // ms to the current fix at zoom 14, tilt 90 and bearing 0. currentLatLng is parsed
            // from the stored strings here; with GPS off they are "0.0", giving 0,0.
            CameraUpdate point = CameraUpdateFactory.newLatLng(new LatLng(5.820985, 80.212384));
            currentLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                    .bearing(0)
                    .tilt(90)
                    .zoom(14)
                    .build();
            googleMap.moveCamera(point);
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 4000, null);
            firstLoad = false;
        }

        clusterManager.setOnClusterClickListener(
                new ClusterManager.OnClusterClickListener<MapPlace>() {
                    @Override
                    public boolean onClusterClick(Cluster<MapPlace> cluster) {
                        CityInfo cityInfo = null;
                        Collection<MapPlace> values = cluster.getItems();

                        // Each clustered place is copied into a CityInfo (id, name, address as
                        // city, the getTwentyFour value), and the whole list goes to the search
                        // screen as one extra.
                        ArrayList result = new ArrayList();
                        for (MapPlace place : values) {
                            cityInfo = new CityInfo();
                            cityInfo.setId(place.getId());
                            cityInfo.setName(place.getName());
                            cityInfo.setCity(place.getAddress());
                            cityInfo.setBusinessHours(place.getTwentyFour());

                            result.add(cityInfo);
                        }
                        Intent intent = new Intent(context, BusinessSearchMapActivity.class);
                        intent.putExtra("NEABY_CLUSTERING", result);
                        Bundle options = null;
                        View sharedView = layoutSearchBox;
                        String transitionName = getString(R.string.layout_search_box);
                        // From Lollipop on, the search box is the shared element of the
                        // transition, matched by the transition name from the string resource;
                        // older versions start the activity plainly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), sharedView, transitionName);
                            options = transitionActivityOptions.toBundle();
                            startActivity(intent, options);
                        } else {
                            startActivity(intent);
                        }

                        // Returning true consumes the click, so ClusterManager does not run its
                        // own handling for it.
                        return true;
                    }
                });

        clusterManager.setOnClusterItemClickListener(
                new ClusterManager.OnClusterItemClickListener<MapPlace>() {
                    @Override
                    public boolean onClusterItemClick(MapPlace place) {
                        // A single marker opens the business profile by its id and name.
                        BusinessProfileActivity.start(context, place.getId(), place.getName(), 0);
                        return true;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the search screen started in onClickSearchBox; a result without data leaves the
        // markers as they are.
        if (requestCode == 1003) {
            if (data == null)
                return;
            if (requestCode == 1003) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a ClusterManager, that is before the first fix, the returned
                        // results are dropped.
                        if (clusterManager == null) {
                            return;
                        }
                        googleMap.clear();
                        clusterManager.clearItems();
                        String.valueOf(data.getSerializableExtra("SEARCH_TITLE"));

                        // The list replaces all markers, because the map and cluster items were
                        // cleared just above.
                        ArrayList list = (ArrayList) data.getSerializableExtra("search_result_item");
                        addMarkers(list);
                    }
                });
            }
        }
        // For request code 1, OK asks the provider for a gps fix and cancel resets the coordinates
        // to "0.0"; setGpsEnabled(true) leaves them unchanged.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    locationProvider.requestLocation("gps");
                    setGpsEnabled(true);
                    break;
                case Activity.RESULT_CANCELED:
                    setGpsEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Moves the camera to the closest preset around currentLatLng once a first load has set it.
     * The coordinates of each item must parse as doubles. Unlike showResults, the fifth MapPlace
     * argument is empty here.
     */
    private void addMarkers(ArrayList<SearchableItem> searchResultItems) {
        if (currentLatLng != null) {
            cameraPosition = new CameraPosition.Builder().target(currentLatLng)
                    .zoom(16)
                    .bearing(10)
                    .tilt(30)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        // Items are added without clearing; the caller clears the map and the manager first.
        for (int i = 0; i < searchResultItems.size(); i++) {
            currentMarker = new MapPlace(searchResultItems.get(i).getId(),
                    searchResultItems.get(i).getName(),
                    searchResultItems.get(i).getAddress(),
                    Double.parseDouble(searchResultItems.get(i).getLatitude()),
                    Double.parseDouble(searchResultItems.get(i).getLongitude()),
                    "", "", searchResultItems.get(i).getOpen24Hours());
            clusterManager.addItem(currentMarker);
        }
        clusterManager.cluster();
    }

    private void loadCategories() {
        // The three resource arrays are read in parallel by index, so category_id and
        // category_images must be at least as long as category_names, or the loop throws
        // ArrayIndexOutOfBoundsException.
        categoryIds = getResources().getStringArray(R.array.category_id);
        categoryNames = getResources().getStringArray(R.array.category_names);
        categoryImages = getResources().getStringArray(R.array.category_images);
        categoryNameList = new ArrayList<>(Arrays.asList(categoryNames));

        List<SelectableItem> categoryItems = new ArrayList<>();

        for (int i = 0; i < categoryNameList.size(); i++) {
            // i == 0 marks the first category as selected at start; the fourth PlaceBase value is
            // empty.
            categoryItems.add(new SelectableItem(
                    new PlaceBase(categoryIds[i], categoryNames[i], categoryImages[i], ""), i == 0
            ));
        }

        rvCategoryList.setAdapter(categoryAdapter);
        categoryAdapter.setCategories(categoryItems);
    }

    private void positionSearchBox() {
        // Finds the view with id 2 under the parent of the view with id 1 inside the MapView. It
        // then moves it to the parent's bottom with 180 px right and bottom margins, and throws
        // NullPointerException if either view is absent.
        View locationButton = ((View) mapView.findViewById(Integer.parseInt("1"))
                .getParent())
                .findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // position at the bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 180, 180);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Code 0 reconnects the existing provider and starts updates; code 3 creates a provider if
        // needed, starts updates and asks for the map again. An empty grantResults counts as
        // denied: a toast for 0, coordinates reset to "0.0" for 3.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationProvider.connect();
                    locationProvider.startLocationUpdates();
                } else {
                    Toast.makeText(context, "Permission Denied, You cannot access location data.", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (locationProvider == null) {
                        startLocationTracking();
                        locationProvider.startLocationUpdates();
                    } else {
                        locationProvider.startLocationUpdates();
                    }
                    // getMapAsync delivers the map to onMapReady again.
                    mapView.getMapAsync(this);
                } else {
                    setGpsEnabled(false);
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        destroyed = false;
        // locationProvider is created in initViews, which runs in onActivityCreated before the
        // first onResume.
        locationProvider.resume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The provider is paused while the fragment is not in the foreground, along with the map.
        locationProvider.pause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Any exception from pause is swallowed so mapView.onDestroy and super.onDestroy still
        // run; destroyed is set only when a provider exists.
        try {
            if (locationProvider != null) {
                locationProvider.pause();
                destroyed = true;
                System.out.println("--- onDestroy ---");
            }
        } catch (Exception ignore) {
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Hands this fragment to HomeActivity as its NearByListener.
     */
    public HomeActivity.NearByListener getNearByListener() {
        return this;
    }
}
