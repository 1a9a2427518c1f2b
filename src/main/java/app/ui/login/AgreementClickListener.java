package app.ui.login;

import android.view.View;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

/**
 * Forwards a click to onAgreementClick; AgreementLinkClickListener calls the same handler.
 */
public class AgreementClickListener extends d.a.b_2 {

    public final LoginFragment fragment;

    public AgreementClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onAgreementClick();
    }
}
