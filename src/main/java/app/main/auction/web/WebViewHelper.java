/*
 * Applies one fixed set of WebView settings. Call setup before loading a URL so that the first
 * page already runs with them.
 */
package app.main.auction.web;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Prepares a WebView that shows one of the app's own pages: JavaScript and DOM storage on, pages
 * fitted to the width, and links opened inside the same view.
 */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    public static void setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport and overview mode together lay a page out at its own viewport width and
        // then zoom out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
