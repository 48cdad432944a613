/*
 * Connects a FilterCategoryListAdapter.Holder to its row. The constructor finds the check image
 * and the name text in the source view and stores them in the holder. It also routes clicks on the
 * item container to the holder's onClickItem through a debouncing listener. unbind clears those
 * fields and the click listener, and a second unbind throws.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterCategoryListAdapter$Holder_ViewBinding implements Unbinder {
  private FilterCategoryListAdapter.Holder target;

  private View clickView;

  public FilterCategoryListAdapter$Holder_ViewBinding(final FilterCategoryListAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_item_container, "method 'onClickItem'");
    clickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap runs onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterCategoryListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDone = null;
    target.txtName = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
