/*
 * Connects a BusListActivity instance to the views of its inflated layout, and later undoes it.
 * The constructor looks up each view by id, casts it to the declared widget type and stores it in
 * the activity's fields. It then attaches debounced click listeners to seven views, and those
 * listeners forward to the activity's handler methods. The views that carry listeners are also
 * kept in this object's own fields, because unbind needs them to detach the listeners after the
 * activity fields are nulled. unbind must run at most once, after the constructor; a second call
 * throws.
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

public class BusListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BusListActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * remove that listener; views bound only as activity fields are not kept here.
   */
  private View viewCancelFrom;

  private View viewCancelTo;

  private View viewEdtFrom;

  private View viewEdtTo;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewLeftBack;

  /**
   * Every lookup is required: if source has no view with the id, or the view has the wrong type,
   * the library call throws, and the quoted description names the field or method that failed.
   */
  public BusListActivity_ViewBinding(final BusListActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.lblSelectDate = Utils.findRequiredViewAsType(source, R.id.lbl_select_date, "field 'lblSelectDate'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", NestedScrollView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // given the listener, so the field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.btn_cancel_from, "field 'btnCancelFrom' and method 'onClickCancel'");
    target.btnCancelFrom = Utils.castView(view, R.id.btn_cancel_from, "field 'btnCancelFrom'", ImageButton.class);
    viewCancelFrom = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    // Both cancel buttons route to the same onClickCancel; the handler receives the clicked view
    // and can tell the two apart by it.
    view = Utils.findRequiredView(source, R.id.btn_cancel_to, "field 'btnCancelTo' and method 'onClickCancel'");
    target.btnCancelTo = Utils.castView(view, R.id.btn_cancel_to, "field 'btnCancelTo'", ImageButton.class);
    viewCancelTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    target.mRvBusList = Utils.findRequiredViewAsType(source, R.id.rv_bus_list, "field 'mRvBusList'", RecyclerView.class);
    target.btnChangeDirection = Utils.findRequiredViewAsType(source, R.id.btn_change_direction, "field 'btnChangeDirection'", ImageButton.class);
    target.layoutFilterContainer = Utils.findRequiredViewAsType(source, R.id.layout_filter_container, "field 'layoutFilterContainer'", LinearLayout.class);
    target.layoutFromContent = Utils.findRequiredViewAsType(source, R.id.layout_from_content, "field 'layoutFromContent'", LinearLayout.class);
    target.layoutToContent = Utils.findRequiredViewAsType(source, R.id.layout_to_content, "field 'layoutToContent'", LinearLayout.class);
    target.rvAdvertisementList = Utils.findRequiredViewAsType(source, R.id.rv_advertisement_list, "field 'rvAdvertisementList'", RecyclerView.class);
    // The two edit fields likewise share onClickDoctorSearch, which reacts to a click on the field
    // rather than to typed text.
    view = Utils.findRequiredView(source, R.id.edt_from, "field 'edtFrom' and method 'onClickDoctorSearch'");
    target.edtFrom = Utils.castView(view, R.id.edt_from, "field 'edtFrom'", EditText.class);
    viewEdtFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_to, "field 'edtTo' and method 'onClickDoctorSearch'");
    target.edtTo = Utils.castView(view, R.id.edt_to, "field 'edtTo'", EditText.class);
    viewEdtTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
    target.txt_from = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txt_from'", TextView.class);
    target.txt_to = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txt_to'", TextView.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView_bus_list, "field 'progressView'", ProgressBar.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // The try-again and back buttons are click targets only; the activity gets no field for them,
    // so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    viewNetworkTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    viewTechTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusListActivity target = this.target;
    // Clearing this.target before anything else makes any later unbind fail here instead of
    // running the nulling a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields means the activity no longer holds any of these views after
    // unbind.
    target.abTextTitle = null;
    target.txtMessage = null;
    target.lblSelectDate = null;
    target.scroller = null;
    target.calendarView = null;
    target.btnCancelFrom = null;
    target.btnCancelTo = null;
    target.mRvBusList = null;
    target.btnChangeDirection = null;
    target.layoutFilterContainer = null;
    target.layoutFromContent = null;
    target.layoutToContent = null;
    target.rvAdvertisementList = null;
    target.edtFrom = null;
    target.edtTo = null;
    target.txt_from = null;
    target.txt_to = null;
    target.img_banner = null;
    target.progressView = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Removing each listener cuts the view's reference to the anonymous listener, which reaches
    // the activity through target.
    viewCancelFrom.setOnClickListener(null);
    viewCancelFrom = null;
    viewCancelTo.setOnClickListener(null);
    viewCancelTo = null;
    viewEdtFrom.setOnClickListener(null);
    viewEdtFrom = null;
    viewEdtTo.setOnClickListener(null);
    viewEdtTo = null;
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
