/*
 * Binds AddPromoCodeBottomSheetDialog's fields and click methods to the views of a given layout,
 * and releases them in unbind. The constructor looks up each required view and wraps the click
 * methods in debouncing listeners. unbind clears fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPromoCodeBottomSheetDialog_ViewBinding implements Unbinder {
  private AddPromoCodeBottomSheetDialog target;

  private View applyView;

  private View cancelView;

  public AddPromoCodeBottomSheetDialog_ViewBinding(AddPromoCodeBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the description string names the
    // field in that error.
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edt_promo_code, "field 'edtPromoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'onClickApply'");
    target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", Button.class);
    applyView = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being handled, so a double tap applies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickApply(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddPromoCodeBottomSheetDialog target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPromoCode = null;
    target.btn_apply = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the click
    // handlers.
    applyView.setOnClickListener(null);
    applyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
