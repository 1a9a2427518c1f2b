/*
 * Butter Knife click listener that calls the fragment's onFavClick. Its debouncing base ignores
 * clicks that arrive before it re-enables, so rapid taps trigger the handler once.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ItemFavClickListener extends DebouncingOnClickListener
{
    public final ItemDetailFragment fragment;

    public ItemFavClickListener(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onFavClick();
    }
}
