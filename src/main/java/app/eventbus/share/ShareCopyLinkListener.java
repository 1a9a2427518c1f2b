/*
 * Sends a debounced tap to the share dialog fragment's clickCopyLink. The constructor keeps only
 * the fragment, and doClick calls it each time a tap passes the debounce.
 */
package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareCopyLinkListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareCopyLinkListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.clickCopyLink();
    }
}
