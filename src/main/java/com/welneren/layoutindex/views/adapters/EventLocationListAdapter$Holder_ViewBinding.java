/*
 * Connects an EventLocationListAdapter.Holder to the views of one inflated row. The constructor
 * looks up the flow layout and both text views in the given source view and stores them in the
 * holder's fields. unbind later nulls those fields and its own target reference.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class EventLocationListAdapter$Holder_ViewBinding implements Unbinder {
  private EventLocationListAdapter.Holder target;

  public EventLocationListAdapter$Holder_ViewBinding(EventLocationListAdapter.Holder target,
      View source) {
    this.target = target;

    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.txt_location_name = Utils.findRequiredViewAsType(source, R.id.txt_location_name, "field 'txt_location_name'", TextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
  }

  @Override
  public void unbind() {
    EventLocationListAdapter.Holder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_flowlayout = null;
    target.txt_location_name = null;
    target.txt_location = null;
  }
}
