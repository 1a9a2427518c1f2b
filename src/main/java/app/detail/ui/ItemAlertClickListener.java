/*
 * Butter Knife click listener that forwards to the fragment's onAlertClick. The debouncing base
 * class drops a second click arriving before it re-enables, so a double tap runs once.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ItemAlertClickListener extends DebouncingOnClickListener
{
    public final ItemDetailFragment fragment;

    public ItemAlertClickListener(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onAlertClick();
    }
}
