package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import unnamed.hm;
import unnamed.hn;

public class HomeActivityCpy_ViewBinding implements Unbinder {
  private HomeActivityCpy target;

  private View btnActionLeftView;

  public HomeActivityCpy_ViewBinding(final HomeActivityCpy target, View source) {
    this.target = target;

    View view;
    view = hn.a(source, R.id.btn_action_left, "field 'btnActionLeft' and method 'onClickMenu'");
    target.btnActionLeft = hn.b(view, R.id.btn_action_left, "field 'btnActionLeft'", ImageButton.class);
    btnActionLeftView = view;
    view.setOnClickListener(new hm() {
      @Override
      public void a(View clickedView) {
        target.onClickMenu(clickedView);
      }
    });
    target.txtTitle = hn.a(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.navBtnHome = hn.a(source, R.id.nav_btn_home, "field 'navBtnHome'", Button.class);
    target.navBtnNearBy = hn.a(source, R.id.nav_btn_nearby, "field 'navBtnNearBy'", Button.class);
    target.navBtnSearchBusiness = hn.a(source, R.id.nav_btn_search_business, "field 'navBtnSearchBusiness'", Button.class);
    target.navBtnBookYourBus = hn.a(source, R.id.nav_btn_book_your_bus, "field 'navBtnBookYourBus'", Button.class);
    target.navBtnBookYourEvent = hn.a(source, R.id.nav_btn_book_your_event, "field 'navBtnBookYourEvent'", Button.class);
    target.navBtnBookYourMovies = hn.a(source, R.id.nav_btn_book_your_movie, "field 'navBtnBookYourMovies'", Button.class);
    target.navBtnOffers = hn.a(source, R.id.nav_btn_special_offers, "field 'navBtnOffers'", Button.class);
    target.navBtnFavourites = hn.a(source, R.id.nav_btn_favourites, "field 'navBtnFavourites'", Button.class);
    target.navBtnPurchases = hn.a(source, R.id.nav_btn_purchases, "field 'navBtnPurchases'", Button.class);
  }

  @Override
  public void unbind() {
    HomeActivityCpy target = this.target;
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
