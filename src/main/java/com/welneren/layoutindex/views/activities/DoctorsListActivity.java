/*
 * Shows a paged list of doctors grouped by hospital for one date, filtered by doctor name,
 * hospital and specialization, and shows banner advertisements when the first page comes back
 * empty. onCreate binds the views, builds the item decorations and the three lists, requests the
 * banners and then calls reloadList. reloadList resets paging and bumps requestGeneration;
 * loadDoctors then builds a request from searchParams and sortOrder and appends each accepted page
 * to doctors. Filter fields, cancel buttons, the date picker and the sort options all change
 * searchParams or sortOrder and then call reloadList. Reaching the bottom of the scroller, or
 * tapping the refresh button, asks for currentPage + 1 until it equals total_page.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.adapters.AdvertisementAdapter;
import com.welneren.layoutindex.views.adapters.DoctorListAdapter;
import com.welneren.layoutindex.views.adapters.FilterCategoryListAdapter;
import com.welneren.layoutindex.views.customviews.CalendarView;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.Advertisement;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import androidx.transition.Fade;
import unnamed.HospitalGroup;
import com.squareup.picasso.Picasso;
import unnamed.ItemEntry;
import unnamed.AuthRequestService;
import unnamed.AuthRetryRequester;
import unnamed.AdvertisementRequest;
import unnamed.TitledListResponse;
import unnamed.SearchResponse;
import unnamed.DoctorAppointmentRequest;
import unnamed.SearchParams;
import unnamed.SelectionState;
import unnamed.BubbleItem;
import unnamed.StartOffsetDecoration;
import androidx.core.util.Pair;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.transition.Scene;
import unnamed.Hospital;

/**
 * The AppBarLayout offset callback at the end of the class has an empty body, so this screen takes
 * no action on app bar scrolling.
 */
public class DoctorsListActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, UserLoginBottomSheetDialog.OnLoginConfirmListener {

    /**
     * Rebuilt from scratch each time bindAdvertisements receives more than one advertisement.
     */
    List<Advertisement> bannerItems;
    /**
     * Kept so that loadDoctors can show the banners again when page 1 is empty; stays null until
     * loadBanners succeeds, and bindAdvertisements returns early on null.
     */
    TitledListResponse advertisementResponse;

    @BindView(R.id.btn_refresh)
    ImageButton btn_refresh;

    @BindView(R.id.calendarView)
    LinearLayout calendarView;

    @BindView(R.id.img_banner)
    ImageView img_banner;

    @BindView(R.id.txtMessage)
    TextView txtMessage;

    @BindView(R.id.btn_cancel_name)
    ImageButton btnCancelName;

    @BindView(R.id.btn_cancel_hospital)
    ImageButton btnCancelHospital;

    @BindView(R.id.btn_cancel_specialization)
    ImageButton btnCancelSpecialization;

    @BindView(R.id.edt_doctor_name)
    EditText edtDoctorName;

    @BindView(R.id.edt_hospital)
    EditText edtHospital;

    @BindView(R.id.edt_specialization)
    EditText edtSpecialization;

    @BindView(R.id.scroller)
    NestedScrollView scroller;

    @BindView(R.id.abTextTitle)
    TextView abTextTitle;

    @BindView(R.id.btn_right)
    ImageButton btn_right;

    @BindView(R.id.rvDoctorsList)
    RecyclerView rvDoctorsList;

    @BindView(R.id.rvAdvertisementList)
    RecyclerView rvAdvertisementList;

    @BindView(R.id.layout_filter_dialog)
    LinearLayout layout_filter_dialog;

    @BindView(R.id.rvAllFilters)
    RecyclerView rvAllFilters;

    @BindView(R.id.lblSelectDate)
    TextView lblSelectDate;

    @BindView(R.id.layout_hospital_content)
    LinearLayout layoutHospitalContent;

    @BindView(R.id.layout_name_content)
    LinearLayout layoutNameContent;

    @BindView(R.id.layout_specialization_content)
    LinearLayout layoutSpecializationContent;

    @BindView(R.id.layout_filter_container)
    LinearLayout layoutFilterContainer;

    @BindView(R.id.lbl_name)
    TextView lbl_name;

    @BindView(R.id.lbl_hospital)
    TextView lbl_hospital;

    @BindView(R.id.lbl_specialization)
    TextView lbl_specialization;

    @BindView(R.id.edt_search_box_name)
    EditText edt_search_box_name;

