/*
 * Binds abTextTitle, edtMobile and btnForget, and attaches three handlers. A TextWatcher forwards
 * each onTextChanged to onTextChangedOne, and debounced click listeners handle the forget button
 * and back. The mobile field and forget button are each looked up once and serve as both bound
 * field and listener host. unbind clears the fields, removes the watcher from the mobile view and
 * detaches both click listeners.
 */
package com.welneren.layoutindex.views.activities;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View mobileView;

  /**
   * Kept so the same instance can be passed to removeTextChangedListener, which removes by
   * identity.
   */
  private TextWatcher mobileTextWatcher;

  private View forgetView;

  private View backView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_mobile, "field 'edtMobile' and method 'onTextChangedOne'");
    // Casting raises an error naming edtMobile if the view with this id is not an EditText.
    target.edtMobile = Utils.castView(view, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    mobileView = view;
    mobileTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedOne(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onClickForgetPassword'");
    target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", Button.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgetPassword(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.edtMobile = null;
    target.btnForget = null;

    ((TextView) mobileView).removeTextChangedListener(mobileTextWatcher);
    mobileTextWatcher = null;
    mobileView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
