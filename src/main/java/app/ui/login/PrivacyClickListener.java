/*
 * Debounced click listener that forwards each accepted click to LoginFragment.onPrivacyClick,
 * never reading the clicked view.
 */
package app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

public class PrivacyClickListener extends DebouncingOnClickListener {

    public final LoginFragment fragment;

    /**
     * The view binding argument is ignored; only the fragment is kept.
     */
    public PrivacyClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPrivacyClick();
    }
}
