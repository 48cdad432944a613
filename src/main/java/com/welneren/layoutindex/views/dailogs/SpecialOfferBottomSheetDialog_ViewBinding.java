/*
 * Attaches debouncing click listeners that route the yes button to
 * SpecialOfferBottomSheetDialog.onClickApply and the cancel button to onClickClose. It keeps the
 * button views only so unbind() can detach them. No field of the target is set, so unbind() just
 * clears the listeners, and it throws if the bindings were already cleared.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialOfferBottomSheetDialog_ViewBinding implements Unbinder {
  private SpecialOfferBottomSheetDialog target;

  private View viewYes;

  private View viewCancel;

  public SpecialOfferBottomSheetDialog_ViewBinding(
      final SpecialOfferBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onClickApply'");
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply(v);
      }
    });
    // The lookup fails at bind time if the layout lacks btn_cancel.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickClose'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOfferBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewYes.setOnClickListener(null);
    viewYes = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
