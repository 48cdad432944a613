/*
 * Connects the seat selection activity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it to the
 * activity. For the five clickable views it also keeps its own reference and sets a debouncing
 * listener that forwards the click to the matching activity method. unbind reverses all of this
 * and may run only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.otaliastudios.zoom.ZoomLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and the clickable views so unbind can clear exactly what the constructor set
 * up.
 */
public class EventSeatSelectionActivity_ViewBinding implements Unbinder {
  private EventSeatSelectionActivity target;

  private View btnBookView;

  private View introImageView;

  private View networkTryAgainView;

  private View techTryAgainView;

  private View backView;

  public EventSeatSelectionActivity_ViewBinding(EventSeatSelectionActivity target, View view) {
    this.target = target;

    // The required-view lookups throw if an id is missing from the layout. The quoted field and
    // method names only appear in that error message.
    target.abTextTitle = Utils.findRequiredViewAsType(view, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.seatFlow = Utils.findRequiredViewAsType(view, R.id.layout_seat_flow, "field 'seatFlow'", RelativeLayout.class);
    target.lblTotalSeatCount = Utils.findRequiredViewAsType(view, R.id.lbl_total_seat_count, "field 'lblTotalSeatCount'", TextView.class);
    // One lookup serves both the btnBook field and its click handler. The uncast view is kept so
    // its listener can be removed in unbind.
    View view2 = Utils.findRequiredView(view, R.id.btn_book, "field 'btnBook' and method 'onClickSummery'");
    target.btnBook = Utils.castView(view2, R.id.btn_book, "field 'btnBook'", Button.class);
    this.btnBookView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClickSummery(p_clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.img_view_intro, "field 'img_view_intro' and method 'onEventSeatPlanIntro'");
    target.img_view_intro = Utils.castView(view2, R.id.img_view_intro, "field 'img_view_intro'", ImageView.class);
    this.introImageView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onEventSeatPlanIntro(p_clickedView);
      }
    });
    target.layout_network_error_container = Utils.findRequiredViewAsType(view, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(view, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(view, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
    target.zoom_layout = Utils.findRequiredViewAsType(view, R.id.zoom_layout, "field 'zoom_layout'", ZoomLayout.class);
    target.main_container = Utils.findRequiredViewAsType(view, R.id.main_container, "field 'main_container'", CoordinatorLayout.class);
    // The network and technical retry buttons have no fields of their own. Both forward to
    // onTryAgain, so either one reloads the seats.
    view2 = Utils.findRequiredView(view, R.id.btn_network_try_again, "method 'onTryAgain'");
    this.networkTryAgainView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onTryAgain(p_clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btn_tech_try_again, "method 'onTryAgain'");
    this.techTryAgainView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onTryAgain(p_clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btn_left_back, "method 'onClickBack'");
    this.backView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onClickBack(p_clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EventSeatSelectionActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing, because target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views; any activity code that
    // touches them after this gets a NullPointerException.
    target.abTextTitle = null;
    target.seatFlow = null;
    target.lblTotalSeatCount = null;
    target.btnBook = null;
    target.img_view_intro = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;
    target.zoom_layout = null;
    target.main_container = null;

    // Removing each listener stops clicks from reaching the activity once the bindings are
    // cleared.
    this.btnBookView.setOnClickListener(null);
    this.btnBookView = null;
    this.introImageView.setOnClickListener(null);
    this.introImageView = null;
    this.networkTryAgainView.setOnClickListener(null);
    this.networkTryAgainView = null;
    this.techTryAgainView.setOnClickListener(null);
    this.techTryAgainView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
