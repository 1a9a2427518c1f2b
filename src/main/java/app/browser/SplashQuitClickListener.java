/*
 * Forwards a debounced tap on the quit button to the fragment's onQuitClick, the same handler the
 * page's JavaScript quit call reaches.
 */
package app.browser;

import android.view.View;

import com.bravano.dcloudauction.browser.SplashAgreementFragment;
import com.bravano.dcloudauction.browser.SplashAgreementFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The quit button of the start-up agreement: calls onQuitClick; the binding is not kept.
 */
public class SplashQuitClickListener extends DebouncingOnClickListener {
    public final SplashAgreementFragment fragment;

    public SplashQuitClickListener(SplashAgreementFragment_ViewBinding binding, SplashAgreementFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base ignores further clicks until it re-enables on the main thread, so a
        // double tap declines only once.
        fragment.onQuitClick();
    }
}
