package com.welneren.layoutindex.views.activities;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the payment page's script under Robolectric, whose WebView runs none: after the page
 * is loaded it makes the page's calls to the app's bridge, {@code Android.nextScreen('number')}, as
 * a device's WebView would (off the page, then on the main looper).
 */
@Implements(WebView.class)
public class GatewayPageShadow extends ShadowWebView {
  private static final Pattern NEXT_SCREEN = Pattern.compile("Android\\.nextScreen\\('([^']*)'\\)");

  @Implementation
  @Override
  protected void loadData(String data, String mimeType, String encoding) {
    super.loadData(data, mimeType, encoding);
    Object bridge = getJavascriptInterface("Android");
    Matcher call = NEXT_SCREEN.matcher(data);
    while (bridge != null && call.find()) {
      String invoiceNumber = call.group(1);
      new Handler(Looper.getMainLooper()).post(() -> {
        try {
          bridge.getClass().getMethod("nextScreen", String.class).invoke(bridge, invoiceNumber);
        } catch (ReflectiveOperationException e) {
          throw new AssertionError(e);
        }
      });
    }
  }
}
