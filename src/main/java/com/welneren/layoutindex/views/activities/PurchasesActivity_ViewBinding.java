/*
 * Binds PurchasesActivity's fields to views found by id under source, and routes clicks on both
 * retry buttons and the back button to the activity's handlers. A missing or mistyped view makes
 * Butter Knife throw, naming the field or method from the description string. unbind nulls the
 * fields, detaches the three listeners and throws if called a second time.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchasesActivity_ViewBinding implements Unbinder {
  private PurchasesActivity target;

  /**
   * Kept only so unbind can detach the listeners; in this activity the back button has no field
   * and is bound for its click alone.
   */
  private View networkTryAgainView;

  private View techTryAgainView;

  private View backButtonView;

  public PurchasesActivity_ViewBinding(final PurchasesActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.rvPurchasesList = Utils.findRequiredViewAsType(source, R.id.rv_purchases_list, "field 'rvPurchasesList'", RecyclerView.class);
    target.view_empty_purchases = Utils.findRequiredViewAsType(source, R.id.view_empty_purchases, "field 'view_empty_purchases'", RelativeLayout.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    networkTryAgainView = view;
    // Both retry buttons forward to onTryAgain, and the debouncing listener ignores further clicks
    // until its posted reset runs.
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
    // The back button is looked up only for its listener, which calls onClickBack.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PurchasesActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.rvPurchasesList = null;
    target.view_empty_purchases = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Detaching the listeners releases the activity reference each anonymous listener captured
    // from the constructor.
    networkTryAgainView.setOnClickListener(null);
    networkTryAgainView = null;
    techTryAgainView.setOnClickListener(null);
    techTryAgainView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
