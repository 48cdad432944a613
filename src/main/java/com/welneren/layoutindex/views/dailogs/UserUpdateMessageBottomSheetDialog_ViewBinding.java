/*
 * Connects a UserUpdateMessageBottomSheetDialog to its inflated view. The constructor stores the
 * message TextView on the dialog and sends clicks from both buttons to onClickOk. It keeps each
 * button so unbind can detach exactly those listeners. unbind clears the text field and both
 * listeners, and a second call throws.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserUpdateMessageBottomSheetDialog_ViewBinding implements Unbinder {
  private UserUpdateMessageBottomSheetDialog target;

  private View btnCancelView;

  private View btnCancelActionView;

  public UserUpdateMessageBottomSheetDialog_ViewBinding(
      final UserUpdateMessageBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Throws if text_sub_title is missing from source or is not a TextView, naming txtMessage in
    // the error.
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'txtMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickOk'");
    btnCancelView = view;
    // Debounced, so a quick double tap calls onClickOk, and with it the listener, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_action, "method 'onClickOk'");
    btnCancelActionView = view;
    // A second listener object is made for the second button, but it calls the same method. A tap
    // on either button confirms the message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserUpdateMessageBottomSheetDialog target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;

    // Removing both listeners drops their references to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCancelActionView.setOnClickListener(null);
    btnCancelActionView = null;
  }
}
