/*
 * Search form. Tapping the doctor-name, hospital or specialization field opens
 * SearchDoctorActivity, and the chosen entry comes back through onActivityResult, keyed by the
 * result code. The entry's title is shown in the field, its code is set as the field's tag, and
 * both are stored in the shared SearchParams. Picking a date on the embedded CalendarView stores
 * the formatted date in the same SearchParams, opens DoctorsListActivity with them and finishes
 * this screen. Only filters chosen before the date is picked are carried along.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AuthRetryRequester;
import unnamed.ItemEntry;
import unnamed.SearchParams;

public class SearchDrMainActivity extends BaseActivity {

    @BindView(R.id.edt_doctor_name)
    EditText edtDoctorName;

    @BindView(R.id.vw_separate_line_name)
    View vwSeparateLineName;

    @BindView(R.id.edt_hospital)
    EditText edtHospital;

    @BindView(R.id.vw_separate_line_hospital)
    View vwSeparateLineHospital;

    @BindView(R.id.edt_specialization)
    EditText edtSpecialization;

    @BindView(R.id.vw_separate_line_specialization)
    View vwSeparateLineSpecialization;

    @BindView(R.id.view_calendar)
    LinearLayout calendarView;

    private SearchParams searchFilters;
    private AuthRetryRequester doctorSearchService;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    /**
     * Maps each field to a result code, type and title: 2001/doctor, 2002/hospital,
     * 2003/specialization. Any other view keeps 2001 with a null type and the title "Search". The
     * request code is always 1003. The per-field code travels as SEARCH_CODE and comes back as the
     * result code.
     */
    @OnClick({R.id.edt_doctor_name, R.id.edt_hospital, R.id.edt_specialization})
    public void onClickDoctorSearch(View view) {
        /*called for single click*/

        int searchCode =2001;
        String searchType =null;
        String searchTitle="Search";
        switch (view.getId()){
            case R.id.edt_doctor_name:
                searchCode = 2001;
                searchType = "doctor";
                searchTitle="Doctor Name";
                break;
            case R.id.edt_hospital:
                searchCode = 2002;
                searchType = "hospital";
                searchTitle="Hospital";
                break;
            case R.id.edt_specialization:
                searchCode = 2003;
                searchType = "specialization";
                searchTitle="Specialization";
                break;
        }

        //start activity for result
        Intent intent = new Intent(SearchDrMainActivity.this, SearchDoctorActivity.class);
        intent.putExtra("SEARCH_TYPE",searchType);
        intent.putExtra("SEARCH_CODE",searchCode);
        intent.putExtra("SEARCH_TITLE",searchTitle);
        startActivityForResult(intent,1003);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dr_main);
        ButterKnife.bind(this);
        initDependencies();
    }

    private void initDependencies() {
        searchFilters = new SearchParams();
        doctorSearchService = new AuthRetryRequester(SearchDrMainActivity.this, apiService);
        // Each date tap sends the filters gathered so far.
        CalendarView mCalendarView = new CalendarView(this, new CalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(Date date, int position) {
                // The pattern yields a year-month-day string joined by hyphens, in the default
                // time zone.
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());

                searchFilters.date = formattedDate;

                //start doctor list activity
                Intent intent = new Intent(SearchDrMainActivity.this, DoctorsListActivity.class);
                intent.putExtra("selected_filters",searchFilters);
                startActivity(intent);
                // Finishing removes this form, so going back from the doctor list does not return
                // here.
                SearchDrMainActivity.this.finish();

            }
        });
        mCalendarView.setDefaultDateRange(true);
        calendarView.addView(mCalendarView);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1003 is handled. If the search screen closes without a selection, no result
        // data was set, so data is null and nothing changes.
        if(requestCode != 1003 ){
            return;
        }

        if (data == null) {
            return;
        }

        // A missing extra gives null, which is ignored below.
        ItemEntry selection = (ItemEntry) data.getSerializableExtra("search_result_item");

        if(selection ==null ){
            return;
        }

        // Result codes other than 2001 to 2003 match no case and leave the form unchanged.
        switch (resultCode){
            case 2001: /*DOCTOR_NAME*/
                edtDoctorName.setText(selection.getTitle());
                // The tag keeps the selected code on the field next to its displayed title.
                edtDoctorName.setTag(selection.getCode());

                searchFilters.nameText = selection.getTitle();
                searchFilters.nameCode = selection.getCode();

                break;
            case 2002: /*HOSPITAL*/
                edtHospital.setText(selection.getTitle());
                edtHospital.setTag(selection.getCode());

                searchFilters.hospitalText = selection.getTitle();
                searchFilters.hospitalCode = selection.getCode();
                break;
            case 2003: /*SPECIALIZATION*/
                edtSpecialization.setText(selection.getTitle());
                edtSpecialization.setTag(selection.getCode());

                searchFilters.specText = selection.getTitle();
                searchFilters.specCode = selection.getCode();
                break;
        }

    }

}
