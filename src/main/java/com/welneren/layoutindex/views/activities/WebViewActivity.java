/*
 * Shows a web page: it reads the URL from the launching Intent's EXTRA_URL extra and loads it into
 * the bound WebView, with JavaScript enabled.
 */
package com.welneren.layoutindex.views.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

public class WebViewActivity extends BaseActivity {

  /**
   * Key under which callers put the page URL in the Intent.
   */
  public static String EXTRA_URL = "WEB_URL";
  @BindView(R.id.ab_text_title) TextView abTextTitle;
  @BindView(R.id.web_view) WebView web_view;

  /**
   * The binding class attaches this handler to the btn_left_back view.
   */
  @OnClick public void onClickBack(View view) {
    onBackPressed();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    ButterKnife.bind(this);
    abTextTitle.setText("444 WEB VIEW");
    String url = getIntent().getStringExtra(EXTRA_URL);
    web_view.loadUrl(url);
    web_view.getSettings().setJavaScriptEnabled(true);
  }

}
