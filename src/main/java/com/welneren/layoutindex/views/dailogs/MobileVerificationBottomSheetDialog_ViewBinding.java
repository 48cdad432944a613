/*
 * Connects a MobileVerificationBottomSheetDialog to its inflated view. The constructor looks up
 * the code EditText and the cancel and submit buttons in source, and stores the EditText on the
 * target. It attaches click listeners to the buttons that forward to onClickCancel and
 * onClickSubmit. unbind() reverses this: it nulls the target's field and removes both listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileVerificationBottomSheetDialog_ViewBinding implements Unbinder {
  private MobileVerificationBottomSheetDialog target;

  /**
   * Kept only so unbind() can remove this button's listener; the target itself holds no reference
   * to the button.
   */
  private View viewCancel;

  private View viewSubmit;

  public MobileVerificationBottomSheetDialog_ViewBinding(
      final MobileVerificationBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.edtMobileVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_mobile_verification_code, "field 'edtMobileVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap forwards only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
  }

  @Override
  public void unbind() {
    MobileVerificationBottomSheetDialog target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobileVerificationCode = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
