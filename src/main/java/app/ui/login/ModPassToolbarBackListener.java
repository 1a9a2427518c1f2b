/*
 * Toolbar callback whose back click calls the static ModPassFragment.finishPage, unlike the
 * dismissSelf used by the login and ModNick back listeners.
 */
package app.ui.login;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.login.ModPassFragment;

public class ModPassToolbarBackListener extends SimpleToolbar.EmptyCallback {

    public final ModPassFragment fragment;

    /**
     * Only the fragment is needed for finishPage.
     */
    public ModPassToolbarBackListener(ModPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        ModPassFragment.finishPage(fragment);
    }
}
