/*
 * Binds a UserLoginBottomSheetDialog. It stores the text view on the target and attaches
 * debouncing listeners to three buttons: two of them call onClickCancel and the third calls
 * onClickApply. unbind() nulls the text view, removes all three listeners and throws on a second
 * call.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserLoginBottomSheetDialog_ViewBinding implements Unbinder {
  private UserLoginBottomSheetDialog target;

  private View viewCancelAction;

  private View viewCancel;

  private View viewOk;

  public UserLoginBottomSheetDialog_ViewBinding(
      final UserLoginBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Bound first so that create() can set the text right after ButterKnife.bind returns.
    target.textData = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'textData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_action, "method 'onClickCancel'");
    viewCancelAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    // Each button keeps its own field, even though both cancel buttons share a method, so unbind()
    // can clear each listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    // Fails at bind time if btn_ok is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickApply'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textData = null;

    viewCancelAction.setOnClickListener(null);
    viewCancelAction = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
