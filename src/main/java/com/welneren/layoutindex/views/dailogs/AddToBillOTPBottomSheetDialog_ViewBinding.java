/*
 * Wires an AddToBillOTPBottomSheetDialog to its inflated layout for ButterKnife. The constructor
 * looks up each required view in the source hierarchy and stores five of them into the dialog's
 * fields. It also attaches debounced click listeners to the pay, resend and cancel buttons, which
 * forward to the dialog's handler methods. unbind reverses this by clearing the dialog fields and
 * detaching the listeners. It can run only once, because a second call finds target null and
 * throws.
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

public class AddToBillOTPBottomSheetDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that tells whether the bindings are still
   * live.
   */
  private AddToBillOTPBottomSheetDialog target;

  private View viewBtnPay;

  private View viewBtnResend;

  /**
   * The cancel button has no field in the dialog, so this is the only reference kept to it, and
   * unbind needs it to detach the listener.
   */
  private View viewBtnCancel;

  public AddToBillOTPBottomSheetDialog_ViewBinding(AddToBillOTPBottomSheetDialog target,
      View source) {
    this.target = target;

    target.edt_otp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edt_otp'", EditText.class);
    target.txt_error_message = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txt_error_message'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The button is then fetched again, typed as Button, for the dialog
    // field.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClickPay'");
    target.btn_pay = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewBtnPay = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap calls onClickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickPay(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btn_resend' and method 'onClickReSend'");
    target.btn_resend = Utils.findRequiredViewAsType(view, R.id.btn_resend, "field 'btn_resend'", Button.class);
    viewBtnResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickReSend(doClick);
      }
    });
    // view_line is bound to the layout id view, not to an id matching the field name.
    target.view_line = Utils.findRequiredView(source, R.id.view, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickCancel(doClick);
      }
    });
  }

  @Override
  public void unbind() {
    AddToBillOTPBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_otp = null;
    target.txt_error_message = null;
    target.btn_pay = null;
    target.btn_resend = null;
    target.view_line = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released dialog.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnResend.setOnClickListener(null);
    viewBtnResend = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
