/*
 * Connects the validation message sheet to its layout. It stores the subtitle and data views in
 * the dialog and sends debounced clicks on both cancel buttons to onClickCancel. unbind nulls the
 * two text fields and removes both click listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageValidationBottomSheetDialog_ViewBinding implements Unbinder {
  private MessageValidationBottomSheetDialog target;

  private View cancelView;

  private View cancelActionView;

  public MessageValidationBottomSheetDialog_ViewBinding(
      final MessageValidationBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Both text views are required; findRequiredViewAsType throws if either id is absent or the
    // view is not a TextView.
    target.text_sub_title = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'text_sub_title'", TextView.class);
    target.text_data = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'text_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    // The second cancel button reuses the same handler but keeps its own view for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel_action, "method 'onClickCancel'");
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageValidationBottomSheetDialog target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_sub_title = null;
    target.text_data = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
