/*
 * Binds the claim dialog's layout. The email and call buttons are stored in btnEmail and btnCall
 * and forward taps to onClickEmail and onClickCall, and the cancel button, which has no field,
 * forwards to onClickCancel. unbind() clears those fields, detaches all three listeners and throws
 * if it is called a second time.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClaimBusinessBottomSheetDialog_ViewBinding implements Unbinder {
  private ClaimBusinessBottomSheetDialog target;

  public ClaimBusinessBottomSheetDialog_ViewBinding(ClaimBusinessBottomSheetDialog target,
      View source) {
    this.target = target;

    // A missing id makes findRequiredView throw, with the quoted field and method names in the
    // message.
    view1 = Utils.findRequiredView(source, R.id.btn_email, "field 'btnEmail' and method 'onClickEmail'");
    target.btnEmail = Utils.castView(view1, R.id.btn_email, "field 'btnEmail'", Button.class);
    // Debounced, so quick repeated taps on the email button are ignored.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickEmail(view);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClickCall'");
    target.btnCall = Utils.castView(view2, R.id.btn_call, "field 'btnCall'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickCall(view);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickCancel(view);
      }
    });
  }

  private View view1;
  private View view2;
  private View view3;

  public void unbind() {
    ClaimBusinessBottomSheetDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before the fields are cleared, so the null check above rejects any later
    // call.
    this.target = null;

    target.btnEmail = null;
    target.btnCall = null;

    view1.setOnClickListener(null);
    view1 = null;


    view2.setOnClickListener(null);
    view2 = null;


    view3.setOnClickListener(null);
    view3 = null;

  }
}
