/*
 * Toolbar callback whose back click closes the fragment via the static
 * ModNickFragment.dismissSelf; other callbacks come from SimpleToolbar.EmptyCallback.
 */
package app.ui.login;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.login.ModNickFragment;

public class ModNickToolbarBackListener extends SimpleToolbar.EmptyCallback {

    public final ModNickFragment fragment;

    /**
     * The fragment passed here is what dismissSelf receives.
     */
    public ModNickToolbarBackListener(ModNickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        ModNickFragment.dismissSelf(fragment);
    }
}
