/*
 * Gives the user info page's SimpleToolbar its back action. Only onReturn is overridden; the other
 * toolbar callbacks keep EmptyCallback's behaviour.
 */
package app.listener;

import com.bravano.dcloudauction.activity.UserInfoFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

/**
 * Toolbar back closes the page through UserInfoFragment.back.
 */
public class UserInfoToolbarCallback extends SimpleToolbar.EmptyCallback {
    public final UserInfoFragment fragment;

    public UserInfoToolbarCallback(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReturn() {
        // back is static and takes the fragment as an argument, which is why this callback keeps
        // its own reference to it.
        UserInfoFragment.back(fragment);
    }
}
