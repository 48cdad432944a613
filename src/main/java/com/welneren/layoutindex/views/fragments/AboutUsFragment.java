/*
 * Shows a fixed web page inside a WebView and mirrors its loading state on the host activity's
 * progress indicator. onAttach keeps the context, onCreate reads the WEB_URL argument, and
 * onCreateView binds the layout and then calls setupWebView. setupWebView casts the context to
 * BaseActivity, enables JavaScript, installs PageLoadClient and starts the load. PageLoadClient
 * keeps followed links inside the same WebView and calls the activity's showProgress and
 * hideProgress as each page starts and finishes.
 */
package com.welneren.layoutindex.views.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BaseActivity;

import unnamed.BaseFragment;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.webview_about_us)
    WebView webviewAboutUs;

    /**
     * Filled from the WEB_URL fragment argument in onCreate; it stays null when the fragment was
     * created without arguments.
     */
    private String webUrl;

    private Context context;
    BaseActivity activity;

    /**
     * The context is stored so that setupWebView, which runs later from onCreateView, can cast it
     * to BaseActivity; a host that is not a BaseActivity makes that cast throw.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            webUrl = getArguments().getString("WEB_URL");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding has to come first because setupWebView dereferences webviewAboutUs straight
        // away.
        ButterKnife.bind(this, view);
        setupWebView();
        return view;
    }

    private void setupWebView() {

        activity = (BaseActivity) context;

        if (getArguments() != null) {
            getArguments().getString("WEB_URL");
        }
        webviewAboutUs.getSettings().setJavaScriptEnabled(true);
        webviewAboutUs.setWebViewClient(new AboutUsFragment.PageLoadClient());

        webviewAboutUs.loadUrl("https://www.booking.example/mobile/about/index");

    }

    private class PageLoadClient extends WebViewClient {

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        }

        /**
         * Loading the URL here and returning true keeps navigation inside this WebView rather than
         * handing the link to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Both page callbacks reach the host through activity, which setupWebView assigns before
         * loadUrl is called, so it is set by the time the first page starts.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            activity.showProgress();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            activity.hideProgress();


        }

        /**
         * The super call applies WebViewClient's default handling, which cancels the load on a
         * certificate error; the error is only printed afterwards.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            System.out.println("SslError "+error);

        }
    }


}
