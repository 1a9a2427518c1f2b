/*
 * Keeps the image indicator in step with a ViewPager2: the position of each newly selected page
 * goes to the fragment's refreshImgIndicator, after the base callback's own handling runs.
 */
package app.detail.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

public class ImagePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ItemDetailFragment fragment;

    public ImagePageChangeListener(ItemDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        ItemDetailFragment.refreshImgIndicator(fragment, position);
    }
}
