/*
 * Connects DoctorsListActivity to its layout: the constructor looks up each required view by id
 * under a root view, stores it in the activity's fields and attaches click listeners that call
 * activity methods. unbind undoes this by nulling those fields and removing the listeners. The
 * constructor must run before the activity touches any bound field, and unbind may run only once,
 * after which those fields are null again. If a view is missing or has the wrong type, binding
 * fails with an exception rather than leaving a field null.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DoctorsListActivity target;

  /**
   * Every view with a click listener is kept in one of these fields so unbind can clear its
   * listener; the back button and the gray overlay have no activity field, so only these fields
   * reach them.
   */
  private View viewCancelName;

  private View viewCancelSpecialization;

  private View viewCancelHospital;

  private View viewDoctorName;

  private View viewHospital;

  private View viewSpecialization;

  private View viewRefresh;

  private View viewRight;

  private View viewLeftBack;

  private View viewTransparentGray;

  /**
   * The source is the root to search, and each id must resolve under it. The description strings
   * only feed the error message, naming the field and method that needed the missing or mistyped
   * view.
   */
  public DoctorsListActivity_ViewBinding(DoctorsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the given class, so no bound field is left null after construction.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.rvAllFilters = Utils.findRequiredViewAsType(source, R.id.rv_all_filters, "field 'rvAllFilters'", RecyclerView.class);
    target.lbl_name = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lbl_name'", TextView.class);
    target.lbl_hospital = Utils.findRequiredViewAsType(source, R.id.lbl_hospital, "field 'lbl_hospital'", TextView.class);
    target.lbl_specialization = Utils.findRequiredViewAsType(source, R.id.lbl_specialization, "field 'lbl_specialization'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.lblSelectDate = Utils.findRequiredViewAsType(source, R.id.lbl_select_date, "field 'lblSelectDate'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", NestedScrollView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", LinearLayout.class);
    // Clickable views are fetched untyped first so the same View can be cast into the field, kept
    // for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_name, "field 'btnCancelName' and method 'onClickCancel'");
    target.btnCancelName = Utils.castView(view, R.id.btn_cancel_name, "field 'btnCancelName'", ImageButton.class);
    viewCancelName = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the activity, so it stays referenced from the view until unbind
        // removes the listener.
        target.onClickCancel(clickedView);
      }
    });
    // All three cancel buttons call the same onClickCancel; only the clicked view passed to it
    // differs between them.
    view = Utils.findRequiredView(source, R.id.btn_cancel_specialization, "field 'btnCancelSpecialization' and method 'onClickCancel'");
    target.btnCancelSpecialization = Utils.castView(view, R.id.btn_cancel_specialization, "field 'btnCancelSpecialization'", ImageButton.class);
    viewCancelSpecialization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_hospital, "field 'btnCancelHospital' and method 'onClickCancel'");
    target.btnCancelHospital = Utils.castView(view, R.id.btn_cancel_hospital, "field 'btnCancelHospital'", ImageButton.class);
    viewCancelHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
    // Plain lookups with no listener, so these views need no kept reference for unbind.
    target.rvAdvertisementList = Utils.findRequiredViewAsType(source, R.id.rv_advertisement_list, "field 'rvAdvertisementList'", RecyclerView.class);
    target.layoutFilterContainer = Utils.findRequiredViewAsType(source, R.id.layout_filter_container, "field 'layoutFilterContainer'", LinearLayout.class);
    target.layoutSpecializationContent = Utils.findRequiredViewAsType(source, R.id.layout_specialization_content, "field 'layoutSpecializationContent'", LinearLayout.class);
    target.layoutNameContent = Utils.findRequiredViewAsType(source, R.id.layout_name_content, "field 'layoutNameContent'", LinearLayout.class);
    target.layoutHospitalContent = Utils.findRequiredViewAsType(source, R.id.layout_hospital_content, "field 'layoutHospitalContent'", LinearLayout.class);
    target.edt_search_box_name = Utils.findRequiredViewAsType(source, R.id.edt_search_box_name, "field 'edt_search_box_name'", EditText.class);
    target.edt_search_box_hospital = Utils.findRequiredViewAsType(source, R.id.edt_search_box_hospital, "field 'edt_search_box_hospital'", EditText.class);
    target.edt_search_box_spec = Utils.findRequiredViewAsType(source, R.id.edt_search_box_spec, "field 'edt_search_box_spec'", EditText.class);
    // These EditTexts get click handlers rather than text watchers, and all three route to
    // onClickDoctorSearch with the tapped view.
    view = Utils.findRequiredView(source, R.id.edt_doctor_name, "field 'edtDoctorName' and method 'onClickDoctorSearch'");
    target.edtDoctorName = Utils.castView(view, R.id.edt_doctor_name, "field 'edtDoctorName'", EditText.class);
    viewDoctorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDoctorSearch(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_hospital, "field 'edtHospital' and method 'onClickDoctorSearch'");
    target.edtHospital = Utils.castView(view, R.id.edt_hospital, "field 'edtHospital'", EditText.class);
    viewHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDoctorSearch(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_specialization, "field 'edtSpecialization' and method 'onClickDoctorSearch'");
    target.edtSpecialization = Utils.castView(view, R.id.edt_specialization, "field 'edtSpecialization'", EditText.class);
    viewSpecialization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDoctorSearch(clickedView);
      }
    });
    target.rvDoctorsList = Utils.findRequiredViewAsType(source, R.id.rv_doctors_list, "field 'rvDoctorsList'", RecyclerView.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // The handler name nClickRefresh is used as it stands and must match the activity method
    // exactly, or the call will not compile.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'nClickRefresh'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageButton.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nClickRefresh(clickedView);
      }
    });
    // The right toolbar button opens the filter handling through onClickFilter.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClickFilter'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", ImageButton.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFilter(clickedView);
      }
    });
    target.layout_filter_dialog = Utils.findRequiredViewAsType(source, R.id.layout_filter_dialog, "field 'layout_filter_dialog'", LinearLayout.class);
    // The description names only a method because this view is not stored on the activity;
    // viewLeftBack is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    // The gray overlay is bound the same way, with onClickTransparentGray as its only use.
    view = Utils.findRequiredView(source, R.id.vw_transparent_gray, "method 'onClickTransparentGray'");
    viewTransparentGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTransparentGray(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: clears every activity field it set and detaches every listener it
   * attached.
   */
  @Override
  public void unbind() {
    DoctorsListActivity target = this.target;
    // A second unbind fails fast here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that even a failure partway through leaves the binding
    // marked as used.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree once it no
    // longer needs them.
    target.abTextTitle = null;
    target.rvAllFilters = null;
    target.lbl_name = null;
    target.lbl_hospital = null;
    target.lbl_specialization = null;
    target.txtMessage = null;
    target.lblSelectDate = null;
    target.scroller = null;
    target.calendarView = null;
    target.btnCancelName = null;
    target.btnCancelSpecialization = null;
    target.btnCancelHospital = null;
    target.rvAdvertisementList = null;
    target.layoutFilterContainer = null;
    target.layoutSpecializationContent = null;
    target.layoutNameContent = null;
    target.layoutHospitalContent = null;
    target.edt_search_box_name = null;
    target.edt_search_box_hospital = null;
    target.edt_search_box_spec = null;
    target.edtDoctorName = null;
    target.edtHospital = null;
    target.edtSpecialization = null;
    target.rvDoctorsList = null;
    target.img_banner = null;
    target.progressBar1 = null;
    target.btn_refresh = null;
    target.btn_right = null;
    target.layout_filter_dialog = null;

    // Removing each listener breaks the link from view to activity held by the anonymous listener,
    // then the kept view reference is dropped as well.
    viewCancelName.setOnClickListener(null);
    viewCancelName = null;
    viewCancelSpecialization.setOnClickListener(null);
    viewCancelSpecialization = null;
    viewCancelHospital.setOnClickListener(null);
    viewCancelHospital = null;
    viewDoctorName.setOnClickListener(null);
    viewDoctorName = null;
    viewHospital.setOnClickListener(null);
    viewHospital = null;
    viewSpecialization.setOnClickListener(null);
    viewSpecialization = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewTransparentGray.setOnClickListener(null);
    viewTransparentGray = null;
  }
}
