/*
 * Binds a TheaterListAdapter.Holder's tag flow layout, theater name and location text by id from
 * source, throwing if any view is missing. No listeners are attached, so unbind only nulls the
 * three fields. Clearing target makes a second unbind throw IllegalStateException.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class TheaterListAdapter$Holder_ViewBinding implements Unbinder {
  private TheaterListAdapter.Holder target;

  public TheaterListAdapter$Holder_ViewBinding(TheaterListAdapter.Holder target, View source) {
    this.target = target;

    // Field and id names differ here: layoutFlowListContainer is found under id_flowlayout and
    // txtTheaterName under txt_location_name.
    target.layoutFlowListContainer = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'layoutFlowListContainer'", TagFlowLayout.class);
    target.txtTheaterName = Utils.findRequiredViewAsType(source, R.id.txt_location_name, "field 'txtTheaterName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    TheaterListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFlowListContainer = null;
    target.txtTheaterName = null;
    target.txtLocation = null;
  }
}
