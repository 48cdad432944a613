/*
 * Runs a salon or spa booking screen. It loads the category's salon keywords, lets the user pick a
 * location, an optional treatment and a date, then pages matching stylists from BookingService
 * into a vertical list, and shows banner advertisements when there is nothing to list. Search
 * picks come back through onActivityResult and are kept as view tags on the two edit fields;
 * loadPage reads those tags, and reloadFirstPage resets paging so the next success replaces the
 * list instead of appending to it. Tapping a stylist's slot either prompts a guest to log in or
 * opens a time picker bounded by the slot, then checks availability before opening the payment
 * summary.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.AdvertisementAdapter;
import com.welneren.layoutindex.views.adapters.SaloonSpaListAdapter;
import com.welneren.layoutindex.views.customviews.CalendarView;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Advertisement;
import unnamed.AvailabilityResponse;
import unnamed.AdvertisementRequest;
import unnamed.AuthRequestService;
import unnamed.BookingService;
import org.joda.time.Days;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import com.squareup.picasso.Picasso;
import unnamed.ItemListResponse2;
import unnamed.PagedResponse;
import unnamed.SearchKeyword;
import unnamed.StartOffsetDecoration;
import unnamed.ServiceItem;
import unnamed.Stylist;
import unnamed.StylistBookingRequest;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormat;
import unnamed.TimeRange;
import org.joda.time.DateTime;
import unnamed.TitledListResponse;
import unnamed.TreatmentSearchRequest;

public class SaloonSpaActivity extends BaseActivity implements UserLoginBottomSheetDialog.OnLoginConfirmListener {

    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.lbl_select_date)
    TextView lblSelectDate;
    @BindView(R.id.edt_treatment)
    EditText edt_treatment;
    @BindView(R.id.edt_location_saloon)
    EditText edt_location_saloon;
    @BindView(R.id.btn_refresh)
    ImageButton btn_refresh;
    @BindView(R.id.btn_cancel_location_saloon)
    ImageButton btnCancelSaloonLocation;
    @BindView(R.id.rv_data_list)
    RecyclerView mRvDataList;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.scroller)
    NestedScrollView scroller;
    @BindView(R.id.progress_view_saloon_spa)
    ProgressBar progressView;
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.view_calendar)
    LinearLayout calendarView;

    private LinearLayoutManager listLayoutManager;
    private SaloonSpaListAdapter listAdapter;
    private BookingService bookingService;
    /**
     * Search date as "yyyy-MM-dd". initDatePicker sets it to tomorrow and the calendar click
     * listener replaces it; loadPage, bookSlot and onStylistSelected all read it.
     */
    private String selectedDate;
    /**
     * Captured once in initialize, so bookSlot measures "today" and the current time from when the
     * screen was created, not from when a slot is tapped.
     */
    private Calendar now;
    /**
     * Parses the "HH:mm:ss" strings of a TimeRange. Every value parsed with it shares the same
     * default date, so subtracting their millis compares only times of day.
     */
    DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm:ss");
    /**
     * Page count reported by the last successful search. Together with currentPage it decides
     * whether scrolling or the refresh button may request another page.
     */
    private int totalPages;
    /**
     * Accumulates stylists across pages. It is cleared when resetList is set or on a 205 error,
     * and the whole list is handed to the adapter after each change.
     */
    private ArrayList<Stylist> stylists;
    /**
     * Department sent to the backend, read from the "CATEGORY" extra with -1 as the default; 1
     * selects the salon wording and any other value the spa wording.
     */
    private int category = -1;
    @BindView(R.id.layout_treatment_content)
    LinearLayout layout_treatment_content;
    @BindView(R.id.layout_location_saloon_content)
    LinearLayout layout_location_saloon_content;
    @BindView(R.id.txt_location_saloon)
    TextView txt_location_saloon;
    @BindView(R.id.txt_treatment)
    TextView txt_treatment;
    private String locationHint;
    private String categoryName;
    /**
     * Guards the scroll listener so that only one next-page request is in flight. It is cleared on
     * both success and error.
     */
    private boolean loadingMore = false;
    private int currentPage = 0;
    /**
     * Set by reloadFirstPage and consumed by the next search success, which clears the adapter and
     * stylists before adding the new page's items.
     */
    private boolean resetList = false;
    private boolean hasPendingReset = false;
    /**
     * Salon keywords from loadCategoryContent, passed to TreatmentSearchActivity as the list to
     * search in.
     */
    private ArrayList<SearchKeyword> searchKeywords = new ArrayList<>();
    @BindView(R.id.rv_advertisement_list)
    RecyclerView rvAdvertisementList;
    @BindView(R.id.layout_filter_container)
    LinearLayout layout_filter_container;
    private AdvertisementAdapter advertisementAdapter;
    /**
     * Latest banner response. It stays null until loadBannerConfig succeeds, and showBanners
     * ignores null, so no banners appear before then.
     */
    TitledListResponse bannerData;
    List<Advertisement> advertisements;
    private DividerItemDecoration firstDecoration;
    private DividerItemDecoration secondDecoration;
    private StartOffsetDecoration offsetDecoration;
    private EndOffsetDecoration spaceDecoration;
    private CalendarView calendarPicker;
    private CalendarView dateRangePicker;


    /**
     * Retry from an error screen. The error layouts go transparent while loading, and
     * loadCategoryContent's success or error path makes one of them visible or opaque again.
     */
    @OnClick
    public void onTryAgain(View view) {
        loadCategoryContent();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clearing the location also clears any treatment, because loadPage refuses to search without
     * a location.
     */
    @OnClick
    public void onClickCancel(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_treatment:
                edt_treatment.setText("");
                edt_treatment.setTag(null);
                break;
            case R.id.btn_cancel_location_saloon:
                btnCancelSaloonLocation.setVisibility(View.GONE);
                edt_location_saloon.setText("");
                edt_location_saloon.setTag(null);
                clearTreatmentSelection();
                break;
        }
        clearAndReload();
    }

    /**
     * Resets the list and message. If neither a treatment nor a location tag remains, it shows
     * banners instead of searching; otherwise it restarts from page 1.
     */
    private void clearAndReload() {
        txtMessage.setVisibility(View.GONE);
        txtMessage.setText("");
        loadingMore = false;
        btn_refresh.setVisibility(View.GONE);
        mRvDataList.setVisibility(View.GONE);

        stylists.clear();
        listAdapter.setItems(stylists);

        ServiceItem treat = (ServiceItem) edt_treatment.getTag();
        SearchKeyword location = (SearchKeyword) edt_location_saloon.getTag();
        if (treat == null && location == null) {
            showBanners(bannerData);
            return;
        }
        reloadFirstPage();
    }
    @BindView(R.id.txt_message)
    TextView txtMessage;

    @OnClick
    public void nClickRefresh(View view) {
        if(currentPage != totalPages){
            loadingMore = false;
            loadPage(currentPage + 1);
        }
    }

    @OnClick
    public void onClickDoctorSearch(View view) {
        String searchTitle;
        int searchType;
        switch (view.getId()) {
            case R.id.edt_location_saloon:
                searchTitle = categoryName;
                searchType = 2;
                break;
            case R.id.edt_treatment:
                searchTitle = "Treatment";
                searchType = 1;
                break;
            default:
                searchTitle = "Search";
                searchType = 0;
        }

        Intent intent = new Intent(this, TreatmentSearchActivity.class);
        intent.putExtra("SEARCH_TYPE", searchType);
        intent.putExtra("SEARCH_TITLE", searchTitle);
        intent.putExtra("ARG_SEARCH_LIST", searchKeywords);
        intent.putExtra("SALOON_CATEGORY", category);
        // The shared-element transition between the tapped field and the search box is only used
        // where the platform supports scene transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair<View, String> pair = Pair.create(view, getString(R.string.layout_search_box));
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SaloonSpaActivity.this, pair);
            startActivityForResult(intent, 1003, options.toBundle());
        } else {
            startActivityForResult(intent, 1003);
        }
    }


    /**
     * Entry point for other screens. The category passed here drives the title, the labels and the
     * department sent in every request.
     */
    public static void launch(Context context, int category) {
        Intent intent = new Intent(context, SaloonSpaActivity.class);
        intent.putExtra("CATEGORY", category);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saloon_spa);
        ButterKnife.bind(this);
        category = getIntent().getIntExtra("CATEGORY", -1);
        // initialize runs before categoryName is set. It only starts asynchronous loads, and the
        // callbacks that read categoryName run later.
        initialize();
        categoryName = category == 1 ? "Salon" : "Spa";
        locationHint = category == 1 ? "Enter Salon Name" : "Enter Spa Name";

        txt_location_saloon.setText(categoryName);
        edt_location_saloon.setHint(locationHint);
    }

    private void initialize() {
        now = Calendar.getInstance();

        bookingService = new BookingService(context, apiService);
        configService = new AuthRequestService(this, apiService);

        abTextTitle.setText(category == 1 ? "BOOK YOUR SALON" : "BOOK YOUR SPA");

        initDividers();
        initDatePicker();
        initStylistList();
        initAdvertisementList();

        // Banner and salon loads run in parallel; banners can arrive before or after the content
        // layout becomes visible.
        loadBannerConfig();
        loadCategoryContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms, once. The three show
     * methods use it to fade in whichever layout they make visible.
     */
    private void fadeIn(final View view) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                valueAnimator.setDuration(500);
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
                valueAnimator.setRepeatCount(0);
                valueAnimator.start();
            }
        }, 300);
    }

    /**
     * showContent, showNetworkError and showTechnicalError each leave exactly one of the three
     * top-level layouts visible and fade it in.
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

    private void initDividers() {
        Resources res = getResources();
        Drawable first = ContextCompat.getDrawable(this, R.drawable.divider_transparent_8);
        firstDecoration = new DividerItemDecoration(first);

        Drawable second = ContextCompat.getDrawable(this, R.drawable.divider_transparent_8);
        secondDecoration = new DividerItemDecoration(second);

        // Both offsets come from the same 0dp dimension, and both dividers use the same
        // transparent 8 drawable.
        int startOffset = res.getDimensionPixelOffset(R.dimen.end_offset_0dp);
        offsetDecoration = new StartOffsetDecoration(startOffset);

        int endOffset = res.getDimensionPixelOffset(R.dimen.end_offset_0dp);
        spaceDecoration = new EndOffsetDecoration(endOffset);
    }


    private void initDatePicker() {
        // The default date is tomorrow: today's calendar is moved forward one day of the year and
        // formatted as "yyyy-MM-dd".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate = simpleDate.format(date);

        // Each date tap replaces selectedDate and restarts the search from page 1; loadPage itself
        // stops with a toast if no location is chosen yet.
        calendarPicker = new CalendarView(this, new CalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(Date date, int position) {
                selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                dateChanged = true;
                reloadFirstPage();
            }
        });
        calendarPicker.setDefaultDateRange(true);
        calendarPicker.moveToPosition(1);
        // Set here at setup, so reloadFirstPage skips its dateRangePicker branch and
        // onActivityResult reloads after a search pick.
        dateChanged = true;
        calendarView.addView(calendarPicker);
    }


    private void initStylistList() {
        stylists = new ArrayList<>();
        listAdapter = new SaloonSpaListAdapter(this, new ArrayList<Stylist>(), new SaloonSpaListAdapter.SaloonSpaListener() {
            @Override
            public void onTagSelected(Stylist stylist, TimeRange startAt) {
                // A guest (no stored user) gets the login sheet instead of starting a booking.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    UserLoginBottomSheetDialog bottomSheetDialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR " + categoryName.toUpperCase());
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();

                } else {
                    bookSlot(stylist, startAt);
                }
            }

            @Override
            public void onItemClicked(Stylist stylist) {
            }

            @Override
            public void onStylistSelected(Stylist stylist) {
                stylist.setDate(selectedDate);
                ArrayList<ServiceItem> treatments = new ArrayList<>();
                ServiceItem treatment = new ServiceItem();
                treatment.setId(stylist.getTreatmentId());
                treatment.setName(stylist.getTreatmentName());
                // The stylist's duration is a string and is parsed to an int here; a non-numeric
                // value makes parseInt throw.
                treatment.setDuration(Integer.valueOf(Integer.parseInt(stylist.getDuration())));
                treatment.setPrice(stylist.getPrice());
                treatments.add(treatment);

                Intent intent = new Intent(SaloonSpaActivity.this.context, StylistProfileActivity.class);
                intent.putExtra("CATEGORY", category);
                intent.putExtra("STYLIST", stylist);
                intent.putExtra("TREATMENT_LIST", treatments);
                intent.putExtra("ARG_IS_STYLIST_PROFILE", true);
                startActivityForResult(intent, 4566);
            }

            @Override
            public void onSalonNameClicked(Stylist stylist) {
                Intent intent = new Intent(SaloonSpaActivity.this.context, SaloonProfileActivity.class);
                intent.putExtra("CATEGORY", category);
                intent.putExtra("STYLIST", stylist);
                startActivityForResult(intent, 4566);
            }
        });
        listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvDataList.setLayoutManager(listLayoutManager);
        mRvDataList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        mRvDataList.setAdapter(listAdapter);
        // Paging is driven by the NestedScrollView, not by the RecyclerView, because the list sits
        // inside the scroller.
        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldx, int oldy) {
                View view = v.getChildAt(v.getChildCount() - 1);
                // load the next page once the bottom of the content is reached while scrolling down
                if (view != null && y >= view.getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (y > oldy) {
                        if (!loadingMore) {
                            if(currentPage != totalPages) {
                                loadingMore = true;
                                loadPage(currentPage + 1);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initDependencies() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARG_LOGIN", "");
        startActivityForResult(intent, 1003);
    }

    /**
     * Works out the time picker's bounds from the tapped slot. The start is the slot start; the
     * end is the slot end plus the treatment duration, so the last choosable start may run past
     * the slot's end. For today, the start becomes the current time plus 60 minutes, rounded to a
     * quarter hour.
     */
    private void bookSlot(final Stylist stylist, TimeRange startAt) {
        String startTime = startAt.getStart();
        String endTime = startAt.getEnd();
        final int treatmentDuration = Integer.parseInt(stylist.getDuration());
        // The chosen range is stored on the stylist, which is then passed on to checkAvailability
        // and the payment summary.
        stylist.timeRange = startAt;

        DateTime start = timeFormat.parseDateTime(startTime);
        DateTime end = timeFormat.parseDateTime(endTime).plusMinutes(treatmentDuration);

        int startHour = start.getHourOfDay();
        int startMinutes = start.getMinuteOfHour();
        int endHour = end.getHourOfDay();
        int endMinutes = end.getMinuteOfHour();

        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        String nowTime = new SimpleDateFormat("HH:mm:ss").format(now.getTime());

        DateTime slDate = DateTime.parse(nowDate);
        DateTime sDate = DateTime.parse(selectedDate);

        // A difference below one day means the selected date is today (or earlier), so the current
        // time limits the earliest start.
        Days diff = Days.daysBetween(slDate, sDate);
        if (diff.getDays() < 1) {
            // booking for today: the earliest slot starts 60 after the current time
            DateTime slTime = timeFormat.parseDateTime(nowTime);
            // For example, with the current time 10:07 and a slot ending 18:00 for a 45-minute
            // treatment, end is 18:45 and mDiff is 518, which passes; slTime becomes 11:07 and the
            // start rounds to 11:00.
            long mDiff = TimeUnit.MILLISECONDS.toMinutes(end.getMillis() - slTime.getMillis());
            if (mDiff < 60) {
                showSnackbar("Don't have enough time to reserve a treatment");
                return;
            }

            slTime = slTime.plusMinutes(60);
            startHour = slTime.getHourOfDay();
            // The % 60 keeps the minute in 0..59 when rounding reaches 60. For example 53 rounds
            // to 60, which becomes 0 of the next hour.
            int roundedMinutes = roundToQuarterHour(slTime.getMinuteOfHour());
            startHour += roundedMinutes / 60;
            startMinutes = roundedMinutes % 60;
        }


        // The chosen time is joined to selectedDate and sent for an availability check; nothing is
        // booked until that check succeeds.
        final TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                // Builds "H:mm:00" without zero-padding the hour, for example 9 and 15 give
                // "9:15:00" and 14 and 0 give "14:00:00". Minutes are always a quarter hour here,
                // so only 0 needs padding.
                String selectedTime = hourOfDay + ":" + (minute == 0 ? "00" : minute) + ":00";
                checkAvailability(selectedDate + " " + selectedTime, treatmentDuration + "", stylist);
            }
        }, startHour, startMinutes, false);
        tpd.setThemeDark(false);
        // Limits choosable minutes to quarter-hour steps, which matches the rounding of the start
        // time.
        tpd.setTimeInterval(1, 15, 60);
        Timepoint startTp = new Timepoint(startHour, startMinutes, 0);
        Timepoint endTp = new Timepoint(endHour, endMinutes, 0);
        tpd.setMinTime(startTp);
        tpd.setMaxTime(endTp);
        tpd.show(getFragmentManager(), "TimePicker");
    }

    /**
     * Rounds to the nearest multiple of 15, with 8 or more past the mark rounding up: 37 gives 30
     * and 38 gives 45. The result can be 60, which the caller carries into the hour.
     */
    private int roundToQuarterHour(int minutes) {
        int mod = minutes % 15;
        if (mod < 8) {
            return minutes - mod;
        }
        return minutes + (15 - mod);
    }

    /**
     * Hides the treatment row and drops both the tag and text that loadPage reads as the
     * treatment, and empties the adapter.
     */
    private void clearTreatmentSelection() {
        layout_treatment_content.setVisibility(View.GONE);
        edt_treatment.setTag(null);
        edt_treatment.setText("");
        listAdapter.clearItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1003 covers the search screen and the login screen. resultCode 1 carries a
        // treatment and 2 a location, both under "search_result_item".
        if (requestCode == 1003) {
            if (data == null) return;

            if (resultCode == 1) {
                ServiceItem treatment = data.getParcelableExtra("search_result_item");
                edt_treatment.setText(treatment.getName());
                edt_treatment.setTag(treatment);
                layout_treatment_content.setVisibility(View.VISIBLE);
            } else if (resultCode == 2) {
                SearchKeyword location = data.getParcelableExtra("search_result_item");

                edt_location_saloon.setText(location.getKeywordName());
                edt_location_saloon.setTag(location);
                btnCancelSaloonLocation.setVisibility(View.VISIBLE);

                // A new location drops any treatment chosen for the previous one.
                ServiceItem treat = (ServiceItem) edt_treatment.getTag();
                if (treat != null) {
                    clearTreatmentSelection();
                }
            }
            // After a pick, the list reloads from page 1 only if there is a treatment or location
            // to search by.
            if (dateChanged) {
                ServiceItem treat = (ServiceItem) edt_treatment.getTag();
                SearchKeyword location = (SearchKeyword) edt_location_saloon.getTag();
                if (treat == null && location == null) {
                    return;
                }
                reloadFirstPage();
            }
        } else if (requestCode == 4566) {
            // resultCode 5004 from a profile screen carries a treatment picked there; it replaces
            // the current treatment and the search restarts with it.
            if (resultCode == 5004) {
                ServiceItem treatment = data.getParcelableExtra("TREATMENT_ITEM");
                Stylist stylist = data.getParcelableExtra("STYLIST");

                clearTreatmentSelection();

                edt_treatment.setText(treatment.getName());
                edt_treatment.setTag(treatment);
                layout_treatment_content.setVisibility(View.VISIBLE);
                listAdapter.clearItems();
                reloadFirstPage();
            }

        }
    }

    /**
     * Every new search goes through here. currentPage is reset to 0 so page 1 is requested, and
     * resetList makes the response replace the list instead of extending it.
     */
    private void reloadFirstPage() {
        if (!dateChanged) {
            dateRangePicker.moveToPosition(1);
        }

        currentPage = 0;
        resetList = true;
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {

        // The search criteria live only in the edit fields' tags, set by onActivityResult.
        ServiceItem treatment = (ServiceItem) edt_treatment.getTag();
        SearchKeyword location = (SearchKeyword) edt_location_saloon.getTag();

        // A location is required; the treatment is optional and is sent as empty id and name when
        // absent.
        if (location == null) {
            showShortToast("Please enter " + categoryName.toLowerCase() + ".");
            return;
        }

        TreatmentSearchRequest request = new TreatmentSearchRequest();
        request.setSource("clubsoirte");

        if (treatment != null) {
            request.setTreatmentId(treatment.getId());
            request.setTreatmentName(treatment.getName());
        } else {
            request.setTreatmentId("");
            request.setTreatmentName("");
        }

        request.setDate(selectedDate);
        request.setDepartment(category + "");

        if (location != null) {
            request.setKeywordId(location.getKeywordId());
            request.setKeywordName(location.getKeywordName());
        } else {
            request.setKeywordId("");
            request.setKeywordName("");
        }

        // The page number is sent as a string, like the other request fields.
        request.setPage(page + "");

        showProgress();
        bookingService.search(userToken, request, new BookingService.Callbacks.SearchCallback() {
            @Override
            public void onSuccess(PagedResponse response) {
                loadingMore = false;

                btn_refresh.setVisibility(View.GONE);
                // Page info arrives as strings; a blank value counts as 0. For example, pageCount
                // "3" and page "1" allow two more scroll loads before currentPage equals
                // totalPages.
                totalPages = response.getPageInfo().getPageCount().trim().isEmpty() ? 0 : Integer.parseInt(response.getPageInfo().getPageCount());
                currentPage = response.getPageInfo().getPage().trim().isEmpty() ? 0 : Integer.parseInt(response.getPageInfo().getPage());

                if (resetList) {
                    listAdapter.clearItems();
                    resetList = false;
                    stylists.clear();
                }

                for (Stylist stylist : response.getItems()) {
                    stylists.add(stylist);
                }

                listAdapter.setItems(stylists);
                // The list/banner visibility switch happens only for the first page; later pages
                // just append to the list already shown.
                if (currentPage == 1) {
                    if (stylists.size() > 0) {
                        mRvDataList.setVisibility(View.VISIBLE);
                        txtMessage.setVisibility(View.GONE);
                        img_banner.setVisibility(View.GONE);
                        rvAdvertisementList.setVisibility(View.GONE);
                        rvAdvertisementList.setVisibility(View.GONE);
                    } else {
                        txtMessage.setVisibility(View.VISIBLE);
                        mRvDataList.setVisibility(View.GONE);
                        showBanners(bannerData);
                    }
                }
                // The progress indicator stays up for one second after a successful page so that
                // the new items can settle.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 1000);
            }

            @Override
            public void onError(String message, int errorCode) {
                loadingMore = false;
                // 199, 500 and 204 show the retry button, which requests the next page; 205 is
                // treated as an empty result. Other codes only hide the progress and show the
                // message.
                switch (errorCode) {
                    case 199:
                    case 500:
                    case 204:
                        showRetryButton();
                        break;
                    case 205:
                        txtMessage.setVisibility(View.VISIBLE);
                        txtMessage.setText("No data found.");
                        loadingMore = false;
                        btn_refresh.setVisibility(View.GONE);
                        mRvDataList.setVisibility(View.GONE);

                        stylists.clear();
                        listAdapter.setItems(stylists);
                        showBanners(bannerData);
                        break;
                }
                hideProgress();
                if (message != null) showShortToast(message);
            }
        });
    }


    private AuthRequestService configService;

    /**
     * Fetches advertisement banners. On error nothing changes, so bannerData stays null and
     * showBanners does nothing.
     */
    private void loadBannerConfig() {
        AdvertisementRequest request = new AdvertisementRequest();
        request.sourceId = "4";
        request.device = "android";
        configService.getAdvertisement(userToken, request, new AuthRequestService.Callbacks.SessionCallback() {
            @Override
            public void onSuccess(TitledListResponse bannerDat) {
                bannerData = bannerDat;
                showBanners(bannerData);
            }

            @Override
            public void onError(String message) {

            }
        });


    }

    private void initAdvertisementList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAdvertisementList.setLayoutManager(layoutManager);
        advertisementAdapter = new AdvertisementAdapter(this.context);
        rvAdvertisementList.addItemDecoration(firstDecoration);
        rvAdvertisementList.addItemDecoration(offsetDecoration);
        rvAdvertisementList.addItemDecoration(spaceDecoration);
        rvAdvertisementList.setAdapter(advertisementAdapter);
    }

    /**
     * Two or more banner items go into the horizontal list, and exactly one is loaded into the
     * single image with Picasso; an empty list leaves both views as they are.
     */
    private void showBanners(TitledListResponse bannerData) {
        if (bannerData == null) {
            return;
        }
        if (bannerData.getData() == null) {
            return;
        }

        if (bannerData.getData().size() > 1) {
            img_banner.setVisibility(View.GONE);
            rvAdvertisementList.setVisibility(View.VISIBLE);

            advertisements = new ArrayList<>();
            if (bannerData.getData() != null) {
                for (int i = 0; i < bannerData.getData().size(); i++) {
                    advertisements.add(new Advertisement(bannerData.getData().get(i).getId(), bannerData.getData().get(i).getTitle(), bannerData.getData().get(i).getImage()));
                }
                advertisementAdapter.setAdvertisements(advertisements);
            } else {
                advertisementAdapter.clearAdvertisements();
            }
        } else if (bannerData.getData().size() == 1) {
            img_banner.setVisibility(View.VISIBLE);
            rvAdvertisementList.setVisibility(View.GONE);
            Picasso.with(this).load(bannerData.getData().get(0).getImage()).into(img_banner);
        }
    }

    /**
     * After the button becomes visible, the scroll to the bottom is posted so that it runs after
     * layout and the button comes into view.
     */
    private void showRetryButton() {
        btn_refresh.setVisibility(View.VISIBLE);
        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Set once the date picker is ready, and again on each date tap; it gates the reload in
     * onActivityResult and the dateRangePicker branch in reloadFirstPage.
     */
    private boolean dateChanged = false;

    /**
     * The date argument is "yyyy-MM-dd H:mm:00" and the duration is in minutes as a string. Only
     * an availability of true moves on to payment; false shows a toast.
     */
    private void checkAvailability(final String date, final String treatmentDuration, final Stylist stylist) {
        StylistBookingRequest request = new StylistBookingRequest("");
        request.setSource("clubsoirte");
        request.setStylistId(stylist.getId());
        request.setDepartment(category + "");
        request.setStart(date);
        request.setTreatmentDuration(treatmentDuration);

        showProgress();
        bookingService.checkAvailability(userToken, request, new BookingService.Callbacks.AvailabilityCallback() {
            @Override
            public void onSuccess(AvailabilityResponse response) {
                hideProgress();
                if (response.getData().getAvailability()) {
                    openPaymentSummary(date, treatmentDuration, stylist);
                } else {
                    showShortToast("Time not available. Please try with another time slot.");
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                hideProgress();
                if (message != null) showShortToast(message);
            }
        });
    }

    /**
     * Stores the chosen start on the stylist and opens the payment summary with the category and
     * stylist.
     */
    private void openPaymentSummary(String date, String treatmentDuration, Stylist stylist) {
        stylist.setStart(date);
        stylist.setEnd(treatmentDuration);
        SpaPaymentSummaryActivity.start(context, category, stylist);
    }

    /**
     * Loads the salon keywords for the category. A non-empty list shows the main content; an empty
     * one shows the technical error screen, as does a 500 error.
     */
    private void loadCategoryContent() {
        progressView.setVisibility(View.VISIBLE);
        bookingService.loadSalons(userToken, category, new BookingService.Callbacks.SalonsCallback() {
            @Override
            public void onSuccess(ItemListResponse2 items) {
                searchKeywords = new ArrayList<>(items.getItems());
                progressView.setVisibility(View.GONE);

                if (searchKeywords.size() > 0) {
                    showContent();
                } else showTechnicalError();
            }

            @Override
            public void onError(String message, int errorCode) {
                progressView.setVisibility(View.GONE);
                // Only codes 199, 500 and 204 are handled. For 204 and any other code the progress
                // view is hidden and the error layouts are made opaque again, after a retry has made
                // them transparent.
                switch (errorCode) {
                    case 199:
                        showNetworkError();
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    case 204:
                        showShortToast(message);
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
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
