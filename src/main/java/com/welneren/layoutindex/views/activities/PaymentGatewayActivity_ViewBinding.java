/*
 * Finds the required WebView by id and stores it in the activity's webViewPayment field; unbind
 * clears that field and throws if the bindings were already cleared.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class PaymentGatewayActivity_ViewBinding implements Unbinder {
  private PaymentGatewayActivity target;

  public PaymentGatewayActivity_ViewBinding(PaymentGatewayActivity target, View source) {
    this.target = target;

    target.webViewPayment = Utils.findRequiredViewAsType(source, R.id.webview_payment, "field 'webViewPayment'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentGatewayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a second unbind call throws at the check above.
    this.target = null;

    target.webViewPayment = null;
  }
}
