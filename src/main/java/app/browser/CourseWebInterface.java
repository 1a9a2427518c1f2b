/*
 * Exposes agree and quit to the page's JavaScript; each call looks up the fragment, which is held
 * only weakly, and posts the matching button handler to the main thread.
 */
package app.browser;

import android.webkit.JavascriptInterface;

import com.bravano.dcloudauction.browser.SplashAgreementFragment;

import java.lang.ref.WeakReference;

/**
 * The JavaScript bridge of the start-up agreement page ("CourseWebInterface"): the page can accept
 * or decline the agreement itself, with the same effect as the two buttons. Calls arrive on a
 * browser thread and are handed to the main thread.
 */
public class CourseWebInterface {
    /**
     * Weak so the bridge, kept by the WebView, does not hold a closed fragment alive; once
     * cleared, every call becomes a no-op.
     */
    public final WeakReference<SplashAgreementFragment> fragmentRef;

    public CourseWebInterface(SplashAgreementFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @JavascriptInterface
    public void agree() {
        SplashAgreementFragment fragment = fragmentRef.get();
        // A fragment that is gone or no longer attached to an activity has nowhere to run, so the
        // call is silently dropped.
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(fragment::onOkClick);
        }
    }

    @JavascriptInterface
    public void quit() {
        SplashAgreementFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(fragment::onQuitClick);
        }
    }
}
