/*
 * Binds the views of an AddToBillCodeBottomSheetDialog layout to its fields and routes the send
 * and cancel clicks to its onClick and onClickCancel methods through debouncing listeners. unbind
 * may be called once: it nulls the four dialog fields and removes both listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddToBillCodeBottomSheetDialog_ViewBinding implements Unbinder {
  private AddToBillCodeBottomSheetDialog target;

  private View viewBtnSend;

  private View viewBtnCancel;

  public AddToBillCodeBottomSheetDialog_ViewBinding(AddToBillCodeBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", EditText.class);
    target.txt_error_message = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txt_error_message'", TextView.class);
    // view_line is a plain View, so it is assigned without a cast.
    target.view_line = Utils.findRequiredView(source, R.id.view, "field 'view_line'");
    // Send is bound to both the btn_send field and the dialog's onClick method.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is only a click target here and has no field on the dialog.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddToBillCodeBottomSheetDialog target = this.target;
    // A second unbind call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone_num = null;
    target.txt_error_message = null;
    target.view_line = null;
    target.btn_send = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
