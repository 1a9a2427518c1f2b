/*
 * Debounced listener for a link view that calls the same LoginFragment.onPrivacyClick as
 * PrivacyClickListener.
 */
package app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

public class PrivacyLinkClickListener extends DebouncingOnClickListener {

    public final LoginFragment fragment;

    /**
     * The binding is not stored; a null fragment would throw on the first click.
     */
    public PrivacyLinkClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPrivacyClick();
    }
}
