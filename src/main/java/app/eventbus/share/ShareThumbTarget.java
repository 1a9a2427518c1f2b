/*
 * A Glide target that receives a thumbnail bitmap sized to the given width and height. It attaches
 * the bitmap to a WeChat media message and then asks the share dialog fragment to send the share
 * request for the stored scene. The request goes out whether the load succeeds or fails, so a
 * failed load only leaves the message without a thumbnail.
 */
package app.eventbus.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ShareThumbTarget extends CustomTarget<Bitmap> {
    public final WXMediaMessage message;
    public final ShareDialogFragment fragment;
    public final int scene;

    public ShareThumbTarget(ShareDialogFragment fragment, int width, int height, WXMediaMessage message, int scene) {
        super(width, height);
        this.fragment = fragment;
        this.message = message;
        this.scene = scene;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.message.setThumbImage(bitmap);
        ShareDialogFragment.sendShareRequest(fragment, message, scene);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The base class handles the failure before the share is sent without a thumbnail.
        super.onLoadFailed(errorDrawable);

        ShareDialogFragment.sendShareRequest(fragment, message, scene);
    }

    /**
     * This target holds no bitmap reference, so there is nothing to release when Glide clears the
     * load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
