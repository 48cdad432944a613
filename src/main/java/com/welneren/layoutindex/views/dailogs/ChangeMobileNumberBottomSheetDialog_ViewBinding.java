/*
 * Binds a ChangeMobileNumberBottomSheetDialog to its layout. Both number fields, the submit button
 * and the message text are stored into the dialog. Each number field gets its own TextWatcher that
 * forwards to onTextChangedOne, and debounced clicks on submit and cancel go to onClickApply and
 * onClickCancel. unbind nulls the fields, removes both watchers and both click listeners, and
 * throws if the bindings were already cleared.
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

public class ChangeMobileNumberBottomSheetDialog_ViewBinding implements Unbinder {
  private ChangeMobileNumberBottomSheetDialog target;

  private View viewCurrentNumber;

  /**
   * Each field keeps its own watcher reference, because unbind must remove the same instance from
   * the same view.
   */
  private TextWatcher viewCurrentNumberTextWatcher;

  private View viewNewNumber;

  private TextWatcher viewNewNumberTextWatcher;

  private View viewBtnSubmit;

  private View viewBtnCancel;

  public ChangeMobileNumberBottomSheetDialog_ViewBinding(
      ChangeMobileNumberBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout lacking
    // either number field fails at bind time.
    view = Utils.findRequiredView(source, R.id.currentNumber, "field 'currentNumber' and method 'onTextChangedOne'");
    target.currentNumber = Utils.findRequiredViewAsType(view, R.id.currentNumber, "field 'currentNumber'", EditText.class);
    viewCurrentNumber = view;
    // Only onTextChanged forwards. The handler ignores the text argument and rereads both fields
    // itself.
    viewCurrentNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewCurrentNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.newNumber, "field 'newNumber' and method 'onTextChangedOne'");
    target.newNumber = Utils.findRequiredViewAsType(view, R.id.newNumber, "field 'newNumber'", EditText.class);
    viewNewNumber = view;
    // Edits to the new-number field reach the same onTextChangedOne as the current-number field,
    // so either field can turn on the submit styling.
    viewNewNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewNewNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickApply'");
    target.btn_submit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickApply(doClick);
      }
    });
    // Looked up directly from source because it carries no listener.
    target.txt_mesg = Utils.findRequiredViewAsType(source, R.id.txt_mesg, "field 'txt_mesg'", TextView.class);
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
    ChangeMobileNumberBottomSheetDialog target = this.target;
    // Nulls target before clearing anything, so a second call throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentNumber = null;
    target.newNumber = null;
    target.btn_submit = null;
    target.txt_mesg = null;

    ((TextView) viewCurrentNumber).removeTextChangedListener(viewCurrentNumberTextWatcher);
    // After each watcher is removed from its stored view, both the watcher and view references are
    // dropped.
    viewCurrentNumberTextWatcher = null;
    viewCurrentNumber = null;
    ((TextView) viewNewNumber).removeTextChangedListener(viewNewNumberTextWatcher);
    viewNewNumberTextWatcher = null;
    viewNewNumber = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
