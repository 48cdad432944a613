/*
 * Binds DashboardActivity's annotated fields to views in its layout and routes six buttons' clicks
 * to its handler methods. The constructor looks up each view by id and fails with the description
 * string if a required view is missing. The listeners that hold click handlers are kept in the
 * view fields so unbind can detach them later. unbind clears every bound field and listener and
 * can run only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state marks the binding as already
   * cleared.
   */
  private DashboardActivity target;

  /**
   * The views from here down keep references to the buttons whose listeners point back at target,
   * so unbind can remove them.
   */
  private View viewBack;

  private View viewFavourites;

  private View viewEdit;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewPurchase;

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    // The back button is both stored in a field and given a click handler, so it is looked up
    // untyped and then cast with castView, which checks the type.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    viewBack = view;
    // DebouncingOnClickListener passes a click on to doClick and drops repeat clicks that arrive
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.includeToolbar = Utils.findRequiredView(source, R.id.include_toolbar, "field 'includeToolbar'");
    target.rvPurchasesList = Utils.findRequiredViewAsType(source, R.id.rv_purchases_list, "field 'rvPurchasesList'", RecyclerView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_favourites, "field 'btnFavourites' and method 'onClickFavourites'");
    target.btnFavourites = Utils.castView(view, R.id.btn_favourites, "field 'btnFavourites'", Button.class);
    viewFavourites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFavourites(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClickProfileEdit'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickProfileEdit(clickedView);
      }
    });
    target.txt_no_reservations = Utils.findRequiredViewAsType(source, R.id.txt_no_reservations, "field 'txt_no_reservations'", TextView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // The network and technical try-again buttons have no fields; they are only looked up so both
    // can call the shared onTryAgain.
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
    // The purchases button is also only wired for clicks, and it opens the purchases screen
    // through the activity's handler.
    view = Utils.findRequiredView(source, R.id.btn_purchase, "method 'onClickPurchase'");
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPurchase(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbinding.
    target.abTextTitle = null;
    target.cabIbBack = null;
    target.imgUser = null;
    target.includeToolbar = null;
    target.rvPurchasesList = null;
    target.txtUserName = null;
    target.btnFavourites = null;
    target.btnEdit = null;
    target.txt_no_reservations = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFavourites.setOnClickListener(null);
    viewFavourites = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
  }
}
