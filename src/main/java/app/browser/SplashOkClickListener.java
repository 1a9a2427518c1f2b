/*
 * Forwards a debounced tap on the agree button to the fragment's onOkClick, the same handler the
 * page's JavaScript agree call reaches.
 */
package app.browser;

import android.view.View;

import com.bravano.dcloudauction.browser.SplashAgreementFragment;
import com.bravano.dcloudauction.browser.SplashAgreementFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The agree button of the start-up agreement: calls onOkClick; the binding is not kept.
 */
public class SplashOkClickListener extends DebouncingOnClickListener {
    public final SplashAgreementFragment fragment;

    public SplashOkClickListener(SplashAgreementFragment_ViewBinding binding, SplashAgreementFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base ignores further clicks until it re-enables on the main thread, so a
        // double tap accepts only once.
        fragment.onOkClick();
    }
}
