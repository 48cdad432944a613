/*
 * Binds a SpaMoreServicesAdapter.Holder's nested list and category title by id from source,
 * throwing if either view is missing. unbind nulls both fields, and because target is cleared, a
 * second call throws. No click listeners are attached.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class SpaMoreServicesAdapter$Holder_ViewBinding implements Unbinder {
  private SpaMoreServicesAdapter.Holder target;

  public SpaMoreServicesAdapter$Holder_ViewBinding(SpaMoreServicesAdapter.Holder target,
      View source) {
    this.target = target;

    target.rv_type_list = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rv_type_list'", RecyclerView.class);
    target.txtCatName = Utils.findRequiredViewAsType(source, R.id.txt_cat_name, "field 'txtCatName'", TextView.class);
  }

  @Override
  public void unbind() {
    SpaMoreServicesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_type_list = null;
    target.txtCatName = null;
  }
}
