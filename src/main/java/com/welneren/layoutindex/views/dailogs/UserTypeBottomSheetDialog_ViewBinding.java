package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import unnamed.hm;
import unnamed.hn;

/**
 * Wires the dialog's list field and the cancel click; unbind() reverses both and may run only
 * once.
 */
public class UserTypeBottomSheetDialog_ViewBinding implements Unbinder {
  private UserTypeBottomSheetDialog target;

  private View btnCancelView;

  public UserTypeBottomSheetDialog_ViewBinding(final UserTypeBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.rv_user_type = hn.a(source, R.id.rv_user_type, "field 'rv_user_type'", RecyclerView.class);
    view = hn.a(source, R.id.btn_cancel, "method 'onClickCancel'");
    btnCancelView = view;
    // Clicks go straight to onClickCancel with the clicked view.
    view.setOnClickListener(new hm() {
      @Override
      public void a(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserTypeBottomSheetDialog target = this.target;
    // A second unbind() call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user_type = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
