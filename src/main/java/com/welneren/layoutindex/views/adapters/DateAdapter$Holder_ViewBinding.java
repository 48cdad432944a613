/*
 * Connects a DateAdapter.Holder to its row view: the constructor finds the date, day-number and
 * month TextViews by id and stores them in the holder's fields, and unbind() later nulls those
 * fields so the holder no longer holds the views.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class DateAdapter$Holder_ViewBinding implements Unbinder {
  private DateAdapter.Holder target;

  public DateAdapter$Holder_ViewBinding(DateAdapter.Holder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtDateNum = Utils.findRequiredViewAsType(source, R.id.txt_date_num, "field 'txtDateNum'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    DateAdapter.Holder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtDateNum = null;
    target.txtMonth = null;
  }
}
