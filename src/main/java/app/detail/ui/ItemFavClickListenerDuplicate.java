/*
 * Debounced Butter Knife listener that forwards each accepted click to the target fragment's
 * onFavClick. The base class swallows clicks arriving before it re-enables; only the fragment is
 * stored.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ItemFavClickListenerDuplicate extends DebouncingOnClickListener
{
    public final ItemDetailFragment fragment;

    public ItemFavClickListenerDuplicate(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onFavClick();
    }
}
