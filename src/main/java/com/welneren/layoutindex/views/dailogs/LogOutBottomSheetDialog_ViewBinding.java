/*
 * Connects the log-out sheet to its layout. The constructor stores the cancel-log-out and log-out
 * buttons in the dialog's fields. It routes debounced clicks on all three buttons, including a
 * plain cancel button with no field, to their handlers. unbind clears both fields and removes the
 * three click listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogOutBottomSheetDialog_ViewBinding implements Unbinder {
  private LogOutBottomSheetDialog target;

  private View cancelLogOutView;

  private View logOutView;

  private View cancelView;

  public LogOutBottomSheetDialog_ViewBinding(final LogOutBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks that the found view is a
    // Button before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_cancel_log_out, "field 'btn_cancel_log_out' and method 'onClickHide'");
    target.btn_cancel_log_out = Utils.castView(view, R.id.btn_cancel_log_out, "field 'btn_cancel_log_out'", Button.class);
    cancelLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_out, "field 'btn_log_out' and method 'onClickApply'");
    target.btn_log_out = Utils.castView(view, R.id.btn_log_out, "field 'btn_log_out'", Button.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply(p0);
      }
    });
    // This button has only a handler, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutBottomSheetDialog target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancel_log_out = null;
    target.btn_log_out = null;

    cancelLogOutView.setOnClickListener(null);
    cancelLogOutView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
