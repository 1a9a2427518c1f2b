/*
 * Calls the share dialog fragment's clickWeixinFriend when a tap passes ButterKnife's debounce,
 * which suppresses rapid repeat taps on the bound view.
 */
package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareWeixinFriendClickListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareWeixinFriendClickListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.clickWeixinFriend();
    }
}
