/*
 * Connects the message sheet to its layout. It stores the subtitle view in the dialog and sends
 * debounced clicks on both cancel buttons to the same onClickCancel method. unbind nulls the
 * subtitle field and removes both listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageBottomSheetDialog_ViewBinding implements Unbinder {
  private MessageBottomSheetDialog target;

  private View cancelView;

  private View cancelActionView;

  public MessageBottomSheetDialog_ViewBinding(final MessageBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.text_sub_title = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'text_sub_title'", TextView.class);
    // The text names only the method, since this button has no field; it appears in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    // A second listener for the other cancel button, kept in its own field so unbind can clear it.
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
    MessageBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_sub_title = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
