/*
 * Shows payment markup in a WebView and opens the payment summary when a page calls back with an
 * invoice number. launch passes the markup and a flag through the intent. initDependencies reads
 * them, configures the view, registers a JavaScript bridge named "Android", sets process-wide
 * HTTPS defaults and loads the markup. The web view client records each page's URL in pageUrl, and
 * the bridge reads pageUrl and backPressed to decide whether nextScreen may go on.
 */
package com.welneren.layoutindex.views.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.ApiConfig;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class PaymentGatewayActivity extends BaseActivity {

    @BindView(R.id.webview_payment)
    WebView webViewPayment;
    private String pageFlag;
    private String paymentData;
    /**
     * The extra keys written here must match the ones initDependencies reads, including the
     * "PAGE_FLAGE" spelling.
     */
    public static void launch(Context context,String paymentData ,String pageFlag) {

        Intent intent = new Intent(context, PaymentGatewayActivity.class);
        intent.putExtra("PAYMENT_DATA", paymentData);
        intent.putExtra("PAGE_FLAGE", pageFlag);
        context.startActivity(intent);
    }

    /**
     * Set once the user presses back; after that nextScreen returns at once, so a page still
     * running in the closing view cannot open the summary.
     */
    private boolean backPressed = false;
    /** The page the view is on, as onPageStarted last gave it; null before the first page. */
    private volatile String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gatway);
        ButterKnife.bind(this);

        initDependencies();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }

    private void initDependencies() {

        Intent intent           = getIntent();
        paymentData       = intent.getStringExtra("PAYMENT_DATA");
        pageFlag        = intent.getStringExtra("PAGE_FLAGE");
        webViewPayment.setWebViewClient(new PaymentWebViewClient());

        webViewPayment.getSettings().setJavaScriptEnabled(true);
        webViewPayment.getSettings().setDomStorageEnabled(true);
        webViewPayment.getSettings().setAppCacheEnabled(true);
        webViewPayment.getSettings().setAllowFileAccessFromFileURLs(true);
        webViewPayment.getSettings().setAllowContentAccess(true);
        webViewPayment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewPayment.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Pages call this bridge as Android.nextScreen(invoiceNumber); its methods run off the
        // main thread, which is why pageUrl is volatile.
        webViewPayment.addJavascriptInterface(new PaymentJsBridge(this), "Android");

        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Default system trust managers
            sc.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // These are static defaults, so they apply to every HttpsURLConnection opened later in the
        // process, not only to this screen.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session)
            {
                // In debug builds only the one fixed hostname below can pass, and only if the
                // default verifier also accepts it; every other host is refused. In other builds
                // the default verifier alone decides.
                if (ApiConfig.isDebug){
                    if (hostname.equals("api.service.example")) {
                        return defaultVerifier.verify(hostname, session);
                    } else {
                        return false;
                    }
                }else {
                    return defaultVerifier.verify(hostname, session);
                }


            }
        });

        // If the PAYMENT_DATA extra is absent, this becomes the declaration followed by the text
        // "null". Content loaded this way is reported with a data: URL, which nextScreen accepts.
        String encodePaymentResultData =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"+paymentData;
        webViewPayment.loadData(encodePaymentResultData, "text/html; charset=utf-8", "UTF-8");

    }

    private class PaymentWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps links and redirects inside
            // this WebView, so each new page passes through onPageStarted and updates pageUrl.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i("TAG", "onPageStarted: " + url);
            pageUrl = url;
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("TAG", "onPageFinished: " + url);
            hideProgress();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            hideProgress();
            // Cancelling aborts the load that hit the certificate error; the dialog only informs
            // the user, and its one button closes it.
            handler.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentGatewayActivity.this);
            error.getPrimaryError();

            builder.setTitle("SSL Certificate Error");
            builder.setMessage("The secure connection could not be established.");
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public class PaymentJsBridge {
        PaymentJsBridge(Context context) {
            PaymentGatewayActivity.this.context  = context;
        }

        @JavascriptInterface
        public void nextScreen(String invoiceNumber) {
            if (backPressed) return;
            // Only the app's own form page and the server's pages may move the app on; a page that
            // the gateway links or redirects to elsewhere is ignored.
            String page = pageUrl;
            // A null page means no page has started yet. Otherwise the call goes on only for a
            // data: page or a page whose host equals the host of BASE_URL.
            if (!(page == null || page.startsWith("data:")
                    || Uri.parse(ApiConfig.BASE_URL).getHost().equals(Uri.parse(page).getHost()))) return;
            // context is this activity, stored by the bridge's constructor from the argument given
            // at registration.
            PaymentSummery.launch(context,invoiceNumber);

            Log.i("TAG", "nextScreen: invoiceNumber -: "+invoiceNumber);
        }

    }

}
