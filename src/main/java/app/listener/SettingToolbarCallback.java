/*
 * Gives the settings page's SimpleToolbar its back action. Only onReturn is overridden; the other
 * toolbar callbacks keep EmptyCallback's behaviour.
 */
package app.listener;

import com.bravano.dcloudauction.activity.SettingFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

/**
 * Toolbar back closes the page through SettingFragment.back.
 */
public class SettingToolbarCallback extends SimpleToolbar.EmptyCallback {
    public final SettingFragment fragment;

    public SettingToolbarCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReturn() {
        // back is static and takes the fragment as an argument, which is why this callback keeps
        // its own reference to it.
        SettingFragment.back(fragment);
    }
}
