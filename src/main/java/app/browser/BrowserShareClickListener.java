/*
 * Turns a debounced click on the share icon into a call to the fragment's onShareClick.
 */
package app.browser;

import android.view.View;

import com.bravano.dcloudauction.browser.BrowserFragment;
import com.bravano.dcloudauction.browser.BrowserFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The share icon of the web page: calls onShareClick; the binding is not kept.
 */
public class BrowserShareClickListener extends DebouncingOnClickListener {
    public final BrowserFragment fragment;

    public BrowserShareClickListener(BrowserFragment_ViewBinding binding, BrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife debouncing base ignores further clicks until it re-enables itself on the
        // main thread, so a quick double tap shares once.
        fragment.onShareClick();
    }
}
