/*
 * Connects a seat category holder to its button. The constructor stores the button in the holder
 * and sends its debounced clicks to onClickBtnCategory. unbind clears the field and detaches the
 * listener.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeatCategoryAdapter$Holder_ViewBinding implements Unbinder {
  private SeatCategoryAdapter.Holder target;

  private View btnCatView;

  @UiThread
  public SeatCategoryAdapter$Holder_ViewBinding(final SeatCategoryAdapter.Holder target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler. It throws if the layout has no such
    // id, and the cast throws if the view is not a Button.
    btnCatView = Utils.findRequiredView(source, R.id.btn_cat, "field 'btnCat' and method 'onClickBtnCategory'");
    target.btnCat = Utils.castView(btnCatView, R.id.btn_cat, "field 'btnCat'", Button.class);
    btnCatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnCategory(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeatCategoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCat = null;

    btnCatView.setOnClickListener(null);
    btnCatView = null;
  }
}
