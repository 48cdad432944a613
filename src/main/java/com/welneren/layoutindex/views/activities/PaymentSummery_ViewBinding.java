/*
 * Binds the payment summary views from the given root into the activity's fields and forwards
 * clicks on the back and thank-you buttons to onClickBack and onClickHome. unbind clears the
 * fields and detaches both listeners. Each lookup throws if its id is missing or the view has
 * another type, naming the field or method that depends on it.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.ThankYouSummeryBannerView;
import com.welneren.layoutindex.views.customviews.ThankYouSummeryBottomButtonView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentSummery_ViewBinding implements Unbinder {
  private PaymentSummery target;

  private View viewBtnLeftBack;

  /**
   * Held only so unbind can remove its listener, because this button has no field in the activity.
   */
  private View viewBtnThankYou;

  public PaymentSummery_ViewBinding(final PaymentSummery target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    viewBtnLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.view_summery_banner, "field 'bannerView'", ThankYouSummeryBannerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'linearLayout'", LinearLayout.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.view_summery_btn, "field 'btnView'", ThankYouSummeryBottomButtonView.class);
    // Looked up in the same root as the other views, so its id has to exist somewhere in that view
    // tree.
    view = Utils.findRequiredView(source, R.id.btn_thank_you, "method 'onClickHome'");
    viewBtnThankYou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw before any view is touched.
    PaymentSummery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.bannerView = null;
    target.linearLayout = null;
    target.btnView = null;

    viewBtnLeftBack.setOnClickListener(null);
    viewBtnLeftBack = null;
    viewBtnThankYou.setOnClickListener(null);
    viewBtnThankYou = null;
  }
}
