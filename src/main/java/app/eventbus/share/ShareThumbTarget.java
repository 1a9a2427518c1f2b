package app.eventbus.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import f.d.a.h.a.c_2;
import f.d.a.h.b.b_2;

/**
 * Sends the WeChat message when the thumbnail loads or fails. On failure it is sent without a
 * thumb.
 */
public class ShareThumbTarget extends c_2<Bitmap> {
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
    public void a(Bitmap bitmap, b_2<? super Bitmap> transition) {
        // The thumb must be set before sending so the message carries it.
        this.message.setThumbImage(bitmap);
        ShareDialogFragment.sendWxMessage(fragment, message, scene);
    }

    @Override
    public void a(Drawable errorDrawable) {
        super.a(errorDrawable);

        ShareDialogFragment.sendWxMessage(fragment, message, scene);
    }

    @Override
    public void c_5(Drawable placeholder) {
    }
}
