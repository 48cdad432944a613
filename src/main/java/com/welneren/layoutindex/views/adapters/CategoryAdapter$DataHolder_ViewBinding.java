/*
 * Connects the four view fields of a CategoryAdapter.DataHolder to views found by id inside one
 * item view, and unbind clears them again. The constructor fills the fields and keeps the holder.
 * unbind nulls that holder reference first and then the fields, so a second unbind call throws
 * IllegalStateException.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class CategoryAdapter$DataHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.DataHolder holder;

  public CategoryAdapter$DataHolder_ViewBinding(CategoryAdapter.DataHolder holder, View view) {
    this.holder = holder;

    // Each required lookup fails when its id is missing from the item view or the view has the
    // wrong type, and the quoted field name identifies which binding failed.
    holder.textCategoryName = Utils.findRequiredViewAsType(view, R.id.text_category_name, "field 'textCategoryName'", TextView.class);
    holder.imgCategory = Utils.findRequiredViewAsType(view, R.id.img_category, "field 'imgCategory'", ImageView.class);
    holder.layoutChild = Utils.findRequiredViewAsType(view, R.id.layout_child, "field 'layoutChild'", LinearLayout.class);
    holder.viewTopLine = Utils.findRequiredView(view, R.id.view_top_line, "field 'viewTopLine'");
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the stored reference is dropped.
    CategoryAdapter.DataHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.textCategoryName = null;
    holder.imgCategory = null;
    holder.layoutChild = null;
    holder.viewTopLine = null;
  }
}
