/*
 * Binds the banner's heading, subtitle and icon views by id for ButterKnife and clears them on
 * unbind.
 */
package com.welneren.layoutindex.views.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class ThankYouSummeryBannerView_ViewBinding implements Unbinder {
  private ThankYouSummeryBannerView target;

  public ThankYouSummeryBannerView_ViewBinding(ThankYouSummeryBannerView target, View source) {
    this.target = target;

    target.txtThankYou = Utils.findRequiredViewAsType(source, R.id.txt_thank_you, "field 'txtThankYou'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txt_sub, "field 'txtSub'", TextView.class);
    // The icon is checked as an ImageView and the texts as TextViews; a missing id or a wrong type
    // throws, naming the field.
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThankYouSummeryBannerView target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtThankYou = null;
    target.txtSub = null;
    target.imgCircle = null;
  }
}
