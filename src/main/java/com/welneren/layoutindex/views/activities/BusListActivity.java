/*
 * Runs a bus search screen. The user picks a from and a to location on a separate search screen
 * and a travel date on an embedded calendar, and the activity then fetches matching trips and
 * lists them; advertisement banners fill the space when no list is shown. setupViews builds the
 * decorations before the lists that use them, then starts the banner and city requests. Location
 * picks return through onActivityResult, which stores fromLocation and toLocation and calls
 * searchBuses. Choosing a trip opens either a login sheet or a details sheet, and the details
 * sheet's own location picks return under request code 1004.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.adapters.AdvertisementAdapter;
import com.welneren.layoutindex.views.adapters.BusListAdapter;
import com.welneren.layoutindex.views.customviews.CalendarView;
import com.welneren.layoutindex.views.dailogs.BusDetailsBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.Advertisement;
import unnamed.AdvertisementRequest;
import unnamed.AuthRequestService;
import unnamed.BusSearchRequest;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import androidx.transition.Fade;
import com.squareup.picasso.Picasso;
import unnamed.LocationsRequest;
import unnamed.NamedItemsResponse;
import unnamed.ResultListResponse;
import unnamed.SecureApiClient;
import unnamed.StartOffsetDecoration;
import unnamed.TitledListResponse;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.core.util.Pair;
import androidx.transition.TransitionSet;
import unnamed.TripInfo;
import androidx.transition.Scene;

public class BusListActivity extends BaseActivity implements UserLoginBottomSheetDialog.OnLoginConfirmListener {

    @BindView(R.id.layout_filter_container)
    LinearLayout layoutFilterContainer;
    @BindView(R.id.txt_from)
    TextView txt_from;
    @BindView(R.id.txt_to)
    TextView txt_to;
    @BindView(R.id.edt_from)
    EditText edtFrom;
    @BindView(R.id.edt_to)
    EditText edtTo;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.btn_cancel_from)
    ImageButton btnCancelFrom;
    @BindView(R.id.btn_cancel_to)
    ImageButton btnCancelTo;
    @BindView(R.id.layout_from_content)
    LinearLayout layoutFromContent;
    @BindView(R.id.layout_to_content)
    LinearLayout layoutToContent;
    @BindView(R.id.lbl_select_date)
    TextView lblSelectDate;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.progress)
    ProgressBar progressView;
    @BindView(R.id.scroller)
    NestedScrollView scroller;
    @BindView(R.id.calendar)
    LinearLayout calendarView;
    @BindView(R.id.btn_change_direction)
    ImageButton btnChangeDirection;
    @BindView(R.id.rv_buses)
    RecyclerView mRvBusList;
    @BindView(R.id.rvDoctorList)
    RecyclerView rvAdvertisementList;
    @BindView(R.id.ab_txtTitle)
    TextView abTextTitle;

    private BusListAdapter busListAdapter;
    private AdvertisementAdapter adapter;
    private BusDetailsBottomSheetDialog busDetailsDialog;
    private SecureApiClient busApi;
    private AuthRequestService bannerApi;
    private CalendarView dateRangeCalendar;

    /**
     * Travel date as a "yyyy-MM-dd" string, sent as both the start and the end date of the search;
     * setupCalendar sets it to tomorrow and each calendar click replaces it.
     */
    private String selectedDate;
    /**
     * Rebuilt from scratch each time showBanner receives more than one banner item.
     */
    List<Advertisement> advertisements;
    /**
     * Guard so collapseFilter changes the filter layout only once per activity instance; it is
     * never reset.
     */
    private boolean paddingApplied = false;
    /**
     * Last banner response, reused by showBanner after a cancel, an empty result or a failed
     * search; it stays null if loadBanner fails, and showBanner then does nothing.
     */
    TitledListResponse bannerResponse;

    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration horizontalSpacing;
    private EndOffsetDecoration verticalSpacing;
    /**
     * Null means no location is chosen on that side; searchBuses needs both to be non-null before
     * it sends a request.
     */
    private String fromLocation = null;
    private String toLocation = null;
    /**
     * City names from loadLocations, offered as search history when the from field opens the
     * search screen; entries are appended on each successful load and never removed.
     */
    private List<String> locationNames = new ArrayList<>();
    /**
     * Stays false until the user clicks a date; while it is false, searchBuses moves the calendar
     * to position 1 before searching.
     */
    private boolean dateChanged = false;

    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms, once; until the
     * animator starts, the view keeps whatever alpha it already had.
     */
    private void fadeIn(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator va = ValueAnimator.ofFloat(0, 1);
                int mDuration = 500; //in millis
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.setAlpha((Float) animation.getAnimatedValue());
                    }
                });

                va.setDuration(mDuration);
                va.setRepeatMode(ValueAnimator.RESTART);
                va.setRepeatCount(0);
                va.start();
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        // Searches whenever the screen comes back to the front. On first launch toLocation is
        // still null, so searchBuses returns without a request.
        super.onResume();
        searchBuses();

    }

    /**
     * Each of these three methods makes exactly one of the content, network-error and
     * technical-error panels visible and fades it in.
     */
    private void showContent() {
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

    /**
     * Re-requests the city list after a failure. Both error panels are made transparent first so
     * that the next fadeIn starts from 0; the 204 and default failure branches restore them to
     * opaque.
     */
    @OnClick(R.id.layout_network_un_available)
    public void onTryAgain(View view) {
        loadLocations();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.abImgBack)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Clears the chosen side, so the route is incomplete. The cached banner is shown again and any
     * listed trips are removed, since they belonged to the old route.
     */
    @OnClick({R.id.btn_cancel_from, R.id.btn_cancel_to})
    public void onClickCancel(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_from:
                btnCancelFrom.setVisibility(View.GONE);
                edtFrom.setText("");
                fromLocation = null;
                showBanner(bannerResponse);
                break;
            case R.id.btn_cancel_to:
                btnCancelTo.setVisibility(View.GONE);
                edtTo.setText("");
                toLocation = null;
                showBanner(bannerResponse);
                break;
        }

        if (busListAdapter.getItemCount() != 0) {
            busListAdapter.clearBuses();
        }

    }

    /**
     * Both fields use request code 1003; the search code lets the result code tell
     * onActivityResult which field to fill (2004 for from, 2005 for to). Only the from field gets
     * the cached city names as history, and only when there are any.
     */
    @OnClick({R.id.edt_from, R.id.edt_to})
    public void onClickDoctorSearch(View view) {

        String title;
        String type;
        int requestCode;

        List<String> searchHistory = null;
        int searchCode;

        switch (view.getId()) {
            case R.id.edt_from:
                title = "Enter Location";
                type = "bus";
                findViewById(R.id.layout_edt_to);
                requestCode = 1003;
                if (locationNames.size() != 0) {
                    searchHistory = locationNames;
                }
                searchCode = 2004;
                break;
            case R.id.edt_to:
                title = "Enter Location";
                type = "bus";
                findViewById(R.id.layout_edt_to);
                requestCode = 1003;
                searchCode = 2005;
                break;
            default:
                title = "Search";
                type = null;
                requestCode = 1003;
                searchCode = 2001;
                break;
        }
        // The history is copied into an ArrayList because the intent extra takes a serializable
        // list; null is passed when there is no history.
        openSearch(false, view, requestCode, searchCode, title, type, (searchHistory != null) ? new ArrayList<>(searchHistory) : null);
    }

    /**
     * Static entry point so callers need only a Context to open this screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BusListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_list);
        // Views must be bound before setupViews, which uses the bound fields right away.
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Order matters: initDecorations must run before setupAdvertisements and setupBusList, which
     * add those decorations, and busApi must exist before loadLocations uses it.
     */
    private void setupViews() {
        String sId = "sv_bus_main";
        logSelectContent(null, AnalyticsEventType.S_VIEW, sId);
        bannerApi = new AuthRequestService(this, apiService);
        busApi = new SecureApiClient(context, apiService);
        abTextTitle.setText("BOOK YOUR BUS");
        initDecorations();
        setupCalendar();
        setupAdvertisements();
        loadBanner();
        setupBusList();
        loadLocations();
    }

    private void initDecorations() {
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.divider_transparent_8));
        horizontalSpacing = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));
        verticalSpacing = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));
    }

    private void setupCalendar() {
        // Calendar.add carries into the next month or year, so the last day of a month moves to
        // the first of the next one.
        Calendar nxtDay = Calendar.getInstance();
        nxtDay.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDay = nxtDay.getTime();
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(nextDay);
        dateRangeCalendar = new CalendarView(BusListActivity.this, new CalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(Date date, int selectedDateCount) {
                // A clicked date replaces the travel date, marks the date as user-chosen so
                // searchBuses stops resetting the calendar position, and searches again right
                // away.
                selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                dateChanged = true;
                searchBuses();

            }
        });
        dateRangeCalendar.setDefaultDateRange(true);
        calendarView.addView(dateRangeCalendar);

    }

    private void setupBusList() {
        busListAdapter = new BusListAdapter(this, new ArrayList<TripInfo>(), new BusListAdapter.BusSelectListener() {
            @Override
            public void onBusSelected(TripInfo data) {
                // A null or empty user token counts as logged out. The login sheet cannot be
                // dismissed by touching outside it, and the trip is not opened.
                if (sessionManager.getUserToken() == null || "".equals(sessionManager.getUserToken())) {
                    UserLoginBottomSheetDialog loginDialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR BUS");
                    loginDialog.setCanceledOnTouchOutside(false);
                    loginDialog.show();
                } else {
                    showBusDetails(data);
                }
            }
        });
        // Each activity gets its own view pool; fixed size is allowed because the list's bounds do
        // not depend on its item count.
        mRvBusList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        mRvBusList.setHasFixedSize(true);
        mRvBusList.setLayoutManager(new LinearLayoutManager(BusListActivity.this, LinearLayoutManager.VERTICAL, false));
        mRvBusList.addItemDecoration(verticalSpacing);
        mRvBusList.setAdapter(busListAdapter);
    }

    @Override
    public void initDependencies() {
        Intent mLoginIntent = new Intent(this, LoginActivity.class);
        mLoginIntent.putExtra("ARG_LOGIN", "");
        startActivityForResult(mLoginIntent, 1003);
    }

    /**
     * The dialog is kept in a field so that onActivityResult can pass the chosen boarding or
     * destination location back to it under request code 1004.
     */
    private void showBusDetails(TripInfo selectedItem) {
        busDetailsDialog = BusDetailsBottomSheetDialog.getInstance(context, selectedItem);
        busDetailsDialog.setListener(new BusDetailsBottomSheetDialog.BusSelectionListener() {
            @Override
            public void onPickList(View v, List<String> data) {
                View target;
                int searchCode;
                String title;
                String type;

                // The field that was tapped in the dialog selects the search code (2006 boarding,
                // 2007 destination). That code comes back as the result code and chooses which
                // dialog setter to call. Any other view gets code -1, which matches neither
                // setter.
                switch (v.getId()) {
                    case R.id.edt_from:
                        target = findViewById(R.id.layout_edt_name);
                        searchCode = 2006;
                        title = "Boarding Location";
                        type = "bus";
                        break;
                    case R.id.edt_to:
                        target = findViewById(R.id.layout_edt_to);
                        searchCode = 2007;
                        title = "Destination";
                        type = "bus";
                        break;
                    default:
                        target = v;
                        searchCode = -1;
                        title = "Search";
                        type = null;
                        break;
                }
                // A plain transition is used here, so no shared-element animation starts from the
                // dialog.
                openSearch(true, target, 1004, searchCode, title, type, new ArrayList<>(data));
            }

            @Override
            public void onProceed(TripInfo selectedItem, String from, String to) {
                BusSeatSelectionActivity.start(context, to, from, selectedItem);
                slideToLeft();
            }

        });
        busDetailsDialog.show();
    }

    private void collapseFilter() {
        // Runs once: the first call sets the flag and later calls return immediately.
        if (!paddingApplied) {
            paddingApplied = true;
        } else {
            return;
        }
        // Posted with a 5 ms delay, so the layout changes below run on a later pass of the main
        // thread rather than inside the search callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                layoutFromContent.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(0), AppUtils.dpToPx(0), AppUtils.dpToPx(0));

                layoutToContent.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(8), AppUtils.dpToPx(0), AppUtils.dpToPx(0));
                // Without a unit, setTextSize takes scaled pixels, so both labels become 12sp.
                txt_from.setTextSize(12);
                txt_to.setTextSize(12);

                // The filter container is fixed at 126 dp, and the date label is hidden by giving
                // it a height of 0 rather than by changing its visibility.
                ViewGroup.LayoutParams filterLayoutParams = layoutFilterContainer.getLayoutParams();
                filterLayoutParams.height = AppUtils.dpToPx(126);
                layoutFilterContainer.setLayoutParams(filterLayoutParams);

                TransitionSet transitionSet = new TransitionSet().addTransition(new Fade());
                TransitionManager.beginDelayedTransition(layoutFilterContainer, transitionSet);

                ViewGroup.LayoutParams dateLayoutParams = lblSelectDate.getLayoutParams();
                dateLayoutParams.height = AppUtils.dpToPx(0);
                lblSelectDate.setLayoutParams(dateLayoutParams);

                Fade rypple = new Fade();

                rypple.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionStart(Transition transition) {

                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {

                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {

                    }

                    @Override
                    public void onTransitionPause(Transition transition) {

                    }
                });
                // Enters a scene rooted at the calendar container with a fade; the listener's
                // callbacks take no action.
                TransitionManager.go(new Scene(calendarView), rypple);
            }
        }, 5);


    }

    private void loadBanner() {
        AdvertisementRequest request = new AdvertisementRequest();
        request.device = "android";
        request.sourceId = "3";
        // On success the response is cached and then shown. Errors are ignored, which leaves
        // bannerResponse null and keeps the banner views as they are.
        bannerApi.getAdvertisement(userToken, request, new AuthRequestService.Callbacks.SessionCallback() {
            @Override
            public void onSuccess(TitledListResponse data) {
                bannerResponse = data;
                showBanner(bannerResponse);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Horizontal list of banners; it is only shown by showBanner when there is more than one
     * banner item.
     */
    private void setupAdvertisements() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BusListActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAdvertisementList.setLayoutManager(layoutManager);
        adapter = new AdvertisementAdapter(context);
        rvAdvertisementList.addItemDecoration(dividerDecoration);
        rvAdvertisementList.setAdapter(adapter);
    }

    private void showBanner(TitledListResponse bannerResponse) {
        if (bannerResponse == null) {
            return;
        }
        if (bannerResponse.getData() == null) {
            return;
        }
        // More than one item goes to the horizontal list; for example, 3 items become 3
        // Advertisement entries built from each item's id, title and image. Exactly one item is
        // loaded into the single image view with Picasso. An empty list changes nothing.
        if (bannerResponse.getData().size() > 1) {
            img_banner.setVisibility(View.GONE);
            rvAdvertisementList.setVisibility(View.VISIBLE);
            advertisements = new ArrayList<>();
            for (int i = 0; i < bannerResponse.getData().size(); i++) {
                advertisements.add(new Advertisement(bannerResponse.getData().get(i).getId(), bannerResponse.getData().get(i).getTitle(), bannerResponse.getData().get(i).getImage()));
            }
            adapter.setAdvertisements(advertisements);
        } else if (bannerResponse.getData().size() == 1) {
            img_banner.setVisibility(View.VISIBLE);
            rvAdvertisementList.setVisibility(View.GONE);
            Picasso.with(BusListActivity.this).load(bannerResponse.getData().get(0).getImage()).into(img_banner);
        }

    }

    /**
     * Passes the search code, title, history list and type as extras for the search screen. The
     * search code comes back as the result code.
     */
    private void openSearch(boolean isPlainTransition, View target, int requestCode, int searchCode, String title, String type, ArrayList<String> selectDoctorList) {
        Intent intent = new Intent(this, SearchBusActivity.class);
        intent.putExtra("SEARCH_CODE", searchCode);
        intent.putExtra("SEARCH_TITLE", title);
        intent.putExtra("ARG_SEARCH_LIST", selectDoctorList);
        intent.putExtra("SEARCH_TYPE", type);
        if (isPlainTransition) {
            startActivityForResult(intent, requestCode);
        } else {
            // On API 21 and above, the target view and the filter container are paired with
            // transition names, so the search screen can animate from them as shared elements.
            // Older versions open it without that animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivityForResult(intent, requestCode, androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair.create(target, getString(R.string.layout_search_box)), Pair.create(findViewById(R.id.layout_filter_container), "filter_container")).toBundle());
            } else {
                startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored entirely, whatever its request code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1003:
                // The cancel buttons are first reset to match the current field text, which also
                // covers a return from the login screen, and then the chosen location, if any,
                // overrides them.
                btnCancelFrom.setVisibility(View.GONE);
                btnCancelTo.setVisibility(View.GONE);
                String edtFromString = edtFrom.getText().toString().trim();
                String edtToString = edtTo.getText().toString().trim();
                if (edtFromString.length() > 0) {
                    btnCancelFrom.setVisibility(View.VISIBLE);
                }
                if (edtToString.length() > 0) {
                    btnCancelTo.setVisibility(View.VISIBLE);
                }

                String searchItem = data.getStringExtra("search_result_item");
                if (searchItem != null) {
                    switch (resultCode) {
                        case 2004:
                            fromLocation = searchItem;
                            edtFrom.setText(searchItem);
                            btnCancelFrom.setVisibility(View.VISIBLE);
                            break;
                        case 2005:
                            toLocation = searchItem;
                            edtTo.setText(searchItem);
                            btnCancelTo.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // Runs even when nothing was picked; it returns early unless both locations are
                // set.
                searchBuses();
                break;
            case 1004:
                String exteraFrom = data.getStringExtra("search_result_item");
                if (exteraFrom != null) {
                    switch (resultCode) {
                        case 2006:
                            // The dialog field is assumed to still be set from showBusDetails,
                            // which opened this search.
                            busDetailsDialog.setFromLocation(exteraFrom);
                            break;
                        case 2007:
                            busDetailsDialog.setToLocation(exteraFrom);
                            break;
                    }
                }
                break;
        }
    }

    private void searchBuses() {
        // Without both ends of the route there is nothing to search, so no request or progress is
        // shown.
        if (fromLocation == null || toLocation == null) {
            return;
        }
        if (!dateChanged) {
            // Keeps the calendar on position 1 until the user picks a date; after the first click,
            // the calendar keeps the user's position.
            dateRangeCalendar.moveToPosition(1);
        }
        BusSearchRequest request = new BusSearchRequest();
        // The search is by location name and a single day: the same date is used for start and
        // end, and the id and key fields are left empty.
        request.endDate = selectedDate;
        request.startDate = selectedDate;
        request.fromName = fromLocation;
        request.toName = toLocation;
        request.toId = "";
        request.fromId = "";
        request.userKey = "";
        showProgress();
        busApi.getBuses(userToken, request, new SecureApiClient.CallbackHub.RegistrationCallback() {
            @Override
            public void onSuccess(ResultListResponse data) {
                List<TripInfo> buses = data.getResults();
                busListAdapter.setBuses(buses);
                hideProgress();
                // A non-empty result collapses the filter once and replaces the banners with the
                // list. An empty one shows the message and the banners instead.
                if (buses.size() > 0) {
                    collapseFilter();
                    mRvBusList.setVisibility(View.VISIBLE);
                    txtMessage.setVisibility(View.GONE);
                    img_banner.setVisibility(View.GONE);
                    rvAdvertisementList.setVisibility(View.GONE);

                } else {
                    mRvBusList.setVisibility(View.GONE);
                    txtMessage.setVisibility(View.VISIBLE);
                    img_banner.setVisibility(View.GONE);
                    rvAdvertisementList.setVisibility(View.VISIBLE);
                    showBanner(bannerResponse);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Any failure empties the list and re-shows the cached banners. One specific
                // server message is treated as "no trips" and shows the message view, other
                // messages are toasted, and a null message shows nothing.
                hideProgress();
                busListAdapter.clearBuses();
                showBanner(bannerResponse);
                if (errorMessage != null && errorMessage.equals("Sorry! no busses available")) {
                    mRvBusList.setVisibility(View.GONE);
                    txtMessage.setVisibility(View.VISIBLE);
                    rvAdvertisementList.setVisibility(View.VISIBLE);
                } else if (errorMessage != null) {
                    showShortToast(errorMessage);
                }
            }
        });
    }

    private void loadLocations() {
        // Shown by hand here; the success branch hides it, and so does the 204 failure branch.
        progressView.setVisibility(View.VISIBLE);
        LocationsRequest locationsRequest = new LocationsRequest();
        busApi.getCities(userToken, locationsRequest, new SecureApiClient.CallbackHub.NamedItemsCallback() {
            @Override
            public void onSuccess(NamedItemsResponse data) {
                try {

                    // The field is refilled with the current from location before the loop, which
                    // may replace it.
                    edtFrom.setText(fromLocation);
                    for (int i = 0; i < data.getData().size(); i++) {
                        locationNames.add(data.getData().get(i).getName());
                        // A case-insensitive match against one fixed city name makes that city the
                        // from location, even over one chosen earlier. When there is no match and
                        // no location yet, the first city is used. Empty or null data throws at
                        // get(0) or size() and lands in the catch.
                        if (data.getData().get(i).getName().toLowerCase().equals("colombo")) {
                            fromLocation = data.getData().get(i).getName();
                            btnCancelFrom.setVisibility(View.VISIBLE);
                            edtFrom.setText(fromLocation);
                        }
                    }
                    if (fromLocation == null) {
                        fromLocation = data.getData().get(0).getName().toString().trim();
                        edtFrom.setText(fromLocation);
                    }
                } catch (Exception e) {
                    // malformed or empty location data leaves the current selection as is
                }
                // Reached whether or not the city data was usable, so the content panel is always
                // shown after a successful response.
                progressView.setVisibility(View.GONE);
                showContent();

            }

            // 199 shows the network panel, 500 the technical panel, and 204 toasts and hides the
            // progress. 204 and any other code make the panels opaque again, after a retry has
            // made them transparent.
            @Override
            public void onFailure(String errorMessage, int errorcode) {
                switch (errorcode) {
                    case 199:
                        showNetworkError();
                        break;
                    case 204:
                        showShortToast(errorMessage);
                        progressView.setVisibility(View.GONE);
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
}
