/*
 * Routes a tap on the bound view to the share dialog fragment's clickWeixinGroup after
 * ButterKnife's debounce check.
 */
package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareWeixinGroupListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareWeixinGroupListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickWeixinGroup();
    }
}
