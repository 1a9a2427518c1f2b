/*
 * Passes a debounced tap to the share dialog fragment's clickWeixinFriend. The fragment is stored
 * once at construction and then used for each tap.
 */
package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareWeixinFriendButtonListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareWeixinFriendButtonListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.clickWeixinFriend();
    }
}