    @BindView(R.id.edt_search_box_hospital)
    EditText edt_search_box_hospital;

    @BindView(R.id.edt_search_box_spec)
    EditText edt_search_box_spec;

    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;

    /**
     * Sends the paged doctor search; created in initScreen from the inherited apiService.
     */
    public AuthRetryRequester doctorsService;

    /**
     * Used only to fetch the banner list in loadBanners; also created in initScreen.
     */
    private AuthRequestService doctorsApi;

    private AdvertisementAdapter advertisementAdapter;
    private CalendarView datePicker;
    /**
     * createDividers builds these decorations, and it must run before setupAdvertisementList adds
     * them to the banner list.
     */
    private DividerItemDecoration grayDivider, transparentDivider;
    private LinearLayoutManager listLayoutManager;
    private StartOffsetDecoration spacingDecoration;
    private EndOffsetDecoration offsetDecoration;

    /**
     * Holds every page loaded since the last reset; the adapter receives the whole list through
     * replaceDoctors after each page.
     */
    private List<HospitalGroup> doctors;
    private DoctorListAdapter doctorListAdapter;
    private SearchParams searchParams;
    private boolean isInitialLoad = false;
    /**
     * Set when a request starts and cleared on success or error; the scroll listener skips paging
     * while it is true.
     */
    private boolean isLoading = false;
    /**
     * The page number the server last reported, or 0 before any page arrives or when it reports a
     * blank page; total_page is the reported page count. Paging stops once the two are equal.
     */
    private int currentPage = 0;
    private int total_page;
    /**
     * Holds the session user key, or an empty string when there is no user info; it is sent twice
     * in the request.
     */
    private String categoryCode;
    /**
     * Set by reloadList so that the next accepted page clears the adapter and doctors before
     * appending, instead of adding to the old results.
     */
    private boolean isResetRequired = false;
    /**
     * Each reload increments this, and loadDoctors captures it. A response from an older
     * generation is dropped: if page 1 of generation 1 is still in flight when the user picks a
     * date (generation becomes 2), its reply fails the check and is ignored. Next-page requests do
     * not bump it, so they still append.
     */
    private int requestGeneration = 0;

    /**
     * Sent as the sort argument of fetchPage; it starts at the ASC value and is replaced by the
     * subtitle of whichever filter option is picked.
     */
    private String sortOrder = SortOption.ASC.toString();

    private FilterCategoryListAdapter filterCategoryAdapter;
    /**
     * Records the intended state the moment a show or hide starts, not when the fade ends, so a
     * quick second tap toggles correctly.
     */
    boolean isFilterOpen = false;
    /**
     * Makes adjustFilterLayout change the layout only once for the life of this activity.
     */
    private boolean isPaddingApplied = false;
    /**
     * While false, every reloadList moves the date picker back to position 1; a picker click or a
     * date passed in through the intent sets it.
     */
    private boolean isDateSelected = false;

