/*
 * Handles the toolbar back button on the real-name authentication screen. Depending on which
 * layouts are showing, it either closes the fragment or steps back from the detail form to the
 * method chooser.
 */
package app.auth.realname;

import android.view.View;

import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class RealNameToolbarBackListener extends SimpleToolbar.EmptyCallback {

    public final RealNameAuthenticationFragment fragment;

    public RealNameToolbarBackListener(RealNameAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        // When the chooser, result or detail-exhibition layout is visible there is no earlier
        // step, so the fragment closes. Otherwise the detail form is hidden and the chooser is
        // shown again.
        if (fragment.authenticationWayChooseLayout.getVisibility() == View.VISIBLE || fragment.authenticationResultLayout.getVisibility() == View.VISIBLE || fragment.authenticationDetailExhibitionLayout.getVisibility() == View.VISIBLE) {
            RealNameAuthenticationFragment.closeFragment(fragment);
        } else {
            fragment.authenticationWayChooseLayout.setVisibility(View.VISIBLE);
            fragment.authenticationDetailLayout.setVisibility(View.GONE);
        }
    }

}
