/*
 * Connects a UserVerificationBottomSheetDialog to its inflated view. The constructor finds each
 * view by id, casts it and stores it on the dialog. It adds a TextWatcher to each of the four pin
 * boxes that forwards changes to onTextChangedOne, and debounced click listeners for submit,
 * resend and cancel. Every listener-bearing view and watcher is kept in its own field so unbind
 * can remove exactly what was added, then null the dialog's view fields. unbind may run only once.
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

public class UserVerificationBottomSheetDialog_ViewBinding implements Unbinder {
  private UserVerificationBottomSheetDialog target;

  /**
   * The views are kept here rather than read back from the dialog, because unbind clears the
   * dialog's fields before it detaches listeners.
   */
  private View edtPinOneView;

  private View txtResendCodeView;

  /**
   * Watchers are kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher edtPinOneTextWatcher;

  private View edtPinTwoView;

  private TextWatcher edtPinTwoTextWatcher;

  private View edtPinThreeView;

  private TextWatcher edtPinThreeTextWatcher;

  private View edtPinFourView;

  private TextWatcher edtPinFourTextWatcher;

  private View btnSubmitView;

  private View btnCancelView;

  public UserVerificationBottomSheetDialog_ViewBinding(
      final UserVerificationBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names both the field and the method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.edt_pin_one, "field 'edtPinOne' and method 'onTextChangedOne'");
    // castView throws if the view is not an EditText.
    target.edtPinOne = Utils.castView(view, R.id.edt_pin_one, "field 'edtPinOne'", EditText.class);
    edtPinOneView = view;
    // Only onTextChanged forwards anything; it passes the new text, and the other two callbacks
    // are empty.
    edtPinOneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedOne(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtPinOneTextWatcher);
    // Same pattern for box two. Every box feeds the same method, so a change in any box reruns all
    // the focus and background logic.
    view = Utils.findRequiredView(source, R.id.edt_pin_two, "field 'edtPinTwo' and method 'onTextChangedOne'");
    target.edtPinTwo = Utils.castView(view, R.id.edt_pin_two, "field 'edtPinTwo'", EditText.class);
    edtPinTwoView = view;
    edtPinTwoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedOne(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtPinTwoTextWatcher);
    // Box three, wired the same way as the first two.
    view = Utils.findRequiredView(source, R.id.edt_pin_three, "field 'edtPinThree' and method 'onTextChangedOne'");
    target.edtPinThree = Utils.castView(view, R.id.edt_pin_three, "field 'edtPinThree'", EditText.class);
    edtPinThreeView = view;
    edtPinThreeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedOne(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtPinThreeTextWatcher);
    // Box four, wired the same way. Its editor-action listener is set separately by the dialog in
    // create.
    view = Utils.findRequiredView(source, R.id.edt_pin_four, "field 'edtPinFour' and method 'onTextChangedOne'");
    target.edtPinFour = Utils.castView(view, R.id.edt_pin_four, "field 'edtPinFour'", EditText.class);
    edtPinFourView = view;
    edtPinFourTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedOne(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtPinFourTextWatcher);
    // text_data only fills a field and has no listener, so there is nothing to keep for unbind.
    target.text_data = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'text_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced, so a rapid double tap submits the code to the listener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    // Resend is bound only to a method, so the dialog gets no field for this view.
    view = Utils.findRequiredView(source, R.id.txt_resend_code, "method 'onClickResend'");
    txtResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend(p0);
      }
    });
    // Cancel likewise has only a click binding, which calls onClickCancel.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVerificationBottomSheetDialog target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields are cleared first. The watchers are detached just below on the same
    // thread, before any further text change can reach them.
    target.edtPinOne = null;
    target.edtPinTwo = null;
    target.edtPinThree = null;
    target.edtPinFour = null;
    target.text_data = null;
    target.btnSubmit = null;

    ((TextView) edtPinOneView).removeTextChangedListener(edtPinOneTextWatcher);
    // Each watcher is removed with the exact instance that was added, and then both references are
    // dropped.
    edtPinOneTextWatcher = null;
    edtPinOneView = null;
    ((TextView) edtPinTwoView).removeTextChangedListener(edtPinTwoTextWatcher);
    edtPinTwoTextWatcher = null;
    edtPinTwoView = null;
    ((TextView) edtPinThreeView).removeTextChangedListener(edtPinThreeTextWatcher);
    edtPinThreeTextWatcher = null;
    edtPinThreeView = null;
    ((TextView) edtPinFourView).removeTextChangedListener(edtPinFourTextWatcher);
    edtPinFourTextWatcher = null;
    edtPinFourView = null;

    // Clearing the click listeners releases the anonymous listeners, which hold the dialog through
    // the captured target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    txtResendCodeView.setOnClickListener(null);
    txtResendCodeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
