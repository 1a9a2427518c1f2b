/*
 * Full-screen image viewer that pages through a list of image URLs, starting at a chosen index.
 * newInstance puts the list and index into the fragment arguments, and initDataViews reads them
 * back. initListeners then sets up the toolbar and a banner that does not auto-play, gives the
 * banner the start position and then the list, and attaches a page-change callback.
 * updateIndicator writes the page counter, and onDestroy cancels the image loads that are still
 * pending.
 */
package com.bravano.dcloudauction.detail;

import android.os.Bundle;
import android.widget.TextView;

import cn.touchv.auction.R;

import app.base.BaseFragment;
import app.detail.ui.ImageBannerAdapter;
import app.detail.ui.ImagePageChangeCallback;
import app.detail.ui.ImagePhotoToolbarListener;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;

public class ImagePhotoViewFragment extends BaseFragment {

    public static ImagePhotoViewFragment newInstance(ArrayList<String> oriCoverList, int position) {
        Bundle args = new Bundle();
        // These keys must match the ones read in initDataViews, or the list and position come back
        // empty.
        args.putStringArrayList("3", oriCoverList);
        args.putInt("2", position);
        ImagePhotoViewFragment fragment = new ImagePhotoViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ArrayList<String> coverList;
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_detail_photo_view;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        Bundle b = getArguments();
        // With no arguments, coverList stays null and position stays 0, and that null list is
        // later given to the adapter.
        if (b != null) {
            coverList = b.getStringArrayList("3");
            position = b.getInt("2");
        }
    }

    public Banner banner;
    public TextView tvIndicator;
    public SimpleToolbar st;

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void onDestroy() {
        ((com.github.piasy.biv.loader.glide.GlideImageLoader) com.github.piasy.biv.BigImageViewer.imageLoader()).cancelAll();
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // st and banner must already be bound by the view binding, so this runs after the views
        // exist.
        st.hideTitle();
        st.setCallback(new ImagePhotoToolbarListener(this));
        // 0 is fully transparent ARGB, so the toolbar lies over the image without a background.
        st.setBackgroundColor(0);

        adapter = new ImageBannerAdapter(R.layout.layout_banner_item_detail_photo_view, true);
        banner.setAutoPlay(false);
        // Auto-play is turned off and the banner is stopped, so pages change only when the user
        // swipes.
        banner.stopTurning();
        banner.setOffscreenPageLimit(1);
        banner.setOuterPageChangeListener(new ImagePageChangeCallback(this));
        // The start page is given together with the adapter, and the list is filled after that.
        banner.setAdapter(adapter, position);
        adapter.setList(coverList);
    }

    public ImageBannerAdapter adapter;

    public final void updateIndicator(int position) {
        int itemCount = adapter.getItemCount();
        // position starts at 0 and is shown starting at 1. For example, page index 2 of 5 images
        // formats 3 and 5 into the indicator string.
        tvIndicator.setText(String.format(getString(R.string.item_detail_indicator), position + 1, itemCount));
    }

    // Entry points for the listeners in app.detail.ui

    public static void updateIndicator(ImagePhotoViewFragment fragment, int position) {
        fragment.updateIndicator(position);
    }

    /**
     * The toolbar's back button closes the viewer.
     */
    public static void onBackClick(ImagePhotoViewFragment fragment) {
        fragment.goBackAndNotify();
    }
}
