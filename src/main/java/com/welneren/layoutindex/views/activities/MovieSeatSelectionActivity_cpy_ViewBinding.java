/*
 * Wires the views of a seat-selection layout into a MovieSeatSelectionActivity_cpy and routes four
 * buttons to its handler methods. The constructor looks each id up in the source view, casts it to
 * the field's type and stores it on the target. Clickable views are also kept in this binding's
 * own fields, so that unbind can detach their listeners. unbind works only once: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieSeatSelectionActivity_cpy_ViewBinding implements Unbinder {
  private MovieSeatSelectionActivity_cpy target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners; only btnBook
   * is also stored on the target.
   */
  private View viewBtnBook;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewLeftBack;

  public MovieSeatSelectionActivity_cpy_ViewBinding(final MovieSeatSelectionActivity_cpy target,
      View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.seatFlow = Utils.findRequiredViewAsType(source, R.id.layout_seat_flow, "field 'seatFlow'", RelativeLayout.class);
    target.layoutChildCountContainer = Utils.findRequiredViewAsType(source, R.id.layout_child_count_container, "field 'layoutChildCountContainer'", RelativeLayout.class);
    target.lblAdultSeat = Utils.findRequiredViewAsType(source, R.id.lbl_adult_seat, "field 'lblAdultSeat'", TextView.class);
    target.lblChildSeat = Utils.findRequiredViewAsType(source, R.id.lbl_child_seat, "field 'lblChildSeat'", TextView.class);
    target.lblTotalSeatCount = Utils.findRequiredViewAsType(source, R.id.lbl_total_seat_count, "field 'lblTotalSeatCount'", TextView.class);
    target.layoutTheaterCategory = Utils.findRequiredViewAsType(source, R.id.layout_theater_category, "field 'layoutTheaterCategory'", LinearLayout.class);
    target.rvSeatCat = Utils.findRequiredViewAsType(source, R.id.rv_seat_category, "field 'rvSeatCat'", RecyclerView.class);
    // btn_book is both a target field and a click source, so it is found once as a plain View and
    // cast separately; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onClickSummery'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    viewBtnBook = view;
    // Each listener forwards the clicked view to a target method; the debouncing base class drops
    // rapid repeat clicks instead of calling the handler for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSummery(v);
      }
    });
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // Both try-again buttons call the same onTryAgain; neither is stored on the target, only here.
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
    MovieSeatSelectionActivity_cpy target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Removing the listeners drops their references to the old target, since each anonymous
    // listener holds it.
    viewBtnBook.setOnClickListener(null);
    viewBtnBook = null;
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
