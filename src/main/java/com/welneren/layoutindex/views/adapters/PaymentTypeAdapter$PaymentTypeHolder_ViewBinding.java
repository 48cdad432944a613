/*
 * Connects a payment type row holder to its item view. The constructor finds the image and the
 * main layout by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class PaymentTypeAdapter$PaymentTypeHolder_ViewBinding implements Unbinder {
  private PaymentTypeAdapter.PaymentTypeHolder target;

  public PaymentTypeAdapter$PaymentTypeHolder_ViewBinding(PaymentTypeAdapter.PaymentTypeHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another class; the quoted text
    // names the field in that error.
    target.imgPayment = Utils.findRequiredViewAsType(source, R.id.img_payment_image, "field 'imgPayment'", ImageView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentTypeAdapter.PaymentTypeHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPayment = null;
    target.layoutMain = null;
  }
}
