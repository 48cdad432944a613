/*
 * Attaches SelectBlockActivity's title, counter and two list views from a view tree. It wires the
 * back, minus and plus buttons to onClickBack, onClickMin and onClickPlus through debouncing
 * listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectBlockActivity_ViewBinding implements Unbinder {
  private SelectBlockActivity target;

  private View viewBtnLeftBack;

  private View viewBtnMin;

  private View viewBtnPlus;

  public SelectBlockActivity_ViewBinding(final SelectBlockActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected type.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.txtSeatCount = Utils.findRequiredViewAsType(source, R.id.txt_seat_count, "field 'txtSeatCount'", TextView.class);
    target.mRvPriceList = Utils.findRequiredViewAsType(source, R.id.rv_price_list, "field 'mRvPriceList'", RecyclerView.class);
    target.mRvDateList = Utils.findRequiredViewAsType(source, R.id.rv_date_list, "field 'mRvDateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewBtnLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    // Debouncing drops rapid repeated taps, so a double tap on minus or plus changes the count by
    // one.
    view = Utils.findRequiredView(source, R.id.btn_min, "method 'onClickMin'");
    viewBtnMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plus, "method 'onClickPlus'");
    viewBtnPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlus(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBlockActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.txtSeatCount = null;
    target.mRvPriceList = null;
    target.mRvDateList = null;

    // Listeners are removed so the buttons stop calling into the activity after unbinding.
    viewBtnLeftBack.setOnClickListener(null);
    viewBtnLeftBack = null;
    viewBtnMin.setOnClickListener(null);
    viewBtnMin = null;
    viewBtnPlus.setOnClickListener(null);
    viewBtnPlus = null;
  }
}
