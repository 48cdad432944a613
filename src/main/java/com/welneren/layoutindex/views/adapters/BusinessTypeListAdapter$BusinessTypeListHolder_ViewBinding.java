/*
 * Connects a BusinessTypeListAdapter.BusinessTypeListHolder to its item layout. It stores the
 * business name text, the address text and the type image, found by id, in the holder's fields.
 * unbind sets those fields to null so the holder no longer holds the views, and throws if the
 * bindings were already cleared. No click listener is set here, because the holder registers its
 * own.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class BusinessTypeListAdapter$BusinessTypeListHolder_ViewBinding implements Unbinder {
  private BusinessTypeListAdapter.BusinessTypeListHolder target;

  public BusinessTypeListAdapter$BusinessTypeListHolder_ViewBinding(
      BusinessTypeListAdapter.BusinessTypeListHolder target, View source) {
    this.target = target;

    target.txtBusinessName = Utils.findRequiredViewAsType(source, R.id.txt_business_name, "field 'txtBusinessName'", TextView.class);
    target.txtBusinessAddress = Utils.findRequiredViewAsType(source, R.id.txt_business_address, "field 'txtBusinessAddress'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessTypeListAdapter.BusinessTypeListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBusinessName = null;
    target.txtBusinessAddress = null;
    target.imgType = null;
  }
}
