/*
 * WebView client for the help page that keeps link navigation inside the same WebView and shows
 * the title bar back button only while there is history to go back to.
 */
package app.auction;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravano.dcloudauction.fragment.HelpPageFragment;

public class HelpWebViewClient extends WebViewClient {
    public final HelpPageFragment fragment;

    public HelpWebViewClient(HelpPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Rechecked after every finished page, so the button hides again once navigation returns
        // to the first page.
        if (fragment.webView.canGoBack()) {
            fragment.titlebar_btn_back.setVisibility(View.VISIBLE);
        } else {
            fragment.titlebar_btn_back.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is loaded manually; returning false on Android O and later lets the WebView
        // carry on with the URL itself, while true on older versions marks it handled.
        view.loadUrl(url);
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
}
