/*
 * Butter Knife click listener that calls the fragment's onItemInfoClick. The debouncing base class
 * discards clicks landing before it re-enables, so a quick double tap reaches the handler once.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ItemInfoClickListener extends DebouncingOnClickListener
{
    public final ItemDetailFragment fragment;

    public ItemInfoClickListener(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onItemInfoClick();
    }
}
