/*
 * Butter Knife-style binding that connects a MovieSeatSelectionActivity to its inflated views. The
 * constructor looks up each required view under the source view, casts it, and stores it in the
 * activity's fields. It also attaches click listeners that forward to the activity's handler
 * methods. The five clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners later. Call unbind at most once: it clears the activity's view fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.otaliastudios.zoom.ZoomLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieSeatSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MovieSeatSelectionActivity target;

  /**
   * Held apart from target.btnBook because unbind nulls the activity fields before it removes
   * listeners, and it still needs these references.
   */
  private View btnBookView;

  private View imgViewIntroView;

  private View btnNetworkTryAgainView;

  private View btnTechTryAgainView;

  private View btnLeftBackView;

  public MovieSeatSelectionActivity_ViewBinding(final MovieSeatSelectionActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a cast and a listener.
    View view;
    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error message.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.seatFlow = Utils.findRequiredViewAsType(source, R.id.layout_seat_flow, "field 'seatFlow'", RelativeLayout.class);
    target.layoutChildCountContainer = Utils.findRequiredViewAsType(source, R.id.layout_child_count_container, "field 'layoutChildCountContainer'", RelativeLayout.class);
    target.lblAdultSeat = Utils.findRequiredViewAsType(source, R.id.lbl_adult_seat, "field 'lblAdultSeat'", TextView.class);
    target.lblChildSeat = Utils.findRequiredViewAsType(source, R.id.lbl_child_seat, "field 'lblChildSeat'", TextView.class);
    target.lblTotalSeatCount = Utils.findRequiredViewAsType(source, R.id.lbl_total_seat_count, "field 'lblTotalSeatCount'", TextView.class);
    target.layoutTheaterCategory = Utils.findRequiredViewAsType(source, R.id.layout_theater_category, "field 'layoutTheaterCategory'", LinearLayout.class);
    target.rvSeatCat = Utils.findRequiredViewAsType(source, R.id.rv_seat_category, "field 'rvSeatCat'", RecyclerView.class);
    // Looks up the view as a plain View first, because the same object is cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onClickSummery'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    btnBookView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onClickSummery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSummery(v);
      }
    });
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.img_view_intro, "field 'img_view_intro' and method 'onMovieSeatPlanIntro'");
    target.img_view_intro = Utils.castView(view, R.id.img_view_intro, "field 'img_view_intro'", ImageView.class);
    imgViewIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMovieSeatPlanIntro(v);
      }
    });
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
    target.zoom_layout = Utils.findRequiredViewAsType(source, R.id.zoom_layout, "field 'zoom_layout'", ZoomLayout.class);
    // The activity keeps no field for this button; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    btnNetworkTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    // Both try-again buttons call the same handler, which gets the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    btnTechTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    btnLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the activity's fields are still
    // reachable.
    MovieSeatSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later unbind call fails the check above.
    this.target = null;

    target.abTextTitle = null;
    target.seatFlow = null;
    target.layoutChildCountContainer = null;
    target.lblAdultSeat = null;
    target.lblChildSeat = null;
    target.lblTotalSeatCount = null;
    target.layoutTheaterCategory = null;
    target.rvSeatCat = null;
    target.btnBook = null;
    target.main_container = null;
    target.img_view_intro = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;
    target.zoom_layout = null;

    // The anonymous listeners capture the activity, so removing them stops views that outlive the
    // activity from keeping it reachable.
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    imgViewIntroView.setOnClickListener(null);
    imgViewIntroView = null;
    btnNetworkTryAgainView.setOnClickListener(null);
    btnNetworkTryAgainView = null;
    btnTechTryAgainView.setOnClickListener(null);
    btnTechTryAgainView = null;
    btnLeftBackView.setOnClickListener(null);
    btnLeftBackView = null;
  }
}
