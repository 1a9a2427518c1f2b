/*
 * Forwards a click to the fragment's onShareClick. The ButterKnife DebouncingOnClickListener base
 * filters repeat clicks before doClick runs.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareClickListener extends DebouncingOnClickListener {
    public final ItemDetailFragment fragment;

    public ShareClickListener(ItemDetailFragment_ViewBinding itemDetailFragment_viewBinding, ItemDetailFragment itemDetailFragment) {
        fragment = itemDetailFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onShareClick();
    }
}