    /**
     * Maps the tapped field to a search type, result code and title, and opens
     * SearchDoctorActivity with request code 1003. The search screen answers with that result code
     * (2001 name, 2002 hospital, 2003 specialization), and onActivityResult uses it to pick which
     * field to fill. For any other view id the type stays null, the code 2001 and the title
     * "Search".
     */
    @OnClick
    public void onClickDoctorSearch(View view) {
        View sharedEditText = findViewById(R.id.layout_edt_hospital);
        Intent intent = new Intent(this, SearchDoctorActivity.class);
        String SEARCH_TYPE = null;
        String SEARCH_TITLE = "Search";
        int SEARCH_CODE = 2001;

        switch (view.getId()) {
            case R.id.edt_doctor_name:
                SEARCH_TYPE = "doctor";
                SEARCH_CODE = 2001;
                SEARCH_TITLE = "Doctor Name";
                sharedEditText = findViewById(R.id.layout_edt_hospital);
                break;

            case R.id.edt_hospital:
                SEARCH_TYPE = "hospital";
                SEARCH_CODE = 2002;
                SEARCH_TITLE = "Hospital";
                sharedEditText = findViewById(R.id.layout_edt_hospital);
                break;

            case R.id.edt_specialization:
                SEARCH_TYPE = "specialization";
                SEARCH_CODE = 2003;
                sharedEditText = findViewById(R.id.layout_edt_specialization);
                SEARCH_TITLE = "Specialization";
                break;
        }
        intent.putExtra("SEARCH_TYPE", SEARCH_TYPE);
        intent.putExtra("SEARCH_CODE", SEARCH_CODE);
        intent.putExtra("SEARCH_TITLE", SEARCH_TITLE);

        View layoutFilter = findViewById(R.id.layout_filter_container);

        // Scene transitions with shared elements need API 21; older devices just start the search
        // screen without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, 1003, ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair.create(sharedEditText, getString(R.string.layout_search_box)), Pair.create(layoutFilter, "filter_container")).toBundle());
        } else {
            startActivityForResult(intent, 1003);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Clears both the display text and the code of one filter to empty strings, hides its cancel
     * button and empties its field. It then starts again from page 1, so results never mix old and
     * new filters.
     */
    @OnClick
    public void onClickCancel(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_hospital:
                searchParams.hospitalCode = "";
                searchParams.hospitalText = "";
                btnCancelHospital.setVisibility(View.GONE);
                edtHospital.setText("");
                break;
            case R.id.btn_cancel_name:
                searchParams.nameText = "";
                searchParams.nameCode = "";
                btnCancelName.setVisibility(View.GONE);
                edtDoctorName.setText("");
                break;
            case R.id.btn_cancel_specialization:
                searchParams.specCode = "";
                searchParams.specText = "";
                btnCancelSpecialization.setVisibility(View.GONE);
                edtSpecialization.setText("");
                break;
        }
        reloadList();
    }

    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick
    public void onClickTransparentGray(View view) {
        hideFilterDialog();
    }

    @OnClick
    public void onClickFilter(View view) {
        if (isFilterOpen) {
            hideFilterDialog();
        } else {
            showFilterDialog();
        }
    }

