/*
 * Forwards a tap to the share dialog fragment's clickCopyLink. ButterKnife's
 * DebouncingOnClickListener ignores repeat taps that arrive before the first one is handled.
 */
package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareCopyLinkButtonListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareCopyLinkButtonListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.clickCopyLink();
    }
}
