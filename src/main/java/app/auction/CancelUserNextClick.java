/*
 * Debounced click handler that forwards a tap to onCancelNextClick on the cancel-user fragment
 * given at construction.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.fragment.CancelUserFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class swallows rapid repeat taps, so they do not each reach doClick.
 */
public class CancelUserNextClick extends DebouncingOnClickListener{
    public final CancelUserFragment fragment;

    public CancelUserNextClick(CancelUserFragment_ViewBinding binding, CancelUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onCancelNextClick();
    }
}
