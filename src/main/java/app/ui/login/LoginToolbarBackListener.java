/*
 * Toolbar callback that overrides only the back click, closing the login fragment through the
 * static LoginFragment.dismissSelf.
 */
package app.ui.login;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.login.LoginFragment;

public class LoginToolbarBackListener extends SimpleToolbar.EmptyCallback {

    /**
     * Fragment handed to dismissSelf, held for the listener's lifetime.
     */
    public final LoginFragment fragment;

    public LoginToolbarBackListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        LoginFragment.dismissSelf(fragment);
    }
}