    /**
     * Fades the overlay from alpha 1 to 0 over 300 ms. After the same 300 ms it is set to GONE
     * only if it is still meant to be closed, so a showFilterDialog call during the fade keeps it
     * visible. The fade always starts from 1, whatever the current alpha.
     */
    private void hideFilterDialog() {
        ValueAnimator a = ValueAnimator.ofFloat(1f, 0f);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                layout_filter_dialog.setAlpha(value);
            }
        });
        a.setDuration(300);
        a.setRepeatMode(ValueAnimator.RESTART);
        a.setRepeatCount(0);
        a.start();

        isFilterOpen = false;

        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread for these click callbacks.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!isFilterOpen)
                    layout_filter_dialog.setVisibility(View.GONE);
            }
        }, 300);
    }

    /**
     * The overlay must be VISIBLE before the 500 ms fade from 0 to 1, or the alpha change would
     * not be seen.
     */
    private void showFilterDialog() {
        isFilterOpen = true;
        layout_filter_dialog.setVisibility(View.VISIBLE);

        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                layout_filter_dialog.setAlpha(value);
            }
        });
        a.setDuration(500);
        a.setRepeatMode(ValueAnimator.RESTART);
        a.setRepeatCount(0);
        a.start();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * initScreen runs first because it creates the request helpers, searchParams and the date
     * picker, which reloadList needs. createDividers must come before setupAdvertisementList, and
     * setupDoctorList must come before the first page can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_list);
        ButterKnife.bind(this);
        initScreen();
        createDividers();
        setupAdvertisementList();
        setupFilterList();
        setupDoctorList();
        loadBanners();
        btn_right.setVisibility(View.VISIBLE);
        reloadList();

    }

    /**
     * Requests the banner list with a fixed source id and device name. On success the response is
     * stored for later use and shown at once; errors are ignored, so the banner views keep their
     * layout defaults.
     */
    private void loadBanners() {
        AdvertisementRequest advertisementRequest = new AdvertisementRequest();
        advertisementRequest.sourceId = "4";
        advertisementRequest.device = "android";
        doctorsApi.getAdvertisement(userToken, advertisementRequest, new AuthRequestService.Callbacks.SessionCallback() {
            @Override
            public void onSuccess(TitledListResponse advertisementResponse) {
                DoctorsListActivity.this.advertisementResponse = advertisementResponse;
                bindAdvertisements(advertisementResponse);
            }

            @Override
            public void onError(String message) {
            }
        });

    }

    /**
     * Sets up a horizontal carousel with the transparent divider and the start and end offsets,
     * which is why the decorations must already exist.
     */
    private void setupAdvertisementList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAdvertisementList.setLayoutManager(layoutManager);
        advertisementAdapter = new AdvertisementAdapter(context);
        rvAdvertisementList.addItemDecoration(transparentDivider);
        rvAdvertisementList.addItemDecoration(spacingDecoration);
        rvAdvertisementList.addItemDecoration(offsetDecoration);
        rvAdvertisementList.setAdapter(advertisementAdapter);
    }

    /**
     * Shows more than one item in the carousel, copying each entry's id, title and image into an
     * Advertisement. Exactly one item hides the carousel and loads its image into img_banner with
     * Picasso. An empty list changes no view.
     */
    private void bindAdvertisements(TitledListResponse advertisementResponse) {
        if (advertisementResponse == null || advertisementResponse.getData() == null)
            return;

        if (advertisementResponse.getData().size() > 1) {
            img_banner.setVisibility(View.GONE);
            rvAdvertisementList.setVisibility(View.VISIBLE);
            bannerItems = new ArrayList<>();

            if (advertisementResponse.getData() != null) {

                for (int i = 0; i < advertisementResponse.getData().size(); i++) {
                    bannerItems.add(

                            new Advertisement(advertisementResponse.getData().get(i).getId(), advertisementResponse.getData().get(i).getTitle(), advertisementResponse.getData().get(i).getImage())
                    );

                }
                advertisementAdapter.setAdvertisements(bannerItems);
            } else {
                advertisementAdapter.clearAdvertisements();
            }
        } else {
            if (advertisementResponse.getData().size() == 1) {
                img_banner.setVisibility(View.VISIBLE);
                rvAdvertisementList.setVisibility(View.GONE);
                Picasso.with(this).load(advertisementResponse.getData().get(0).getImage()).into(img_banner);
            }
        }
    }

    /**
     * Logs the screen view and creates both request helpers. It then takes the filters from the
     * intent, or a new SearchParams, and copies their texts into the three fields. A cancel button
     * is shown whenever its text is non-null, including an empty string.
     */
    private void initScreen() {
        logSelectContent(null, AnalyticsEventType.S_VIEW, "sv_doct_main");
        currentPage = 0;
        doctorsService = new AuthRetryRequester(this, this.apiService);
        doctorsApi = new AuthRequestService(this, apiService);
        // The filters SearchDrMainActivity hands on, when it opened this screen.
        SearchParams selected = (SearchParams) getIntent().getSerializableExtra("selected_filters");
        searchParams = selected != null ? selected : new SearchParams();
        if (selected != null) {
            edtDoctorName.setText(selected.nameText);
            edtHospital.setText(selected.hospitalText);
            edtSpecialization.setText(selected.specText);
            btnCancelName.setVisibility(selected.nameText != null ? View.VISIBLE : View.GONE);
            btnCancelHospital.setVisibility(selected.hospitalText != null ? View.VISIBLE : View.GONE);
            btnCancelSpecialization.setVisibility(selected.specText != null ? View.VISIBLE : View.GONE);
            // A date carried in counts as already chosen, so reloadList will not move the picker
            // to position 1.
            isDateSelected = selected.date != null;
        }
        abTextTitle.setText("");
        setupDatePicker();
    }

    /**
     * Defaults searchParams.date to tomorrow (the current time plus one day) as yyyy-MM-dd, using
     * the default locale and time zone, unless a date was passed in. A picker click stores the
     * picked day in the same format, marks the date as chosen and reloads page 1.
     */
    private void setupDatePicker() {
        Calendar tommorow = Calendar.getInstance();
        tommorow.add(Calendar.DAY_OF_YEAR, 1);
        Date d = tommorow.getTime();
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        if (searchParams.date == null) searchParams.date = s.format(d);
        datePicker = new CalendarView(this, new CalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(Date date, int position) {
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                String dateText = s.format(Long.valueOf(date.getTime()));
                searchParams.date = dateText;
                isDateSelected = true;
                reloadList();
            }
        });
        datePicker.setDefaultDateRange(true);
        calendarView.addView(datePicker);
    }

    // Compacts the search panel once, after the first non-empty result page.
    private void adjustFilterLayout() {

        // The flag is set before the delayed post, so another page-1 result arriving within the
        // delay cannot queue the change a second time.
        if (!isPaddingApplied) {

            isPaddingApplied = true;

            // Runs after a 5 ms post, outside the response callback. It reduces the label text to
            // 12 sp, sets the content paddings to 16 dp start plus small top and bottom gaps,
            // hides the date label and fixes the container height at 188 dp.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    layoutNameContent.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(0), AppUtils.dpToPx(0), AppUtils.dpToPx(0));
                    layoutHospitalContent.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(8), AppUtils.dpToPx(0), AppUtils.dpToPx(0));
                    layoutSpecializationContent.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(8), AppUtils.dpToPx(0), AppUtils.dpToPx(16));
                    lbl_name.setTextSize(12);
                    lbl_hospital.setTextSize(12);
                    lbl_specialization.setTextSize(12);
                    lblSelectDate.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = layoutFilterContainer.getLayoutParams();
                    layoutParams.height = AppUtils.dpToPx(188);
                    layoutFilterContainer.setLayoutParams(layoutParams);
                    // Starting a delayed Fade before the layout params are applied on the next
                    // pass makes the height and padding changes fade rather than jump.
                    TransitionManager.beginDelayedTransition(layoutFilterContainer, new TransitionSet().addTransition(new Fade()));
                    Transition s = new Fade();
                    s.addListener(new TransitionListenerAdapter() {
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
                    // Entering a Scene built on the calendar container, with a Fade whose listener
                    // methods are all empty, makes that container fade as well.
                    Scene s1 = new Scene(calendarView);
                    TransitionManager.go(s1, s);

                }
            }, 5);


        }
    }

    /**
     * Resets paging and invalidates any request in flight before loading page 1: indexToLoad is 0
     * + 1. It relies on datePicker, which setupDatePicker creates, so it must not run before
     * initScreen.
     */
    private void reloadList() {
        if (!isDateSelected) {
            datePicker.moveToPosition(1);
        }
        currentPage = 0;
        isResetRequired = true;
        requestGeneration++;
        int indexToLoad = currentPage + 1;
        loadDoctors(indexToLoad);
    }

    /**
     * Choosing an option stores its subtitle ("ASC", "M" or "E") as sortOrder, reloads page 1 with
     * that value and closes the overlay.
     */
    private void setupFilterList() {
        ArrayList<SelectionState> sortOptions = buildSortOptions();
        FilterCategoryListAdapter.CategorySelectionListener categorySelectionListener = new FilterCategoryListAdapter.CategorySelectionListener() {
            @Override
            public void onCategorySelected(SelectionState selectionState) {
                sortOrder = selectionState.subtitle;
                reloadList();
                hideFilterDialog();

            }
        };
        filterCategoryAdapter = new FilterCategoryListAdapter(context, sortOptions, categorySelectionListener);
        rvAllFilters.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvAllFilters.setHasFixedSize(true);
        rvAllFilters.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvAllFilters.setAdapter(filterCategoryAdapter);
    }


    /**
     * Loads the page after currentPage unless the last page is already shown; with currentPage 2
     * and total_page 5 it asks for page 3. The generation is not bumped, so the reply appends to
     * the list.
     */
    @OnClick
    public void nClickRefresh(View view) {
        if (currentPage == total_page)
            return;
        isLoading = false;
        loadDoctors(this.currentPage + 1);
    }

    /**
     * The scroll is posted so it runs after the button becomes visible and the layout is updated,
     * which brings the button into view at the bottom.
     */
    private void showRefreshButton() {
        btn_refresh.setVisibility(View.VISIBLE);

        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Handles only request code 1003, which the search fields and initDependencies both use. A
     * null intent returns with nothing changed. Otherwise the cancel buttons are first set from
     * the current field texts, then the result code picks which field receives the item's title
     * and code. The list reloads only when an item came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1003) {

            if (data == null) {
                return;
            }

            btnCancelName.setVisibility(View.GONE);
            btnCancelHospital.setVisibility(View.GONE);
            btnCancelSpecialization.setVisibility(View.GONE);

            if (edtDoctorName.getText().toString().trim().length() > 0)
                btnCancelName.setVisibility(View.VISIBLE);
            if (edtHospital.getText().toString().trim().length() > 0)
                btnCancelHospital.setVisibility(View.VISIBLE);
            if (edtSpecialization.getText().toString().trim().length() > 0)
                btnCancelSpecialization.setVisibility(View.VISIBLE);

            ItemEntry searchItem = (ItemEntry) data.getSerializableExtra("search_result_item");

            if (searchItem != null) {
                switch (resultCode) {
                    case 2001:
                        edtDoctorName.setText(searchItem.getTitle());
                        edtDoctorName.setTag(searchItem.getCode());
                        searchParams.nameText = searchItem.getTitle();
                        searchParams.nameCode = searchItem.getCode();
                        btnCancelName.setVisibility(View.VISIBLE);
                        break;
                    case 2002:
                        edtHospital.setText(searchItem.getTitle());
                        edtHospital.setTag(searchItem.getCode());
                        searchParams.hospitalText = searchItem.getTitle();
                        searchParams.hospitalCode = searchItem.getCode();
                        btnCancelHospital.setVisibility(View.VISIBLE);

                        break;
                    case 2003:
                        edtSpecialization.setText(searchItem.getTitle());
                        edtSpecialization.setTag(searchItem.getCode());
                        searchParams.specText = searchItem.getTitle();
                        searchParams.specCode = searchItem.getCode();
                        btnCancelSpecialization.setVisibility(View.VISIBLE);
                        break;

                }
                reloadList();
            }
        }
    }

    /**
     * Builds the request from searchParams, sending every null field as an empty string, and from
     * the session user key or an empty string. It shows progress, captures the current generation
     * and asks doctorsService for pageIndex with sortOrder. The callbacks below update paging
     * state and views only for the current generation.
     */
    private void loadDoctors(int pageIndex) {
        isLoading = true;
        if (sessionManager.getUserInfo() != null && !"".equals(sessionManager.getUserInfo())) {
            categoryCode = sessionManager.getUserInfo().getUserKey();
        } else {
            categoryCode = "";
        }
        DoctorAppointmentRequest data = new DoctorAppointmentRequest(categoryCode);
        data.doctorId = searchParams.nameCode == null ? "" : searchParams.nameCode;
        data.docName = searchParams.nameText == null ? "" : searchParams.nameText;
        data.hospName = searchParams.hospitalText == null ? "" : searchParams.hospitalText;
        data.specName = searchParams.specText == null ? "" : searchParams.specText;
        data.hospitalId = searchParams.hospitalCode == null ? "" : searchParams.hospitalCode;
        data.specializationId = searchParams.specCode == null ? "" : searchParams.specCode;
        data.date = searchParams.date == null ? "" : searchParams.date;
        data.userKeyText = categoryCode;
        showProgress();
        final int generation = requestGeneration;
        this.doctorsService.fetchPage(userToken, data, pageIndex, this.sortOrder, new AuthRetryRequester.Callbacks.PageCallback() {
            @Override
            public void onPage(SearchResponse doctorsListResponse) {
                if (generation != requestGeneration)
                    return;
                isLoading = false;
                btn_refresh.setVisibility(View.GONE);
                // A blank page count or page becomes 0; otherwise the text must parse as an int,
                // so "3" gives 3 and other non-numeric text throws.
                total_page = doctorsListResponse.getPageInfo().getPageCount().trim().isEmpty() ? 0 : Integer.parseInt(doctorsListResponse.getPageInfo().getPageCount());
                currentPage = doctorsListResponse.getPageInfo().getPage().trim().isEmpty() ? 0 : Integer.parseInt(doctorsListResponse.getPageInfo().getPage());
                // The reset runs on the first accepted reply after reloadList, so both the adapter
                // and the backing list drop the old results before the new page is added.
                if (isResetRequired) {
                    doctorListAdapter.clear();
                    isResetRequired = false;
                    doctors.clear();
                }
                for (HospitalGroup hospitalGroup : doctorsListResponse.getData()) {
                    doctors.add(hospitalGroup);
                }
                doctorListAdapter.replaceDoctors(doctors);
                // Only page 1 decides between the list and the empty state: with rows it hides all
                // banners and compacts the search panel; with none it shows the message and the
                // stored banners again.
                if (currentPage == 1) {
                    if (doctors.size() > 0) {
                        rvDoctorsList.setVisibility(View.VISIBLE);
                        txtMessage.setVisibility(View.GONE);
                        img_banner.setVisibility(View.GONE);
                        rvAdvertisementList.setVisibility(View.GONE);
                        rvAdvertisementList.setVisibility(View.GONE);
                        adjustFilterLayout();
                    } else {
                        txtMessage.setVisibility(View.VISIBLE);
                        rvDoctorsList.setVisibility(View.GONE);
                        bindAdvertisements(advertisementResponse);
                    }
                }

                // Progress is hidden a fixed 1 second after each accepted page, not at once.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        hideProgress();
                    }
                }, 1000);
            }

            // Offers the refresh button only for codes 199, 204 and 500, and only while
            // currentPage < total_page. An error on the very first load (both 0) therefore shows
            // no button, only the toast when a message is present.
            @Override
            public void onPageError(String message, int code) {
                isLoading = false;
                if (currentPage < total_page)
                    switch (code) {
                        case 199:
                            showRefreshButton();
                            break;
                        case 204:
                            showRefreshButton();
                            break;
                        case 500:
                            showRefreshButton();
                            break;
                        default:
                    }
                hideProgress();
                if (message != null) {
                    showShortToast(message);
                }
            }
        });

    }

    /**
     * Builds a gray 2 and a transparent 8 divider from drawables. The start and end offsets both
     * read the same dimension resource, so changing that value moves both ends of the banner
     * carousel.
     */
    private void createDividers() {
        Resources resources = this.getResources();
        Drawable grayDrawable = ContextCompat.getDrawable(this, R.drawable.divider_gray_2);
        Drawable transparentDrawable = ContextCompat.getDrawable(this, R.drawable.divider_transparent_8);
        grayDivider = new DividerItemDecoration(grayDrawable);
        transparentDivider = new DividerItemDecoration(transparentDrawable);
        spacingDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));
        offsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));
    }

    /**
     * The adapter starts empty and is filled by loadDoctors. Picking a slot opens
     * PatientDetailsActivity with the group, slot, hospital, image flag, the slot's session id and
     * the currently searched date.
     */
    private void setupDoctorList() {
        doctors = new ArrayList<>();
        doctorListAdapter = new DoctorListAdapter(this, this, new ArrayList<HospitalGroup>(), new DoctorListAdapter.SlotListener() {
            @Override
            public void onSlotSelected(HospitalGroup hospitalGroup, BubbleItem bubbleItem, Hospital hospital, boolean imgAvail) {
                PatientDetailsActivity.start(context, hospitalGroup, bubbleItem, hospital, imgAvail, bubbleItem.getSessionId(), searchParams.date);
            }
        });
        listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDoctorsList.setLayoutManager(listLayoutManager);
        rvDoctorsList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvDoctorsList.setAdapter(doctorListAdapter);
        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY is at least the last child's height minus the
                // viewport's height and the scroll is moving down. A 2400 px child in a 1600 px
                // viewport triggers at scrollY 800 or more; a further page loads only when none is
                // loading and currentPage has not reached total_page.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {

                        //code to fetch more data for endless scrolling
                        if (!isLoading) {
                            if (currentPage == total_page)
                                return;
                            isLoading = false;
                            loadDoctors(currentPage + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Offers three options with the alphabetical one preselected; each subtitle is the SortOption
     * string that becomes sortOrder. DESC is defined but not offered here.
     */
    private ArrayList<SelectionState> buildSortOptions() {
        ArrayList<SelectionState> options = new ArrayList<>();

        SelectionState option = new SelectionState();
        option.selected = true;
        option.title = "Alphabetical order ";
        option.subtitle = SortOption.ASC.toString();
        options.add(option);

        option = new SelectionState();
        option.selected = false;
        option.title = "Morning and afternoon sessions only";
        option.subtitle = SortOption.MORNING.toString();
        options.add(option);

        option = new SelectionState();
        option.selected = false;
        option.title = "Evening sessions only";
        option.subtitle = SortOption.EVENING.toString();
        options.add(option);

        return options;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int i) {

    }

    /**
     * Each constant overrides toString to return the short text sent to the server as the sort
     * argument, so these strings must match what the server expects.
     */
    enum SortOption {
        ASC {
            @Override
            public String toString() {
                return "ASC";
            }
        },
        DESC {
            @Override
            public String toString() {
                return "DESC";
            }
        },

        MORNING {
            @Override
            public String toString() {
                return "M";
            }
        }, EVENING {
            @Override
            public String toString() {
                return "E";
            }
        },
    }

    /**
     * Opens LoginActivity with an empty ARG_LOGIN extra and request code 1003, the same code as
     * the search screens, so its result goes through the same branch of onActivityResult.
     */
    @Override
    public void initDependencies() {
        Intent data = new Intent(this, LoginActivity.class);
        String dataItem = "";
        data.putExtra("ARG_LOGIN", dataItem);
        startActivityForResult(data, 1003);
    }


}
