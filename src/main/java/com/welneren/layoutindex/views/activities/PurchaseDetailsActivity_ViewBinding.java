/*
 * Binds PurchaseDetailsActivity's fields to views found by id under source, and routes clicks on
 * the back button and both retry buttons to the activity's handlers. A view that is missing or of
 * the wrong type makes Butter Knife throw, naming the field or method from the description string.
 * unbind reverses this: it nulls the fields, detaches the three listeners and can run only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseDetailsActivity_ViewBinding implements Unbinder {
  private PurchaseDetailsActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View backButtonView;

  private View networkTryAgainView;

  private View techTryAgainView;

  public PurchaseDetailsActivity_ViewBinding(final PurchaseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    // The back button is looked up once and used both for the cabIbBack field and as the click
    // source, which is why its description names both.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so rapid repeat
    // taps do not each call onClickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layoutDetails'", LinearLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.imgQR = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQR'", ImageView.class);
    target.lzImageProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'lzImageProgressView'", LzImageProgressView.class);
    target.txtQRTitle = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtQRTitle'", TextView.class);
    // The retry buttons have no field. Both forward to the same onTryAgain, which does not check
    // which view was clicked.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    networkTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    techTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.layoutDetails = null;
    target.imgBanner = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;
    target.imgQR = null;
    target.lzImageProgressView = null;
    target.txtQRTitle = null;

    // Removing the listeners drops the activity reference each anonymous listener captured.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    networkTryAgainView.setOnClickListener(null);
    networkTryAgainView = null;
    techTryAgainView.setOnClickListener(null);
    techTryAgainView = null;
  }
}
