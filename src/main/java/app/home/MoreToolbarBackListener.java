/*
 * Toolbar callback that refreshes the More fragment's list through MoreFragment.refreshList when
 * the back button is clicked.
 */
package app.home;

import com.bravano.dcloudauction.home.MoreFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class MoreToolbarBackListener extends SimpleToolbar.EmptyCallback {

    public final MoreFragment moreFragment;

    public MoreToolbarBackListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void onBackClick() {
        MoreFragment.refreshList(moreFragment);
    }
}
