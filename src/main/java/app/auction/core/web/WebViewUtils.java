/*
 * Static helpers that set two groups of options on a WebView's own WebSettings. The groups touch
 * different options, so either can be applied first.
 */
package app.auction.core.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings for the WebViews that show an item's info page inside a detail screen.
 */
public class WebViewUtils {

    public WebViewUtils() {
    }

    /**
     * Scripts and DOM storage on (info pages are plain HTML with scripts), the page scaled to the
     * view's width, and the system's default caching.
     */
    public static void applyDefaultSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport and overview mode together make a page with a wider layout shrink to fit
        // the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Used for pages that declare no character encoding.
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * The page sits inside a scrolling detail screen, so zoom controls and the view's own scroll
     * bars stay off, and images load with the page.
     */
    public static void applyExtraSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
