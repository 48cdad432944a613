/*
 * Connects a DashBoardEventListAdapter holder's name and date-time TextViews to views found by id
 * in its item view, and unbind clears them. unbind nulls the stored holder before clearing the
 * fields, so a repeated call throws IllegalStateException instead of clearing twice.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class DashBoardEventListAdapter$DashBoardEventHolder_ViewBinding implements Unbinder {
  private DashBoardEventListAdapter.DashBoardEventHolder holder;

  public DashBoardEventListAdapter$DashBoardEventHolder_ViewBinding(DashBoardEventListAdapter.DashBoardEventHolder holder,
      View view) {
    this.holder = holder;

    holder.txtBusinessName = Utils.findRequiredViewAsType(view, R.id.txt_event_name, "field 'txtBusinessName'", TextView.class);
    holder.txtEventDateTime = Utils.findRequiredViewAsType(view, R.id.txt_event_date_time, "field 'txtEventDateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DashBoardEventListAdapter.DashBoardEventHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtBusinessName = null;
    holder.txtEventDateTime = null;
  }
}
