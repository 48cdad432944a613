/*
 * Binds the button field of ThankYouSummeryBottomButtonView by id and clears it on unbind.
 */
package com.welneren.layoutindex.views.customviews;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class ThankYouSummeryBottomButtonView_ViewBinding implements Unbinder {
  private ThankYouSummeryBottomButtonView target;

  public ThankYouSummeryBottomButtonView_ViewBinding(ThankYouSummeryBottomButtonView target,
      View source) {
    this.target = target;

    // Throws if btn_thank_you is missing or is not a Button.
    target.btnThankYou = Utils.findRequiredViewAsType(source, R.id.btn_thank_you, "field 'btnThankYou'", Button.class);
  }

  @Override
  public void unbind() {
    ThankYouSummeryBottomButtonView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnThankYou = null;
  }
}
