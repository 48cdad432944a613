/*
 * Connects a BusListAdapter.Holder to its item layout. The constructor finds the name, type, seat
 * count, route, time, facilities and price text views and the book button by id, and stores them
 * in the holder. It then sends clicks on the button to the holder's onClickBook. unbind reverses
 * this by setting every field to null and removing the click listener, and it may run only once.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusListAdapter$Holder_ViewBinding implements Unbinder {
  private BusListAdapter.Holder target;

  private View clickView;

  public BusListAdapter$Holder_ViewBinding(BusListAdapter.Holder target, View source) {
    this.target = target;

    target.txtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'txtBusName'", TextView.class);
    target.txtBusType = Utils.findRequiredViewAsType(source, R.id.txt_bus_type, "field 'txtBusType'", TextView.class);
    target.txt_seat_count = Utils.findRequiredViewAsType(source, R.id.txt_seat_count, "field 'txt_seat_count'", TextView.class);
    target.txt_from = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txt_from'", TextView.class);
    target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
    target.txt_to = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txt_to'", TextView.class);
    target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", TextView.class);
    target.txt_facilities = Utils.findRequiredViewAsType(source, R.id.txt_facilities, "field 'txt_facilities'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    // The button is looked up once and used for both the field and the click handler, so the error
    // description names both.
    View view = Utils.findRequiredView(source, R.id.btn_book, "field 'btn_book' and method 'onClickBook'");
    target.btn_book = Utils.castView(view, R.id.btn_book, "field 'btn_book'", TextView.class);
    clickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a rapid double tap calls onClickBook once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBook(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBusName = null;
    target.txtBusType = null;
    target.txt_seat_count = null;
    target.txt_from = null;
    target.txt_start_time = null;
    target.txt_to = null;
    target.txt_end_time = null;
    target.txt_facilities = null;
    target.txt_price = null;
    target.btn_book = null;

    // Removing the listener drops the reference the button holds back to the holder through the
    // click handler.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
