/*
 * Connects the saloon and spa screen's views to fields of SaloonSpaActivity and sends clicks on
 * eight of those views to the activity's handler methods. The constructor looks up each view by id
 * under the given root, casts it to the declared type and stores it on the activity. A missing
 * view or a wrong type stops binding with an exception that names the field or method. Each view
 * that gets a click listener is also kept here so that unbind can remove the listener. unbind
 * clears every field the constructor set and works once per binding.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaloonSpaActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SaloonSpaActivity target;

  /**
   * This field and the seven below hold views only so unbind can remove their listeners. Four of
   * them (both try-again buttons, back and cancel-treatment) have no field on the activity at all.
   */
  private View btnCancelLocationView;

  private View edtLocationSaloonView;

  private View edtTreatmentView;

  private View btnRefreshView;

  private View btnNetworkTryAgainView;

  private View btnTechTryAgainView;

  private View btnLeftBackView;

  private View btnCancelTreatmentView;

  /**
   * Every lookup happens here in one pass, so the activity's fields are usable only after this
   * constructor returns. The source view must already contain all the listed ids.
   */
  public SaloonSpaActivity_ViewBinding(SaloonSpaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception built from the quoted description when the id
    // is absent or the view is not the given class. That is why each description names the
    // activity field.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.lblSelectDate = Utils.findRequiredViewAsType(source, R.id.lbl_select_date, "field 'lblSelectDate'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", NestedScrollView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", LinearLayout.class);
    target.layout_filter_container = Utils.findRequiredViewAsType(source, R.id.layout_filter_container, "field 'layout_filter_container'", LinearLayout.class);
    target.layout_treatment_content = Utils.findRequiredViewAsType(source, R.id.layout_treatment_content, "field 'layout_treatment_content'", LinearLayout.class);
    target.layout_location_saloon_content = Utils.findRequiredViewAsType(source, R.id.layout_location_saloon_content, "field 'layout_location_saloon_content'", LinearLayout.class);
    target.txt_treatment = Utils.findRequiredViewAsType(source, R.id.txt_treatment, "field 'txt_treatment'", TextView.class);
    target.txt_location_saloon = Utils.findRequiredViewAsType(source, R.id.txt_location_saloon, "field 'txt_location_saloon'", TextView.class);
    // Lookup and cast are split here because one view serves both as a field and as a click
    // source. The description names both, so an error message points at whichever use failed.
    View view = Utils.findRequiredView(source, R.id.btn_cancel_location_saloon, "field 'btnCancelSaloonLocation' and method 'onClickCancel'");
    target.btnCancelSaloonLocation = Utils.castView(view, R.id.btn_cancel_location_saloon, "field 'btnCancelSaloonLocation'", ImageButton.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view.
    btnCancelLocationView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce has
    // reset, so a fast double tap calls onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
    target.mRvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mRvDataList'", RecyclerView.class);
    // onClickDoctorSearch is shared by edt_location_saloon and edt_treatment. The handler gets the
    // clicked view and must tell the two apart by it.
    view = Utils.findRequiredView(source, R.id.edt_location_saloon, "field 'edt_location_saloon' and method 'onClickDoctorSearch'");
    target.edt_location_saloon = Utils.castView(view, R.id.edt_location_saloon, "field 'edt_location_saloon'", EditText.class);
    edtLocationSaloonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDoctorSearch(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_treatment, "field 'edt_treatment' and method 'onClickDoctorSearch'");
    target.edt_treatment = Utils.castView(view, R.id.edt_treatment, "field 'edt_treatment'", EditText.class);
    edtTreatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDoctorSearch(clickedView);
      }
    });
    // The handler method is named nClickRefresh, and the description string has to match that
    // name.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'nClickRefresh'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageButton.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nClickRefresh(clickedView);
      }
    });
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view_saloon_spa, "field 'progressView'", ProgressBar.class);
    target.rvAdvertisementList = Utils.findRequiredViewAsType(source, R.id.rv_advertisement_list, "field 'rvAdvertisementList'", RecyclerView.class);
    // Bound only for its click. Both try-again buttons call the same onTryAgain.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    btnNetworkTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    btnTechTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    btnLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    // onClickCancel is also the target of btn_cancel_location_saloon, so it too receives either
    // view and must branch on it.
    view = Utils.findRequiredView(source, R.id.btn_cancel_treatment, "method 'onClickCancel'");
    btnCancelTreatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SaloonSpaActivity target = this.target;
    // A second unbind would otherwise dereference the view fields that were already nulled below
    // and fail with a NullPointerException. This makes the misuse explicit instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Nulling every field the constructor set lets the views be released while the activity object
    // lives on.
    target.abTextTitle = null;
    target.txtMessage = null;
    target.lblSelectDate = null;
    target.scroller = null;
    target.calendarView = null;
    target.layout_filter_container = null;
    target.layout_treatment_content = null;
    target.layout_location_saloon_content = null;
    target.txt_treatment = null;
    target.txt_location_saloon = null;
    target.btnCancelSaloonLocation = null;
    target.mRvDataList = null;
    target.edt_location_saloon = null;
    target.edt_treatment = null;
    target.btn_refresh = null;
    target.img_banner = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;
    target.progressView = null;
    target.rvAdvertisementList = null;

    // Each anonymous listener captured the activity. Removing it keeps a view that is still
    // referenced elsewhere from keeping the activity reachable.
    btnCancelLocationView.setOnClickListener(null);
    btnCancelLocationView = null;
    edtLocationSaloonView.setOnClickListener(null);
    edtLocationSaloonView = null;
    edtTreatmentView.setOnClickListener(null);
    edtTreatmentView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnNetworkTryAgainView.setOnClickListener(null);
    btnNetworkTryAgainView = null;
    btnTechTryAgainView.setOnClickListener(null);
    btnTechTryAgainView = null;
    btnLeftBackView.setOnClickListener(null);
    btnLeftBackView = null;
    btnCancelTreatmentView.setOnClickListener(null);
    btnCancelTreatmentView = null;
  }
}
