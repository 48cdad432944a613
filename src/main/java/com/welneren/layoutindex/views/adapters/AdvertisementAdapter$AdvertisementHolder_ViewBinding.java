/*
 * Connects an AdvertisementAdapter.AdvertisementHolder to the views inside its item layout. The
 * constructor finds the banner image and the progress view by id and stores them in the holder's
 * fields, and unbind later sets those fields back to null. The constructor must run first, and
 * unbind may run only once.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.Utils;

public class AdvertisementAdapter$AdvertisementHolder_ViewBinding implements Unbinder {
  private AdvertisementAdapter.AdvertisementHolder target;

  public AdvertisementAdapter$AdvertisementHolder_ViewBinding(AdvertisementAdapter.AdvertisementHolder target,
      View source) {
    this.target = target;

    target.imgOfferBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgOfferBanner'", ImageView.class);
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
  }

  @Override
  public void unbind() {
    AdvertisementAdapter.AdvertisementHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOfferBanner = null;
    target.imgProgressView = null;
  }
}
