/*
 * Wires a LoginActivity's views into its fields and routes their clicks to its handler methods,
 * then undoes both when unbind is called. The constructor looks up each view in the source
 * hierarchy, stores the typed view on the target, and keeps its own reference to every clickable
 * view. unbind must run once, after construction, and uses those references to detach the
 * listeners.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  /**
   * Each view* field keeps a clickable view so unbind can remove its listener; the listeners
   * capture target, so leaving them attached would keep the activity reachable from the view.
   */
  private View viewBtnSkip;
  private View viewTxtForgetPassword;
  private View viewBtnLogin;
  private View viewBtnFacebook;
  private View viewBtnSignUp;
  private View viewLayoutSignUp;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and uses the quoted text to name
    // what failed; castView does the same when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'onViewClicked'");
    target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    viewBtnSkip = view;
    // The debouncing listener ignores a click that arrives before the previous one has been let
    // through on the main thread. Skip, forget-password, login and sign-up all call onViewClicked,
    // so that method must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll_container = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scroll_container'", ScrollView.class);
    target.mEdtTelNum = Utils.findRequiredViewAsType(source, R.id.edt_tel_num, "field 'mEdtTelNum'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_forget_password, "field 'mTxtForgetPassword' and method 'onViewClicked'");
    target.mTxtForgetPassword = Utils.castView(view, R.id.txt_forget_password, "field 'mTxtForgetPassword'", TextView.class);
    viewTxtForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'onClickFaceBook'");
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", Button.class);
    viewBtnFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaceBook(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'mBtnSignUp' and method 'onViewClicked'");
    target.mBtnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'mBtnSignUp'", TextView.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a click handler and no field, so unbind clears its listener but nulls
    // nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.layout_sign_up, "method 'onClickSign_up'");
    viewLayoutSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSign_up(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call clears target; the check runs before any view
    // reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSkip = null;
    target.scroll_container = null;
    target.mEdtTelNum = null;
    target.mEdtPassword = null;
    target.mTxtForgetPassword = null;
    target.mBtnLogin = null;
    target.btnFacebook = null;
    target.mBtnSignUp = null;

    // Listeners are removed before the references are dropped, because once a field is nulled its
    // view can no longer be reached.
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
    viewTxtForgetPassword.setOnClickListener(null);
    viewTxtForgetPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnFacebook.setOnClickListener(null);
    viewBtnFacebook = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewLayoutSignUp.setOnClickListener(null);
    viewLayoutSignUp = null;
  }
}
