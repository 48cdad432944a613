/*
 * Connects a DashBoardPurchaseListAdapter holder's name and date-time TextViews and its source
 * icon ImageView to views found by id in its item view. unbind nulls the stored holder and then
 * the three fields, so a second call throws IllegalStateException. Each required lookup fails when
 * its id is absent or the view has the wrong type.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class DashBoardPurchaseListAdapter$DashBoardPurchaseHolder_ViewBinding implements Unbinder {
  private DashBoardPurchaseListAdapter.DashBoardPurchaseHolder holder;

  public DashBoardPurchaseListAdapter$DashBoardPurchaseHolder_ViewBinding(DashBoardPurchaseListAdapter.DashBoardPurchaseHolder holder,
      View view) {
    this.holder = holder;

    holder.txtBusinessName = Utils.findRequiredViewAsType(view, R.id.txt_event_name, "field 'txtBusinessName'", TextView.class);
    holder.txtEventDateTime = Utils.findRequiredViewAsType(view, R.id.txt_event_date_time, "field 'txtEventDateTime'", TextView.class);
    holder.imgSourceIcon = Utils.findRequiredViewAsType(view, R.id.img_source_icon, "field 'imgSourceIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashBoardPurchaseListAdapter.DashBoardPurchaseHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtBusinessName = null;
    holder.txtEventDateTime = null;
    holder.imgSourceIcon = null;
  }
}
