/*
 * Debounced click handler that forwards a tap to onQueryClick on the offline-payment fragment
 * given at construction.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.OfflinePayFragment;
import com.bravano.dcloudauction.fragment.OfflinePayFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Rapid repeat taps are dropped by the debouncing base class before doClick runs.
 */
public class OfflinePayQueryClick extends DebouncingOnClickListener{
    public final OfflinePayFragment fragment;

    public OfflinePayQueryClick(OfflinePayFragment_ViewBinding binding, OfflinePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onQueryClick();
    }
}
