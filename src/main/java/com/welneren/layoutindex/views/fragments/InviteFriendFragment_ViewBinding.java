/*
 * Connects InviteFriendFragment's fields and click handlers to the views of an inflated layout
 * using ButterKnife. The constructor looks up each required view by id and assigns five of them to
 * the fragment's fields. It attaches debounced click listeners to the two retry buttons and the
 * invite button, and keeps those views so unbind can detach the listeners. unbind clears
 * everything and may run only once.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteFriendFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private InviteFriendFragment target;

  private View networkTryAgainView;

  private View techTryAgainView;

  private View inviteView;

  public InviteFriendFragment_ViewBinding(final InviteFriendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edt_promo_code, "field 'edtPromoCode'", EditText.class);
    target.txtCoupons = Utils.findRequiredViewAsType(source, R.id.txt_coupons, "field 'txtCoupons'", TextView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.scroll_container = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scroll_container'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    networkTryAgainView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on a retry button
    // starts one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain(clicked);
      }
    });
    // Both retry buttons route to the same onTryAgain, so either panel's button reloads the data.
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    techTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClickInviteFriend'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickInviteFriend(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding on to views after the view is
    // destroyed.
    target.edtPromoCode = null;
    target.txtCoupons = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.scroll_container = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    networkTryAgainView.setOnClickListener(null);
    networkTryAgainView = null;
    techTryAgainView.setOnClickListener(null);
    techTryAgainView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
