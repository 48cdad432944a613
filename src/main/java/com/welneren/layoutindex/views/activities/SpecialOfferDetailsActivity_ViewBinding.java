/*
 * Connects the activity's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each view by id and assigns it to the matching activity field. For the five
 * clickable views it also installs a debouncing listener that calls the handler, and it keeps
 * those views so unbind can detach them. unbind clears every assigned field and listener, after
 * which the binding cannot be used again.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialOfferDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private SpecialOfferDetailsActivity target;

  /**
   * This and the other stored views are kept only so unbind can remove the listeners set on them.
   */
  private View viewBack;

  private View viewRedeem;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewBusinessName;

  public SpecialOfferDetailsActivity_ViewBinding(final SpecialOfferDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an IllegalStateException naming the description string when
    // an id is absent, so the layout must contain every one of these ids.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    viewBack = view;
    // ButterKnife's debouncing listener suppresses a rapid second tap, so a double tap reaches
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    target.imgOfferBanner = Utils.findRequiredViewAsType(source, R.id.img_offer_banner, "field 'imgOfferBanner'", ImageView.class);
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txt_offer_name, "field 'txtOfferName'", TextView.class);
    target.txtRedeemCount = Utils.findRequiredViewAsType(source, R.id.txt_redeem_count, "field 'txtRedeemCount'", TextView.class);
    target.txtOfferDetails = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'txtOfferDetails'", TextView.class);
    target.btnVisitBusiness = Utils.findRequiredViewAsType(source, R.id.txt_business_name, "field 'btnVisitBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'onClickRedeem'");
    target.btnRedeem = Utils.castView(view, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
    viewRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRedeem(clickedView);
      }
    });
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // The network-panel and technical-panel try-again buttons both call the same onTryAgain.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    viewNetworkTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    viewTechTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
    // The click target is the business-name layout, not the text view bound to btnVisitBusiness.
    view = Utils.findRequiredView(source, R.id.layout_business_name, "method 'onClickVisitBusiness'");
    viewBusinessName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVisitBusiness(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOfferDetailsActivity target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.imgOfferBanner = null;
    target.imgProgressView = null;
    target.txtOfferName = null;
    target.txtRedeemCount = null;
    target.txtOfferDetails = null;
    target.btnVisitBusiness = null;
    target.btnRedeem = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Removing the listeners drops their references to the activity. The stored views are needed
    // here because the try-again buttons and the business layout have no activity field.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRedeem.setOnClickListener(null);
    viewRedeem = null;
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
    viewBusinessName.setOnClickListener(null);
    viewBusinessName = null;
  }
}
