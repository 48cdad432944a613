/*
 * Connects the fragment's WebView field to the inflated layout when ButterKnife.bind runs, and
 * clears that field again on unbind.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.webviewAboutUs = Utils.findRequiredViewAsType(source, R.id.webview_about_us, "field 'webviewAboutUs'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // Because target is nulled just below, a second unbind finds it null and throws, so the
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewAboutUs = null;
  }
}
