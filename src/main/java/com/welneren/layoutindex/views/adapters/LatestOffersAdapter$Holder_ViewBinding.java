/*
 * Wires a LatestOffersAdapter.Holder to its row layout. The constructor finds the percentage text,
 * the offer image and the progress view by id and stores them in the holder's fields, then makes
 * the item container forward clicks to onClickItem. unbind undoes all of this and may run only
 * once.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LatestOffersAdapter$Holder_ViewBinding implements Unbinder {
  private LatestOffersAdapter.Holder target;

  private View itemContainerView;

  public LatestOffersAdapter$Holder_ViewBinding(final LatestOffersAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.txt_percentage_bottom = Utils.findRequiredViewAsType(source, R.id.txt_percentage_bottom, "field 'txt_percentage_bottom'", TextView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onClickItem'");
    itemContainerView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one before
    // forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    LatestOffersAdapter.Holder target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_percentage_bottom = null;
    target.imgOffer = null;
    target.imgProgressView = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the row view
    // no longer keeps the holder reachable.
    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
