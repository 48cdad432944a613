/*
 * Connects a DashBoardBusinessListAdapter holder's name and address TextViews to views found by id
 * in its item view, and unbind clears them. The name comes from txt_event_name and the address
 * from txt_event_date_time. unbind drops the holder reference before clearing the fields, so
 * calling it twice throws IllegalStateException.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class DashBoardBusinessListAdapter$DashBoardBusinessHolder_ViewBinding implements Unbinder {
  private DashBoardBusinessListAdapter.DashBoardBusinessHolder holder;

  public DashBoardBusinessListAdapter$DashBoardBusinessHolder_ViewBinding(DashBoardBusinessListAdapter.DashBoardBusinessHolder holder,
      View view) {
    this.holder = holder;

    holder.txtBusinessName = Utils.findRequiredViewAsType(view, R.id.txt_event_name, "field 'txtBusinessName'", TextView.class);
    holder.txtBusinessAddress = Utils.findRequiredViewAsType(view, R.id.txt_event_date_time, "field 'txtBusinessAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    DashBoardBusinessListAdapter.DashBoardBusinessHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtBusinessName = null;
    holder.txtBusinessAddress = null;
  }
}
