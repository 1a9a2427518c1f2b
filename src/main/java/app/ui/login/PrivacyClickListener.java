package app.ui.login;

import android.view.View;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

/**
 * Forwards a click to onPrivacyClick; PrivacyLinkClickListener calls the same handler.
 */
public class PrivacyClickListener extends d.a.b_2 {

    public final LoginFragment fragment;

    public PrivacyClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onPrivacyClick();
    }
}
