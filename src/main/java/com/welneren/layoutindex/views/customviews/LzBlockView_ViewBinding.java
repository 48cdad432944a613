/*
 * Binds LzBlockView's title and price TextViews by id for ButterKnife and clears them on unbind.
 */
package com.welneren.layoutindex.views.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class LzBlockView_ViewBinding implements Unbinder {
  private LzBlockView target;

  public LzBlockView_ViewBinding(LzBlockView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_price_des = Utils.findRequiredViewAsType(source, R.id.txt_price_des, "field 'txt_price_des'", TextView.class);
  }

  @Override
  public void unbind() {
    LzBlockView target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_price_des = null;
  }
}
