/*
 * Binds LzShowTimeView's date, time and location TextViews by id and clears them on unbind.
 */
package com.welneren.layoutindex.views.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class LzShowTimeView_ViewBinding implements Unbinder {
  private LzShowTimeView target;

  public LzShowTimeView_ViewBinding(LzShowTimeView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not a TextView, naming the
    // field in the message.
    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtdate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_times, "field 'txtTime'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    LzShowTimeView target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtdate = null;
    target.txtTime = null;
    target.txtLocation = null;
  }
}
