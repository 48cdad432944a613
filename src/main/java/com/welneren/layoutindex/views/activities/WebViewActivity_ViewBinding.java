/*
 * Butter Knife binding for WebViewActivity: the constructor fills the title and WebView fields and
 * sends debounced btn_left_back clicks to onClickBack. unbind reverses this, and it can do so only
 * once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View leftBackView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    // The back button has no field in the activity, so this private reference is the only thing
    // keeping it for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A repeat call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.web_view = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
