/*
 * Connects the event-block image sheet to its inflated layout. The constructor looks up the
 * continue button and the progress view, stores them in the sheet's fields, and routes debounced
 * clicks on the continue and left buttons to their handlers. unbind clears those fields and
 * removes both listeners.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventBlockSeatImageBottomSheetDialog_ViewBinding implements Unbinder {
  private EventBlockSeatImageBottomSheetDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View continueView;

  private View leftActionView;

  public EventBlockSeatImageBottomSheetDialog_ViewBinding(
      final EventBlockSeatImageBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue(p0);
      }
    });
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    view = Utils.findRequiredView(source, R.id.btn_action_left, "method 'onClickLeft'");
    leftActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventBlockSeatImageBottomSheetDialog target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.imgProgressView = null;

    continueView.setOnClickListener(null);
    continueView = null;
    leftActionView.setOnClickListener(null);
    leftActionView = null;
  }
}
