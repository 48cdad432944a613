/*
 * Binds the message text and cancel button of an AppVersionBottomSheetDialog from the inflated
 * view. Debounced clicks on cancel and OK are routed to the dialog's handlers. unbind clears the
 * two fields and detaches both listeners, and it throws if called a second time.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppVersionBottomSheetDialog_ViewBinding implements Unbinder {
  private AppVersionBottomSheetDialog target;

  private View viewBtnCancel;

  private View viewBtnOk;

  public AppVersionBottomSheetDialog_ViewBinding(AppVersionBottomSheetDialog target, View source) {
    this.target = target;

    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    View view;
    // The cancel view is fetched once as a plain View to carry the click listener, and again typed
    // as ImageButton for the dialog field. Either lookup throws if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btnCancel'", ImageButton.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickCancel(doClick);
      }
    });
    // The OK button has no dialog field, so only its listener is set. viewBtnOk is kept so that
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickOk(doClick);
      }
    });
  }

  @Override
  public void unbind() {
    AppVersionBottomSheetDialog target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
    target.btnCancel = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
