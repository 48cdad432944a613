/*
 * Attaches SearchDrMainActivity's seven view fields from a view tree and wires four click targets.
 * The three text fields call onClickDoctorSearch, and the back button calls onClickBack. Each
 * clickable view is also kept in its own field so unbind can remove its listener.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchDrMainActivity_ViewBinding implements Unbinder {
  private SearchDrMainActivity target;

  private View viewEdtDoctorName;

  private View viewEdtHospital;

  private View viewEdtSpecialization;

  private View viewBtnLeftBack;

  public SearchDrMainActivity_ViewBinding(final SearchDrMainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    // castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.edt_doctor_name, "field 'edtDoctorName' and method 'onClickDoctorSearch'");
    target.edtDoctorName = Utils.castView(view, R.id.edt_doctor_name, "field 'edtDoctorName'", EditText.class);
    viewEdtDoctorName = view;
    // The debouncing listener drops rapid repeated taps, so a double tap opens the search screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
    // Separator lines are stored as plain Views, so no type check is needed.
    target.vwSeparateLineName = Utils.findRequiredView(source, R.id.vw_separate_line_name, "field 'vwSeparateLineName'");
    view = Utils.findRequiredView(source, R.id.edt_hospital, "field 'edtHospital' and method 'onClickDoctorSearch'");
    target.edtHospital = Utils.castView(view, R.id.edt_hospital, "field 'edtHospital'", EditText.class);
    viewEdtHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
    target.vwSeparateLineHospital = Utils.findRequiredView(source, R.id.vw_separate_line_hospital, "field 'vwSeparateLineHospital'");
    view = Utils.findRequiredView(source, R.id.edt_specialization, "field 'edtSpecialization' and method 'onClickDoctorSearch'");
    target.edtSpecialization = Utils.castView(view, R.id.edt_specialization, "field 'edtSpecialization'", EditText.class);
    viewEdtSpecialization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
    target.vwSeparateLineSpecialization = Utils.findRequiredView(source, R.id.vw_separate_line_specialization, "field 'vwSeparateLineSpecialization'");
    // The calendar container must be a LinearLayout, because CalendarView is added to it as a
    // child.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewBtnLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDrMainActivity target = this.target;
    // Calling unbind twice throws IllegalStateException. The target reference is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDoctorName = null;
    target.vwSeparateLineName = null;
    target.edtHospital = null;
    target.vwSeparateLineHospital = null;
    target.edtSpecialization = null;
    target.vwSeparateLineSpecialization = null;
    target.calendarView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    viewEdtDoctorName.setOnClickListener(null);
    viewEdtDoctorName = null;
    viewEdtHospital.setOnClickListener(null);
    viewEdtHospital = null;
    viewEdtSpecialization.setOnClickListener(null);
    viewEdtSpecialization = null;
    viewBtnLeftBack.setOnClickListener(null);
    viewBtnLeftBack = null;
  }
}
