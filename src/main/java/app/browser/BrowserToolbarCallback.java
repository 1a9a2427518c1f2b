/*
 * Adapts the toolbar's ReturnCallback to the fragment: a tap on back calls the static
 * BrowserFragment.refresh with this fragment.
 */
package app.browser;

import com.bravano.dcloudauction.browser.BrowserFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

/**
 * The back button of the web page's toolbar closes the page.
 */
public class BrowserToolbarCallback implements SimpleToolbar.ReturnCallback {
    public final BrowserFragment fragment;

    public BrowserToolbarCallback(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReturn() {
        // The fragment is passed as an argument because refresh is static.
        BrowserFragment.refresh(fragment);
    }
}
