/*
 * Keeps the photo viewer in step with ViewPager2 paging. Each time a page is selected, the
 * fragment's indicator moves to that position and a CoverPosition built from the banner's current
 * pager is posted.
 */
package app.detail.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.bravano.dcloudauction.detail.ImagePhotoViewFragment;

import app.auction.room.cover.CoverPosition;

import org.greenrobot.eventbus.EventBus;

public class ImagePageChangeCallback extends ViewPager2.OnPageChangeCallback
{
    public final ImagePhotoViewFragment fragment;

    public ImagePageChangeCallback(ImagePhotoViewFragment f) {
        fragment = f;
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        ImagePhotoViewFragment.updateIndicator(fragment, position);
        EventBus.getDefault().post(new CoverPosition(fragment.banner.getCurrentPager()));
    }
}
