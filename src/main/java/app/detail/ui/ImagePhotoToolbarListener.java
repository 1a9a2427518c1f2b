/*
 * Toolbar callback that keeps SimpleToolbar.EmptyCallback's do-nothing defaults and overrides only
 * the return action, sending it to ImagePhotoViewFragment.onBackClick for its owner.
 */
package app.detail.ui;

import com.bravano.dcloudauction.detail.ImagePhotoViewFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class ImagePhotoToolbarListener extends SimpleToolbar.EmptyCallback
{
    public final ImagePhotoViewFragment fragment;

    public ImagePhotoToolbarListener(ImagePhotoViewFragment owner) {
        fragment = owner;
    }

    @Override
    public void onReturn() {
        ImagePhotoViewFragment.onBackClick(fragment);
    }
}
