/*
 * Connects a UserTypeBottomSheetDialog to its inflated view. The constructor looks up the
 * RecyclerView and the cancel button in the source view, stores the list on the dialog, and routes
 * cancel clicks to onClickCancel. unbind undoes both and may run only once.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserTypeBottomSheetDialog_ViewBinding implements Unbinder {
  private UserTypeBottomSheetDialog target;

  private View btnCancelView;

  public UserTypeBottomSheetDialog_ViewBinding(final UserTypeBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in the error.
    target.rv_user_type = Utils.findRequiredViewAsType(source, R.id.rv_user_type, "field 'rv_user_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    btnCancelView = view;
    // The debouncing listener lets only the first of rapid repeated taps through to onClickCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserTypeBottomSheetDialog target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user_type = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
