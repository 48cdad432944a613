/*
 * Wires a NoInternetBottomSheetDialog's cancel and network try-again buttons to its onClickCancel
 * and onClickTryAgain methods through debouncing listeners. No view is stored on the target
 * itself. unbind() detaches both listeners and may be called only once.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoInternetBottomSheetDialog_ViewBinding implements Unbinder {
  private NoInternetBottomSheetDialog target;

  private View viewCancel;

  private View viewTryAgain;

  public NoInternetBottomSheetDialog_ViewBinding(
      final NoInternetBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onClickCancel, if the layout has no btn_cancel, so a missing
    // button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onClickTryAgain'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryAgain(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoInternetBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
