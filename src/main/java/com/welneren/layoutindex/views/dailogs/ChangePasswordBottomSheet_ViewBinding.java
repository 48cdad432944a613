/*
 * Connects a ChangePasswordBottomSheet to the views of its inflated layout. ButterKnife.bind in
 * the sheet's create() builds this object, which fills the sheet's EditText and Button fields,
 * forwards edits of the repeat field to onTextChangedOne, and forwards taps on submit and cancel
 * to onClickApply and onClickCancel. unbind() reverses each step and may run only once.
 */
package com.welneren.layoutindex.views.dailogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordBottomSheet_ViewBinding implements Unbinder {
  private ChangePasswordBottomSheet target;

  public ChangePasswordBottomSheet_ViewBinding(ChangePasswordBottomSheet target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout and puts the quoted description
    // in its message.
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    view1 = Utils.findRequiredView(source, R.id.edt_repeart_password, "field 'edt_repeart_password' and " +
        "method 'onTextChangedOne'");
    target.edt_repeart_password = Utils.castView(view1, R.id.edt_repeart_password,
        "field 'edt_repeart_password'", EditText.class);
    // Only onTextChanged is forwarded, passing the new text; the other two callbacks do nothing.
    passwordWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChangedOne(p0);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view1).addTextChangedListener(passwordWatcher);
    view2 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickApply'");
    target.btn_submit = Utils.castView(view2, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // DebouncingOnClickListener ignores taps that arrive before its debounce resets.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickApply(view);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickCancel(view);
      }
    });
  }

  /**
   * The views and the watcher are kept so that unbind() can detach the exact listener instances
   * added here.
   */
  private View view1;
  private TextWatcher     passwordWatcher;
  private View view2;
  private View view3;

  public void unbind() {
    ChangePasswordBottomSheet target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.new_password = null;
    target.edt_repeart_password = null;
    target.btn_submit = null;


    ((TextView) view1).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;


    view3.setOnClickListener(null);
    view3 = null;

  }
}
