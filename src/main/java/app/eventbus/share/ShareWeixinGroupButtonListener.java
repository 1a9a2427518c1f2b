/*
 * Forwards a debounced tap to the share dialog fragment's clickWeixinGroup. A repeat tap that
 * arrives before the first is processed is ignored by DebouncingOnClickListener.
 */
package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareWeixinGroupButtonListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareWeixinGroupButtonListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickWeixinGroup();
    }
}
