/*
 * Finds the banner, the indicator text and the toolbar in the inflated view and stores them on the
 * fragment. unbind clears them once, and a second unbind throws.
 */
package com.bravano.dcloudauction.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.to.aboomy.pager2banner.Banner;

public class ImagePhotoViewFragment_ViewBinding implements Unbinder {
    public ImagePhotoViewFragment target;

    public ImagePhotoViewFragment_ViewBinding(ImagePhotoViewFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here with the field
        // description in the error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_item_detail_photo_view, "field 'banner'", Banner.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_photo_view, "field 'tvIndicator'", TextView.class);
        target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    }

    @Override
    public void unbind() {
        ImagePhotoViewFragment target = this.target;
        // The field is nulled before the views, so a second unbind hits this check instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvIndicator = null;
        target.st = null;
    }
}
