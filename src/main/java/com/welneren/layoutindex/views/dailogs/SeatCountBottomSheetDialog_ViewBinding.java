/*
 * Binds a SeatCountBottomSheetDialog to its inflated view. It stores the plus and minus buttons
 * and the three text views on the target. It attaches debouncing click listeners that forward
 * plus, minus, cancel and continue presses to the matching target methods. unbind() nulls every
 * stored field, removes all four listeners and throws if called a second time.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeatCountBottomSheetDialog_ViewBinding implements Unbinder {
  private SeatCountBottomSheetDialog target;

  private View viewPlus;

  private View viewMin;

  private View viewCancel;

  private View viewContinue;

  public SeatCountBottomSheetDialog_ViewBinding(
      final SeatCountBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Plus and minus serve as both a field and a click target, so each view is looked up once and
    // then cast. castView fails at bind time if btn_plus isn't an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onClickPlus'");
    target.btnPlus = Utils.castView(view, R.id.btn_plus, "field 'btnPlus'", ImageButton.class);
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlus(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_min, "field 'btnMin' and method 'onClickMin'");
    target.btnMin = Utils.castView(view, R.id.btn_min, "field 'btnMin'", ImageButton.class);
    viewMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMin(v);
      }
    });
    // These text views must exist before create() sets the seat name and price. This holds because
    // ButterKnife.bind runs this constructor before create() continues.
    target.txtTicketCount = Utils.findRequiredViewAsType(source, R.id.txt_ticket_count, "field 'txtTicketCount'", TextView.class);
    target.txtSeatName = Utils.findRequiredViewAsType(source, R.id.txt_seat_name, "field 'txtSeatName'", TextView.class);
    target.txtSeatPrice = Utils.findRequiredViewAsType(source, R.id.txt_seat_price, "field 'txtSeatPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickContinue'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue(v);
      }
    });
  }

  @Override
  public void unbind() {
    SeatCountBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlus = null;
    target.btnMin = null;
    target.txtTicketCount = null;
    target.txtSeatName = null;
    target.txtSeatPrice = null;

    // Detaching the listeners drops the views' references back to the dialog, which the anonymous
    // listeners hold.
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewMin.setOnClickListener(null);
    viewMin = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
