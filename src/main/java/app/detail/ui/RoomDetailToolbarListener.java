/*
 * Toolbar callback that keeps SimpleToolbar.EmptyCallback's do-nothing defaults except the return
 * action, which calls RoomDetailFragment.goBack on its owner.
 */
package app.detail.ui;

import com.bravano.dcloudauction.detail.RoomDetailFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class RoomDetailToolbarListener extends SimpleToolbar.EmptyCallback
{
    public final RoomDetailFragment fragment;

    public RoomDetailToolbarListener(RoomDetailFragment owner) {
        fragment = owner;
    }

    @Override
    public void onReturn() {
        RoomDetailFragment.goBack(fragment);
    }
}
