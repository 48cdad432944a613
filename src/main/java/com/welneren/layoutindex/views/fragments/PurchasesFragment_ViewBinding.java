/*
 * Finds the expandable list in the inflated layout and assigns it to PurchasesFragment, throwing
 * with the field name if it is missing or of another type; unbind nulls it and throws on a second
 * call.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class PurchasesFragment_ViewBinding implements Unbinder {
  private PurchasesFragment target;

  public PurchasesFragment_ViewBinding(PurchasesFragment target, View source) {
    this.target = target;

    target.rvPurchasesList = Utils.findRequiredViewAsType(source, R.id.exp_list, "field 'rvPurchasesList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PurchasesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPurchasesList = null;
  }
}
