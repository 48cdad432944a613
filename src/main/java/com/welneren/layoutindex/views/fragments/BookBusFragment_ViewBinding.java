/*
 * Binds BookBusFragment's calendar container, app bar and advertisement list to views in the
 * inflated layout, and routes clicks on both travelling fields to onClickDoctorSearch. The clicked
 * views are kept so that unbind can remove their listeners. unbind also nulls the fragment's
 * fields and may run only once.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookBusFragment_ViewBinding implements Unbinder {
  private BookBusFragment target;

  /**
   * Kept only so that unbind can detach the click listener set below; the same holds for
   * viewTravellingTo.
   */
  private View viewTravellingFrom;

  private View viewTravellingTo;

  public BookBusFragment_ViewBinding(final BookBusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.rvAdvertisementList = Utils.findRequiredViewAsType(source, R.id.rv_advertisement_list, "field 'rvAdvertisementList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edt_travelling_from, "method 'onClickDoctorSearch'");
    viewTravellingFrom = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so one tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDoctorSearch(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_travelling_to, "method 'onClickDoctorSearch'");
    viewTravellingTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDoctorSearch(view);
      }
    });
  }

  @Override
  public void unbind() {
    BookBusFragment target = this.target;
    // target is cleared before the views are released, so a second unbind throws instead of
    // touching listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.mAppBarLayout = null;
    target.rvAdvertisementList = null;

    viewTravellingFrom.setOnClickListener(null);
    viewTravellingFrom = null;
    viewTravellingTo.setOnClickListener(null);
    viewTravellingTo = null;
  }
}
