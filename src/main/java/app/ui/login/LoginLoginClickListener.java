package app.ui.login;

import android.view.View;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

/**
 * Forwards a click to onLoginLoginClick; the view binding argument is accepted but not kept.
 */
public class LoginLoginClickListener extends d.a.b_2 {

    public final LoginFragment fragment;

    public LoginLoginClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onLoginLoginClick();
    }
}
