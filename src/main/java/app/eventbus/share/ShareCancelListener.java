/*
 * Forwards a tap on its view to the share dialog fragment's clickCancel. ButterKnife's
 * DebouncingOnClickListener drops a second tap that lands before the first has been handled.
 */
package app.eventbus.share;

import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareCancelListener extends DebouncingOnClickListener {
    public final ShareDialogFragment fragment;

    public ShareCancelListener(ShareDialogFragment_ViewBinding binding, ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.clickCancel();
    }
}
