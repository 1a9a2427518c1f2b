/*
 * Debounced click handler that forwards a tap to onCancelCancelClick on the cancel-user fragment
 * given at construction.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.fragment.CancelUserFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Rapid repeat taps are filtered out by the debouncing base class before doClick runs.
 */
public class CancelUserCancelClick extends DebouncingOnClickListener{
    public final CancelUserFragment fragment;

    public CancelUserCancelClick(CancelUserFragment_ViewBinding binding, CancelUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onCancelCancelClick();
    }
}
