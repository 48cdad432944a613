/*
 * Hooks EnterMobileNumberBottomSheetDialog to its layout. txt_number and btn_submit are filled in,
 * a text watcher forwards each edit of the number field to onTextChangedOne, and the submit and
 * cancel buttons forward debounced taps to onClickSubmit and onClickCancel. ButterKnife.bind in
 * create() builds this object, and unbind() undoes each step in turn.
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

public class EnterMobileNumberBottomSheetDialog_ViewBinding implements Unbinder {
  private EnterMobileNumberBottomSheetDialog target;

  public EnterMobileNumberBottomSheetDialog_ViewBinding(EnterMobileNumberBottomSheetDialog target,
      View source) {
    this.target = target;

    // The same lookup both fills the field and receives the watcher, so one view reference serves
    // both.
    view1 = Utils.findRequiredView(source, R.id.txt_number, "field 'txt_number' and method " +
        "'onTextChangedOne'");
    target.txt_number = Utils.castView(view1, R.id.txt_number, "field 'txt_number'", EditText.class);
    // Only onTextChanged does any work; the before and after callbacks are empty.
    numberWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChangedOne(p0);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view1).addTextChangedListener(numberWatcher);
    view2 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method " +
        "'onClickSubmit'");
    target.btn_submit = Utils.castView(view2, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickSubmit(view);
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
  /**
   * Kept so that unbind() can remove this exact watcher instance; a new instance would not match
   * it.
   */
  private TextWatcher     numberWatcher;
  private View view2;
  private View view3;

  public void unbind() {
    EnterMobileNumberBottomSheetDialog target = this.target;
    if (target == null) {
      // A second unbind() finds target already null and throws IllegalStateException.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txt_number = null;
    target.btn_submit = null;

    ((TextView) view1).removeTextChangedListener(numberWatcher);
    numberWatcher = null;
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;


    view3.setOnClickListener(null);
    view3 = null;

  }
}
