/*
 * Connects BuyTicketActivity's fields to its layout views by id and type, and a missing view
 * raises an error naming the field. The back button is bound only as a click source, so its view
 * is kept just for unbinding. unbind clears the five view fields and the back listener, and throws
 * if called a second time.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyTicketActivity_ViewBinding implements Unbinder {
  private BuyTicketActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View backView;

  public BuyTicketActivity_ViewBinding(final BuyTicketActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.mRvCinemaList = Utils.findRequiredViewAsType(source, R.id.rv_cinema_list, "field 'mRvCinemaList'", RecyclerView.class);
    target.mRvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'mRvTimeList'", RecyclerView.class);
    target.mRvDateList = Utils.findRequiredViewAsType(source, R.id.rv_date_list, "field 'mRvDateList'", RecyclerView.class);
    target.spinnerSeatCount = Utils.findRequiredViewAsType(source, R.id.spinner_seat_count, "field 'spinnerSeatCount'", Spinner.class);
    // Only the method is bound here: the activity has no field for the back button, so the view is
    // not cast.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    backView = view;
    // The debouncing listener drops a click that comes right after another handled click, before
    // the first has settled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  /**
   * Clears the fields first, then the listener; target is set to null so that a repeated call
   * throws.
   */
  @Override
  public void unbind() {
    BuyTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.mRvCinemaList = null;
    target.mRvTimeList = null;
    target.mRvDateList = null;
    target.spinnerSeatCount = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
