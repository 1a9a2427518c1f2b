package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import d.a.DebouncingOnClickListener;

/**
 * Same action as ShareWeixinFriendButtonListener: a(View) calls clickWeixinFriend, and the binding
 * is dropped.
 */
public class ShareWeixinFriendClickListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareWeixinFriendClickListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(View p) {
        fragment.clickWeixinFriend();
    }
}
