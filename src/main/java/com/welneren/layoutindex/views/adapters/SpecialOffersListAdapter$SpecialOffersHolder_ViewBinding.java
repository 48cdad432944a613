/*
 * Connects a SpecialOffersListAdapter.SpecialOffersHolder to its offer card layout in the Butter
 * Knife style. The banner image, offer name, redeem count and details layout each get a debouncing
 * click listener that calls onClickMore. The redeem button calls onClickRedeem, and the progress
 * view is only assigned to a field. Each clickable view is kept in its own field so unbind can
 * detach its listener after the holder fields are nulled. unbind throws IllegalStateException if
 * run twice.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialOffersListAdapter$SpecialOffersHolder_ViewBinding implements Unbinder {
  private SpecialOffersListAdapter.SpecialOffersHolder target;

  private View imgOfferBannerView;

  private View txtOfferNameView;

  private View txtRedeemCountView;

  private View btnRedeemView;

  private View layoutDetailsView;

  public SpecialOffersListAdapter$SpecialOffersHolder_ViewBinding(final SpecialOffersListAdapter.SpecialOffersHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so every listed view must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.img_offer_banner, "field 'imgOfferBanner' and method 'onClickMore'");
    target.imgOfferBanner = Utils.castView(view, R.id.img_offer_banner, "field 'imgOfferBanner'", ImageView.class);
    imgOfferBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_offer_name, "field 'txtOfferName' and method 'onClickMore'");
    target.txtOfferName = Utils.castView(view, R.id.txt_offer_name, "field 'txtOfferName'", TextView.class);
    txtOfferNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_redeem_count, "field 'txtRedeemCount' and method 'onClickMore'");
    target.txtRedeemCount = Utils.castView(view, R.id.txt_redeem_count, "field 'txtRedeemCount'", TextView.class);
    txtRedeemCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'onClickRedeem'");
    // castView checks that the found view is a Button and throws with this field name if it is
    // not.
    target.btnRedeem = Utils.castView(view, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
    btnRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRedeem(v);
      }
    });
    // Bound without a click listener, so it needs no stored view for unbind.
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    // layout_details has no holder field; it is looked up only for its click binding, so its view
    // is held only in layoutDetailsView.
    view = Utils.findRequiredView(source, R.id.layout_details, "method 'onClickMore'");
    layoutDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOffersListAdapter.SpecialOffersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the five listeners are then removed through the stored views,
    // since the holder fields no longer reach them.
    target.imgOfferBanner = null;
    target.txtOfferName = null;
    target.txtRedeemCount = null;
    target.btnRedeem = null;
    target.imgProgressView = null;

    imgOfferBannerView.setOnClickListener(null);
    imgOfferBannerView = null;
    txtOfferNameView.setOnClickListener(null);
    txtOfferNameView = null;
    txtRedeemCountView.setOnClickListener(null);
    txtRedeemCountView = null;
    btnRedeemView.setOnClickListener(null);
    btnRedeemView = null;
    layoutDetailsView.setOnClickListener(null);
    layoutDetailsView = null;
  }
}
