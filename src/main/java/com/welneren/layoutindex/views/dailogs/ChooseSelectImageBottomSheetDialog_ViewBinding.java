/*
 * Wires the image-source sheet's four buttons by id. Cancel goes to onClickCancel, while camera,
 * gallery and clear all go to the single onClickItem, which tells them apart by view id. The sheet
 * has no bound fields, so only click listeners are set here, and unbind() removes them again.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseSelectImageBottomSheetDialog_ViewBinding implements Unbinder {
  private ChooseSelectImageBottomSheetDialog target;

  public ChooseSelectImageBottomSheetDialog_ViewBinding(ChooseSelectImageBottomSheetDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout. The listeners are
    // debounced, so rapid repeat taps are ignored.
    view1 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickCancel(view);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClickItem'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickItem(view);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onClickItem'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickItem(view);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClickItem'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickItem(view);
      }
    });
  }

  private View view1;
  private View view2;
  private View view3;
  private View view4;

  /**
   * Clearing the listeners drops the views' references to the sheet; a second call throws because
   * target is already null.
   */
  public void unbind() {
    ChooseSelectImageBottomSheetDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    view1.setOnClickListener(null);
    view1 = null;


    view2.setOnClickListener(null);
    view2 = null;


    view3.setOnClickListener(null);
    view3 = null;


    view4.setOnClickListener(null);
    view4 = null;

  }
}
