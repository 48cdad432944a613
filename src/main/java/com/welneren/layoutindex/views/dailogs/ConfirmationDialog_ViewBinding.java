/*
 * Gives ConfirmationDialog its three views. The No and Yes buttons are stored in mBtnNo and
 * mBtnYes, with debounced click listeners to onClickCancel and onClickAddProceed, and the subtitle
 * TextView is stored in textSubTitle. ButterKnife.bind(this) in the dialog's onCreate builds this
 * object against the dialog's window.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  public ConfirmationDialog_ViewBinding(ConfirmationDialog target, View source) {
    this.target = target;

    view1 = Utils.findRequiredView(source, R.id.btn_no, "field 'mBtnNo' and method 'onClickCancel'");
    target.mBtnNo = Utils.castView(view1, R.id.btn_no, "field 'mBtnNo'", Button.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickCancel(view);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes' and method 'onClickAddProceed'");
    target.mBtnYes = Utils.castView(view2, R.id.btn_yes, "field 'mBtnYes'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickAddProceed(view);
      }
    });
    // The subtitle gets no listener, so unlike the buttons no view reference is kept for unbind().
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
  }

  private View view1;
  private View view2;

  /**
   * Throws on a second call; otherwise clears all three fields and both click listeners.
   */
  public void unbind() {
    ConfirmationDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBtnNo = null;
    target.mBtnYes = null;
    target.textSubTitle = null;

    view1.setOnClickListener(null);
    view1 = null;


    view2.setOnClickListener(null);
    view2 = null;

  }
}
