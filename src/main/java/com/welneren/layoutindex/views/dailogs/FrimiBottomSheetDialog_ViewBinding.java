/*
 * Connects the ID and mobile sheet to its inflated layout. The constructor fills the two text
 * fields and the submit button, and sends debounced clicks on submit and cancel to onClickApply
 * and onClickCancel. unbind nulls those fields and removes both click listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FrimiBottomSheetDialog_ViewBinding implements Unbinder {
  private FrimiBottomSheetDialog target;

  private View submitView;

  private View cancelView;

  public FrimiBottomSheetDialog_ViewBinding(final FrimiBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.edt_frimi_id = Utils.findRequiredViewAsType(source, R.id.edt_frimi_id, "field 'edt_frimi_id'", EditText.class);
    target.edt_frimi_mobile = Utils.findRequiredViewAsType(source, R.id.edt_frimi_mobile, "field 'edt_frimi_mobile'", EditText.class);
    // The submit view is both stored in a field and given a click listener, so it is found once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickApply'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrimiBottomSheetDialog target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_frimi_id = null;
    target.edt_frimi_mobile = null;
    target.btn_submit = null;

    // Listeners are removed through the saved views, which are kept apart from the target's
    // fields.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
