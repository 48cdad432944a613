/*
 * Shows a stylist and the services they offer, in one of two modes chosen by the
 * ARG_IS_STYLIST_PROFILE extra: a profile where tapping a service returns it, or an add/remove
 * screen where services are checked against the time left in the stylist's schedule. onCreate
 * reads the extras, builds the presenter and adapter, then fetches services; the response lands in
 * categories and passes through showTreatments. A checkbox change runs RefreshTreatmentsTask,
 * which rebuilds selectedTreatments and appliedTime from the adapter, then updateRemainingTime
 * recomputes remainingMinutes and re-marks every item.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.adapters.SpaMoreServicesAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import com.google.common.collect.Collections2;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import com.squareup.picasso.Picasso;
import com.google.common.base.Predicate;
import unnamed.MoreServicesPresenter;
import unnamed.MoreServicesRequest;
import unnamed.DataArrayResponse;
import unnamed.ResultHolder;
import unnamed.ServiceItem;
import unnamed.StartOffsetDecoration;
import unnamed.Stylist;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.DateTime;

public class StylistProfileActivity extends BaseActivity {

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.img_stylist)
    ImageView img_stylist;
    @BindView(R.id.txt_stylist_name)
    TextView txt_stylist_name;
    @BindView(R.id.txt_saloon_specialization)
    TextView txt_saloon_specialization;
    @BindView(R.id.txt_message)
    TextView txt_message;
    @BindView(R.id.txt_remaining_time)
    TextView txt_remaining_time;
    @BindView(R.id.txt_topic)
    TextView txt_topic;
    @BindView(R.id.layout_details)
    LinearLayout layout_details;
    @BindView(R.id.layout_remaining_time)
    RelativeLayout layout_remaining_time;
    @BindView(R.id.rv_data_list)
    RecyclerView mRvDataList;
    @BindView(R.id.btn_update_service)
    Button btn_update_service;
    @BindView(R.id.rating_bar_doctor)
    MaterialRatingBar rating_bar_doctor;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    /**
     * Department sent with the service request; -1 when the CATEGORY extra is absent.
     */
    private int categoryId = -1;

    private DividerItemDecoration listDecoration;

    private MoreServicesPresenter presenter;

    private Stylist stylist;
    private SpaMoreServicesAdapter adapter;
    private LinearLayoutManager layoutManager;
    private StartOffsetDecoration spacingDecoration;
    private EndOffsetDecoration endSpacingDecoration;

    /**
     * Last service groups from the server; empty until the first successful fetch, and shown again
     * each time the remaining time changes.
     */
    private ArrayList<ResultHolder> categories;

    private boolean isLoading = false;
    private boolean isStylistProfile;
    /**
     * Minutes left after the applied time; written only by updateRemainingTime, so until then it
     * is 0 and AvailableTreatmentFilter disables each unchecked item with a positive duration.
     */
    private int remainingMinutes = 0;
    /**
     * Selected services; returned by the update button and matched by id to mark items checked.
     */
    ArrayList<ServiceItem> selectedTreatments = new ArrayList<>();
    /**
     * Parses the time-of-day parts of the start and end times in updateRemainingTime.
     */
    DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm:ss");
    /**
     * Sum of selected durations in minutes; AppliedTimeAccumulator adds to it and only
     * RefreshTreatmentsTask resets it to 0.
     */
    int appliedTime = 0;


    @OnClick
    public void onTryAgain(View view) {
        // Refetches, then hides both error panels by making them transparent; their visibility is
        // left unchanged.
        fetchServices();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick
    public void onClickUpdateService(View view) {

        if (selectedTreatments.size() > 0) {
            finishWithSelection(selectedTreatments);
        } else {
            showSnackbar("Select at least one service.");
        }
    }

    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_stylist);
        ButterKnife.bind(this);

        categoryId = getIntent().getIntExtra("CATEGORY", -1);
        // The STYLIST extra must be present, since its name, rating and specialization are read
        // straight away.
        stylist = getIntent().getParcelableExtra("STYLIST");
        // This replaces the field's initial empty list. In add/remove mode the passed treatments
        // seed appliedTime below.
        selectedTreatments = getIntent().getParcelableArrayListExtra("TREATMENT_LIST");
        isStylistProfile = getIntent().getBooleanExtra("ARG_IS_STYLIST_PROFILE", true);
        
        abTextTitle.setText(stylist.getName());
        rating_bar_doctor.setRating(stylist.getRating());
        // Prefixes a non-empty specialization with a separator, so "Colour" shows as " / Colour";
        // getSpecialization() must not return null.
        txt_saloon_specialization.setText(stylist.getSpecialization().length() > 0 ? " / " + stylist.getSpecialization() : "");

        // Must follow the extras: setupAdapter hands the adapter selectedTreatments and
        // isStylistProfile.
        initDependencies();
        bindStylistInfo();
        fetchServices();

        if (isStylistProfile) {
            abTextTitle.setText(stylist.getName());
            txt_topic.setText("SERVICES");
            layout_details.setVisibility(View.VISIBLE);
        } else {
            abTextTitle.setText("ADD / REMOVE SERVICES");
            txt_topic.setText("ADD / REMOVE SERVICES");
            layout_details.setVisibility(View.GONE);
            layout_remaining_time.setVisibility(View.VISIBLE);
            btn_update_service.setVisibility(View.VISIBLE);
            // Every passed treatment seeds the applied time. Each checkbox change
            // re-sums every selected treatment.
            sumAppliedTimes(selectedTreatments);
            // Needs appliedTime from the line above; if the fetch has not returned yet, categories
            // is empty and no item is marked.
            updateRemainingTime();
        }

    }

    private void initDependencies() {
        presenter = new MoreServicesPresenter(context, apiService);

        setupDecorations();
        setupAdapter();
    }

    private void setupDecorations() {
        Resources resources = getResources();
        listDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_8));
        spacingDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));
        endSpacingDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));
    }

    private void refreshTreatments() {
        // Runs the recount off the main thread; the empty string argument is not read.
        new RefreshTreatmentsTask().execute("");

    }

    private void updateRemainingTime() {

        // Refreshes the schedule before reading its end time, which, like the time part of the
        // start time, is parsed as HH:mm:ss.
        stylist.schedule.refresh();
        String endTime = stylist.schedule.getEndTime();
        // The start time is in "yyyy-MM-dd HH:mm:ss" form; splitting on the space keeps the time,
        // so both values parse onto the same day.
        String starttime = stylist.getStartTime().split(" ")[1];
        DateTime start = timeFormat.parseDateTime(starttime);
        DateTime end = timeFormat.parseDateTime(endTime);
        // Whole minutes between start and end (toMinutes truncates) minus applied time: start
        // 10:00:00, end 13:30:00 and 90 applied minutes give 210 - 90 = 120. An end before the
        // start gives a negative value.
        float remaining = Float.parseFloat("" + TimeUnit.MILLISECONDS.toMinutes(end.getMillis() - start.getMillis())) - appliedTime;
        remainingMinutes = Math.round(remaining);
        txt_remaining_time.setText("" + AppUtils.formatDuration(Math.round(remaining)));

        // Re-marks every item against the new remainingMinutes so services that no longer fit are
        // disabled.
        showTreatments(categories);

        DateTimeFormatter timeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime startTime = timeFormat.parseDateTime(stylist.getStartTime());
        long hours = TimeUnit.MILLISECONDS.toHours(startTime.getMillis());


    }

    /**
     * Iterating Guava's lazy filtered view, done by the ArrayList copy, is what runs
     * AppliedTimeAccumulator on each item, adding every duration to appliedTime; nothing resets it
     * first, so callers must zero it. Items of 30 and 45 minutes add 75.
     */
    public ArrayList<ServiceItem> sumAppliedTimes(ArrayList<ServiceItem> treatments) {

        ArrayList<ServiceItem> total = new ArrayList<>(Collections2.filter(treatments, new AppliedTimeAccumulator()));
        return total;
    }

    private void setupAdapter() {
        categories = new ArrayList<>();
        // Clicking a service returns it at once; checking or unchecking one triggers a recount of
        // the selection.
        adapter = new SpaMoreServicesAdapter(this, selectedTreatments, isStylistProfile, new ArrayList<>(), new SpaMoreServicesAdapter.OnTreatmentSelectListener() {
            @Override
            public void onTreatmentClick(ServiceItem treatment) {
                String id = treatment.getId();


                finishWithTreatment(treatment);
            }

            @Override
            public void onTreatmentChecked(ServiceItem treatment, boolean checked) {
                refreshTreatments();

            }
        });

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvDataList.setLayoutManager(layoutManager);
        mRvDataList.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        mRvDataList.setAdapter(adapter);
    }

    private void fetchServices() {
        MoreServicesRequest request = new MoreServicesRequest();
        request.setSource("clubsoirte");
        request.setStylistId(stylist.getId());
        // The department goes as text, so a missing category is sent as "-1".
        request.setDepartment(categoryId + "");

        showProgress();
        txt_message.setVisibility(View.GONE);

        presenter.fetchMoreServices(userToken, request, new MoreServicesPresenter.Callbacks.Listener() {
            @Override
            public void onSuccess(DataArrayResponse response) {
                categories = response.getItems();

                showTreatments(categories);

                // Keeps the progress indicator up 600 ms longer after the list is bound; the
                // Handler posts to the looper of the thread that built it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 600);
            }

            @Override
            public void onError(String message, int code) {
                hideProgress();
                // 205: no services found
                if (code == 205) {
                    txt_message.setVisibility(View.VISIBLE);
                }
                // A null message shows no toast; codes other than 205 show only the toast.
                if (message != null)
                    showShortToast(message);
            }
        });
    }

    private void bindStylistInfo() {
        Picasso.with(context).load(stylist.getImageUrl()).placeholder(R.drawable.no_image_placeholder).into(img_stylist);
        txt_stylist_name.setText(stylist.getName());
        txt_description.setText(stylist.getDescription());
    }

    private void showTreatments(ArrayList<ResultHolder> categories) {
        if (categories != null) {
            // Copying the filtered view runs CategoryTreatmentFilter, which marks each category's
            // items and keeps every category.
            ArrayList<ResultHolder> treatments = new ArrayList<>(Collections2.filter(categories, new CategoryTreatmentFilter()));
            adapter.setCategories(treatments);
        }
    }

    private void finishWithTreatment(ServiceItem treatment) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("TREATMENT_ITEM", treatment);
        resultIntent.putExtra("STYLIST", stylist);
        // Result code 5004 carries one service and the stylist; 4004 in finishWithSelection
        // carries the selected list under the same key.
        setResult(5004, resultIntent);
        onBackPressed();
    }

    private void finishWithSelection(ArrayList<ServiceItem> treatment) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("TREATMENT_ITEM", treatment);
        setResult(4004, resultIntent);
        onBackPressed();
    }

    /**
     * Used for the checked and enabled flags it sets on each item; the returned copy holds every
     * item.
     */
    public ArrayList<ServiceItem> markAvailable(ArrayList<ServiceItem> treatments) {

        ArrayList<ServiceItem> availableTreatments = new ArrayList<>(Collections2.filter(treatments, new AvailableTreatmentFilter()));

        return availableTreatments;
    }

    /**
     * Keeps every category; it exists to run markAvailable over the category's items.
     */
    private class CategoryTreatmentFilter implements Predicate<ResultHolder> {
        @Override
        public boolean apply(ResultHolder item) {
            ArrayList<ServiceItem> treatments = markAvailable(item.getItems());

            return true;
        }
    }

    private class AvailableTreatmentFilter implements Predicate<ServiceItem> {
        @Override
        public boolean apply(ServiceItem item) {

            // Checks an item whose id equals any selected id; ids must not be null. Items are
            // never unchecked here.
            for (int i = 0; i < selectedTreatments.size(); i++) {
                ServiceItem treatment = selectedTreatments.get(i);

                if (item.getId().equals(treatment.getId())) {
                    item.setChecked(true);

                }

            }

            item.setEnabled(true);

            // Disables an unchecked item that would overrun the time left: with 30 minutes left, a
            // 45-minute item is disabled and a 30-minute one stays enabled. Checked items stay
            // enabled so they can be removed.
            if (remainingMinutes - item.getDuration() < 0) {

                if (!item.isChecked())
                    item.setEnabled(false);

            }

            return true;
        }
    }

    public ArrayList<ServiceItem> keepSelected(ArrayList<ServiceItem> treatments) {

        ArrayList<ServiceItem> availableTreatments = new ArrayList<>(Collections2.filter(treatments, new SelectedTreatmentFilter()));

        return availableTreatments;
    }

    private class SelectedTreatmentFilter implements Predicate<ServiceItem> {
        @Override
        public boolean apply(ServiceItem item) {


            return item.isChecked();
        }
    }

    class AppliedTimeAccumulator implements Predicate<ServiceItem> {
        @Override
        public boolean apply(ServiceItem input) {

            // Adds each item's duration in minutes; the total is read through the shared field,
            // not through the filter's output.
            appliedTime += input.getDuration();

            Log.i("Apply", "apply: " + appliedTime);
            return true;
        }
    }

    private class RefreshTreatmentsTask extends AsyncTask<String, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            txt_remaining_time.setText("Updating...");
        }

        @Override
        protected Integer doInBackground(String... param) {
            // Starts from zero so the sum covers only what is checked now.
            appliedTime = 0;

            selectedTreatments.clear();

            // Collects every checked item across all categories the adapter holds, in category
            // order.
            for (ResultHolder resultHolder : adapter.getCategories()) {
                selectedTreatments.addAll(selectedTreatments.size(), keepSelected(resultHolder.getItems()));
            }

            sumAppliedTimes(selectedTreatments);
            return 0;
        }

        protected void onProgressUpdate(Integer... progress) {
        }

        protected void onPostExecute(Integer result) {
            // Back on the main thread: recomputes the remaining minutes, re-marks the list and
            // hides the progress indicator.
            updateRemainingTime();
            hideProgress();
        }
    }

}
