/*
 * Binds HomeActivityCpy's annotated fields to views in the inflated layout, wires its menu button
 * to onClickMenu, and undoes both in unbind. The constructor looks up each id as a required view
 * cast to the field's type and keeps the clickable view so its listener can be removed later.
 * After unbind the target reference is null, so a second unbind throws.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivityCpy_ViewBinding implements Unbinder {
  private HomeActivityCpy target;

  /**
   * Kept apart from target.btnActionLeft so that unbind can still detach the listener after the
   * target's fields are nulled.
   */
  private View btnActionLeftView;

  public HomeActivityCpy_ViewBinding(final HomeActivityCpy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_action_left, "field 'btnActionLeft' and method 'onClickMenu'");
    target.btnActionLeft = Utils.castView(view, R.id.btn_action_left, "field 'btnActionLeft'", ImageButton.class);
    btnActionLeftView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in the same burst, so
    // rapid taps on the menu button toggle the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMenu(clickedView);
      }
    });
    // Only the menu button gets a listener here; the nine drawer buttons are bound as fields only.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.navBtnHome = Utils.findRequiredViewAsType(source, R.id.nav_btn_home, "field 'navBtnHome'", Button.class);
    target.navBtnNearBy = Utils.findRequiredViewAsType(source, R.id.nav_btn_nearby, "field 'navBtnNearBy'", Button.class);
    target.navBtnSearchBusiness = Utils.findRequiredViewAsType(source, R.id.nav_btn_search_business, "field 'navBtnSearchBusiness'", Button.class);
    target.navBtnBookYourBus = Utils.findRequiredViewAsType(source, R.id.nav_btn_book_your_bus, "field 'navBtnBookYourBus'", Button.class);
    target.navBtnBookYourEvent = Utils.findRequiredViewAsType(source, R.id.nav_btn_book_your_event, "field 'navBtnBookYourEvent'", Button.class);
    target.navBtnBookYourMovies = Utils.findRequiredViewAsType(source, R.id.nav_btn_book_your_movie, "field 'navBtnBookYourMovies'", Button.class);
    target.navBtnOffers = Utils.findRequiredViewAsType(source, R.id.nav_btn_special_offers, "field 'navBtnOffers'", Button.class);
    target.navBtnFavourites = Utils.findRequiredViewAsType(source, R.id.nav_btn_favourites, "field 'navBtnFavourites'", Button.class);
    target.navBtnPurchases = Utils.findRequiredViewAsType(source, R.id.nav_btn_purchases, "field 'navBtnPurchases'", Button.class);
  }

  @Override
  public void unbind() {
    HomeActivityCpy target = this.target;
    // Clearing target first makes unbind work only once. A repeated call fails instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActionLeft = null;
    target.txtTitle = null;
    target.navBtnHome = null;
    target.navBtnNearBy = null;
    target.navBtnSearchBusiness = null;
    target.navBtnBookYourBus = null;
    target.navBtnBookYourEvent = null;
    target.navBtnBookYourMovies = null;
    target.navBtnOffers = null;
    target.navBtnFavourites = null;
    target.navBtnPurchases = null;

    btnActionLeftView.setOnClickListener(null);
    btnActionLeftView = null;
  }
}
