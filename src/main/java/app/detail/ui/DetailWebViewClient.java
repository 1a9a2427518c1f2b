/*
 * Extends WebViewClient without overriding any callback, so every event gets the platform's
 * default handling.
 */
package app.detail.ui;

import android.webkit.WebViewClient;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

public class DetailWebViewClient extends WebViewClient {
    public DetailWebViewClient(ItemDetailFragment fragment) {
    }
}
