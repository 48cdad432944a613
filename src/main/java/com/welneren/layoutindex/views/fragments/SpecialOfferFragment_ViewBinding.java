/*
 * Looks up the fragment's views in the given root at construction, stores them in the fragment's
 * fields, and wires both retry buttons to onTryAgain through DebouncingOnClickListener. unbind
 * undoes this by nulling the fields and detaching both click listeners, and it can succeed only
 * once.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the offer list, the message and both error panels, and routes both retry buttons to
 * onTryAgain.
 */
public class SpecialOfferFragment_ViewBinding implements Unbinder {
  private SpecialOfferFragment target;

  /**
   * The buttons are kept here so that unbind can detach their listeners.
   */
  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  public SpecialOfferFragment_ViewBinding(final SpecialOfferFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", RecyclerView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    viewNetworkTryAgain = view;
    // Clicks that arrive before the listener re-enables itself on the main thread are ignored, so
    // a quick double tap calls onTryAgain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgain(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    viewTechTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgain(view);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOfferFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOffers = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.txtMessage = null;

    // Removing the listeners drops their reference to the fragment, so the button views no longer
    // keep it reachable.
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
  }
}
