/*
 * Connects the location-settings sheet to its layout by sending debounced clicks on cancel and
 * continue to their handlers. No fields are bound, so unbind only removes the two listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GPSBottomSheetDialog_ViewBinding implements Unbinder {
  private GPSBottomSheetDialog target;

  private View cancelView;

  private View continueView;

  public GPSBottomSheetDialog_ViewBinding(final GPSBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Each button is required: a missing id in source throws, with the method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickContinue'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No fields of target need clearing, so target is checked and nulled directly; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
