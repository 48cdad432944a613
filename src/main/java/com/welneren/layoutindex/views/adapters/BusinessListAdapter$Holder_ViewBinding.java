/*
 * Connects a BusinessListAdapter.Holder to its item layout. The constructor stores the item
 * container, the name text and the category icon, found by id, in the holder, and unbind sets them
 * back to null. Each lookup throws if its id is missing or the view has another type. unbind
 * throws if it is called a second time.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class BusinessListAdapter$Holder_ViewBinding implements Unbinder {
  private BusinessListAdapter.Holder target;

  public BusinessListAdapter$Holder_ViewBinding(BusinessListAdapter.Holder target, View source) {
    this.target = target;

    target.itemContainer = Utils.findRequiredViewAsType(source, R.id._layout_item_container, "field 'itemContainer'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgCatIcon = Utils.findRequiredViewAsType(source, R.id.img_cat_icon, "field 'imgCatIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.txtName = null;
    target.imgCatIcon = null;
  }
}
