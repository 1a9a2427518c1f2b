/*
 * Binds ShareDialogFragment's share layout by finding seven required views by id and attaching its
 * own listener object to each, built from this binding and the fragment. Friend, group and
 * copy-link each have two views, an icon and a label, and cancel has one. Only the four WX views
 * are also written into the fragment. Utils.findRequiredView fails when an id is absent, so the
 * layout must contain all seven. unbind() reverses this once by nulling the fragment's fields and
 * removing every listener.
 */
package com.bravano.dcloudauction.share;

import android.view.View;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

import app.eventbus.share.ShareCancelListener;
import app.eventbus.share.ShareCopyLinkButtonListener;
import app.eventbus.share.ShareCopyLinkListener;
import app.eventbus.share.ShareWeixinFriendButtonListener;
import app.eventbus.share.ShareWeixinFriendClickListener;
import app.eventbus.share.ShareWeixinGroupButtonListener;
import app.eventbus.share.ShareWeixinGroupListener;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    public ShareDialogFragment target;

    /**
     * Every clickable view is kept so unbind() can clear its listener. Only the four WX views are also
     * written into the target, because hideWeixinViews reads them.
     */
    public View viewIvWeixinFriend;
    public View viewTvWeixinFriend;
    public View viewIvWeixinGroup;
    public View viewIvShareCopyLink;
    public View viewBtnShareCancel;
    public View viewTvWeixinGroup;
    public View viewTvShareCopyLink;

    public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each block's id, target field and description string must agree, since the description
        // names the field and the click method that view serves.
        view = Utils.findRequiredView(source, R.id.iv_share_weixin_friend, "field 'ivWeixinFriend' and method 'clickWeixinFriend'");
        target.ivWeixinFriend = view;
        viewIvWeixinFriend = view;
        view.setOnClickListener(new ShareWeixinFriendButtonListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_share_weixin_group, "field 'ivWeixinGroup' and method 'clickWeixinGroup'");
        target.ivWeixinGroup = view;
        viewIvWeixinGroup = view;
        view.setOnClickListener(new ShareWeixinGroupListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_weixin_friend, "field 'tvWeixinFriend' and method 'clickWeixinFriend'");
        target.tvWeixinFriend = view;
        viewTvWeixinFriend = view;
        view.setOnClickListener(new ShareWeixinFriendClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_weixin_group, "field 'tvWeixinGroup' and method 'clickWeixinGroup'");
        target.tvWeixinGroup = view;
        viewTvWeixinGroup = view;
        view.setOnClickListener(new ShareWeixinGroupButtonListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_share_cancel, "method 'clickCancel'");
        viewBtnShareCancel = view;
        view.setOnClickListener(new ShareCancelListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_share_copy_link, "method 'clickCopyLink'");
        viewIvShareCopyLink = view;
        view.setOnClickListener(new ShareCopyLinkListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_copy_link, "method 'clickCopyLink'");
        viewTvShareCopyLink = view;
        view.setOnClickListener(new ShareCopyLinkButtonListener(this, target));
    }

    @Override
    public void unbind() {
        ShareDialogFragment target = this.target;
        // unbind() may run once per binding. After it, the target's WX view fields are null, so
        // hideWeixinViews must not run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are exactly the four fields the constructor wrote into the target.
        target.ivWeixinFriend = null;
        target.ivWeixinGroup = null;
        target.tvWeixinFriend = null;
        target.tvWeixinGroup = null;

        // Each stored view loses its click listener, so taps after unbind no longer reach the
        // binding's listeners.
        viewIvWeixinFriend.setOnClickListener(null);
        viewIvWeixinFriend = null;
        viewIvWeixinGroup.setOnClickListener(null);
        viewIvWeixinGroup = null;
        viewTvWeixinFriend.setOnClickListener(null);
        viewTvWeixinFriend = null;
        viewTvWeixinGroup.setOnClickListener(null);
        viewTvWeixinGroup = null;
        viewBtnShareCancel.setOnClickListener(null);
        viewBtnShareCancel = null;
        viewIvShareCopyLink.setOnClickListener(null);
        viewIvShareCopyLink = null;
        viewTvShareCopyLink.setOnClickListener(null);
        viewTvShareCopyLink = null;
    }
}
