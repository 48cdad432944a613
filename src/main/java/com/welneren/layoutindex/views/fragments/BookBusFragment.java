/*
 * Lets the user pick a bus origin, a destination and a travel date. Tapping either location field
 * starts SearchBusActivity with request code 1003 and a field code of 2001 or 2002.
 * onActivityResult writes the returned text into the matching field. onCreateView binds the views
 * and then builds a CalendarView; taps on it overwrite the date in searchModel, which starts at
 * today's date.
 */
package com.welneren.layoutindex.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.SearchBusActivity;
import com.welneren.layoutindex.views.customviews.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.SearchParams;
import unnamed.BaseFragment;

public class BookBusFragment extends BaseFragment {


    @BindView(R.id.view_calendar)
    LinearLayout calendarView;

    /**
     * Search state created in setupCalendar; this fragment sets only its date, as a yyyy-MM-dd
     * string.
     */
    private SearchParams searchModel;

    private Context context;

    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rv_advertisement_list)
    RecyclerView rvAdvertisementList;


    /**
     * The field code is sent as SEARCH_CODE and compared with the result code on return, which is
     * how onActivityResult tells origin from destination. The defaults of 2001, "Search" and a
     * null source apply only to an id other than the two bound ones.
     */
    @OnClick({ R.id.edt_travelling_from, R.id.edt_travelling_to })
    public void onClickDoctorSearch(View view) {
        int code = 2001;
        String title = "Search";
        String source = null;
        switch (view.getId()) {
            case R.id.edt_travelling_from:
                code = 2001;
                title = "Enter Location";
                source = "bus";
                break;
            case R.id.edt_travelling_to:
                code = 2002;
                title = "Enter Location";
                source = "bus";
                break;
        }

        Intent searchActivity= new Intent(getActivity(), SearchBusActivity.class);
        searchActivity.putExtra("SEARCH_TYPE", source);
        searchActivity.putExtra("SEARCH_CODE", code);
        searchActivity.putExtra("SEARCH_TITLE", title);
        startActivityForResult(searchActivity, 1003);

    }


    /** The picked town goes into the field whose code came back: 2001 origin, 2002 destination. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and a non-null search_result_item are needed; any result code
        // other than 2001 or 2002 maps to 0 and leaves both fields unchanged.
        if (requestCode == 1003 && data != null && data.getStringExtra("search_result_item") != null) {
            int field = resultCode == 2001 ? R.id.edt_travelling_from : resultCode == 2002 ? R.id.edt_travelling_to : 0;
            if (field != 0) {
                ((TextView) getView().findViewById(field)).setText(data.getStringExtra("search_result_item"));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_bus, container, false);
        ButterKnife.bind(this, view);

        // The calendar is built after binding because setupCalendar adds it to the bound
        // calendarView container.
        setupCalendar();
        return view;
    }

    private void setupCalendar() {
        searchModel = new SearchParams();
        // Seeding today's date means the search has a date even if the user never taps the
        // calendar.
        SimpleDateFormat dateFormatterMMDD = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormatterMMDD.format(new Date().getTime());
        searchModel.date = currentDate;

        // This local CalendarView shadows the bound LinearLayout field of the same name, which is
        // why this.calendarView is used when attaching it below.
        final CalendarView calendarView = new CalendarView(getActivity(),
                new CalendarView.OnDateClickListener() {
                    // Each tap replaces searchModel.date with the tapped day in the same
                    // yyyy-MM-dd form; position is ignored.
                    @Override
                    public void onDateClick(Date date, int position) {
                        SimpleDateFormat dateFormatterMMDD = new SimpleDateFormat("yyyy-MM-dd");
                        String currentDate = dateFormatterMMDD.format(date.getTime());
                        searchModel.date = currentDate;
                    }
                });
        calendarView.setDefaultDateRange(false);

        this.calendarView.addView(calendarView);

    }
}
