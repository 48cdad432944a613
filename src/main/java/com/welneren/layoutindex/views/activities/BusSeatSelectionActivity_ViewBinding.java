/*
 * Connects a BusSeatSelectionActivity instance to its layout views. The constructor finds each
 * required view by id, casts it into the activity's fields and attaches debounced click listeners
 * that call onClickSummery, onTryAgain and onClickBack. The click targets are also kept here, so
 * unbind can detach their listeners after nulling the activity's fields; unbind may run only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusSeatSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind finds it null and throws.
   */
  private BusSeatSelectionActivity target;

  /**
   * Views holding listeners, kept only so unbind can remove those listeners.
   */
  private View viewBook;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewLeftBack;

  public BusSeatSelectionActivity_ViewBinding(final BusSeatSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.seatFlow = Utils.findRequiredViewAsType(source, R.id.layout_seat_flow, "field 'seatFlow'", RelativeLayout.class);
    // The book button is both a field and the summary click target, found once and used for both;
    // the debouncing listener turns a fast double tap into a single call.
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onClickSummery'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    viewBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSummery(v);
      }
    });
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // Both try-again buttons call the same onTryAgain, which refetches no matter which one was
    // pressed.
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
    BusSeatSelectionActivity target = this.target;
    // target is cleared before the fields, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.seatFlow = null;
    target.btnBook = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Listeners are removed so the views no longer hold the activity through them.
    viewBook.setOnClickListener(null);
    viewBook = null;
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
