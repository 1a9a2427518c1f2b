/*
 * Debounced listener for a link view that calls the same LoginFragment.onAgreementClick as
 * AgreementClickListener.
 */
package app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

public class AgreementLinkClickListener extends DebouncingOnClickListener {

    public final LoginFragment fragment;

    /**
     * The view binding argument is not stored; a null fragment would throw on the first click.
     */
    public AgreementLinkClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAgreementClick();
    }
}
