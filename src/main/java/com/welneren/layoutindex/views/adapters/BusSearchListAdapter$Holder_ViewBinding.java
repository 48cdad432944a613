/*
 * Connects a BusSearchListAdapter.Holder to its item layout. It stores the title text view in the
 * holder and sends clicks on the item container to the holder's onClickItem. The container is kept
 * only in clickView, so unbind can remove its listener after setting the title field to null. A
 * second unbind throws.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusSearchListAdapter$Holder_ViewBinding implements Unbinder {
  private BusSearchListAdapter.Holder target;

  private View clickView;

  public BusSearchListAdapter$Holder_ViewBinding(BusSearchListAdapter.Holder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The container has no field in the holder; it is looked up only to attach the click handler.
    View view = Utils.findRequiredView(source, R.id.layout_item_container, "method 'onClickItem'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusSearchListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
