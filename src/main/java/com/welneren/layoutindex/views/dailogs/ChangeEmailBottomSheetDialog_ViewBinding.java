/*
 * Binds a ChangeEmailBottomSheetDialog to its layout. The three email fields, the message text and
 * the submit button are stored into the dialog. A TextWatcher on the repeat field forwards each
 * change to onTextChangedOne, and debounced clicks on submit and cancel go to onClickApply and
 * onClickCancel. unbind clears the fields, removes the watcher and both click listeners, and
 * throws if called twice.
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

public class ChangeEmailBottomSheetDialog_ViewBinding implements Unbinder {
  private ChangeEmailBottomSheetDialog target;

  private View viewBtnSubmit;

  private View viewRepeatEmail;

  /**
   * Kept so unbind can remove this exact watcher; removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher viewRepeatEmailTextWatcher;

  private View viewBtnCancel;

  public ChangeEmailBottomSheetDialog_ViewBinding(ChangeEmailBottomSheetDialog target, View source) {
    this.target = target;

    target.currentEmail = Utils.findRequiredViewAsType(source, R.id.currentEmail, "field 'currentEmail'", EditText.class);
    target.newEmail = Utils.findRequiredViewAsType(source, R.id.new_email, "field 'newEmail'", EditText.class);
    View view;
    // Only the repeat field is watched, so typing in the current or new email fields never reaches
    // onTextChangedOne.
    view = Utils.findRequiredView(source, R.id.repeatEmail, "field 'repeatEmail' and method 'onTextChangedOne'");
    target.repeatEmail = Utils.findRequiredViewAsType(view, R.id.repeatEmail, "field 'repeatEmail'", EditText.class);
    viewRepeatEmail = view;
    // Only onTextChanged forwards. The before and after callbacks are empty, so the dialog sees
    // each edit once, with the updated text.
    viewRepeatEmailTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewRepeatEmailTextWatcher);
    // txt_mesg is looked up straight from source because it carries no listener.
    target.txt_mesg = Utils.findRequiredViewAsType(source, R.id.txt_mesg, "field 'txt_mesg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickApply'");
    target.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickApply(doClick);
      }
    });
    // Cancel has no field in the dialog; only its listener is attached.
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
    ChangeEmailBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentEmail = null;
    target.newEmail = null;
    target.repeatEmail = null;
    target.txt_mesg = null;
    target.btnSubmit = null;

    ((TextView) viewRepeatEmail).removeTextChangedListener(viewRepeatEmailTextWatcher);
    viewRepeatEmailTextWatcher = null;
    viewRepeatEmail = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
