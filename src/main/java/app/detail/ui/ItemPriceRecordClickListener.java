/*
 * Butter Knife click listener that forwards to the fragment's onPriceRecordClick. Its debouncing
 * base drops clicks that arrive before it re-enables, so a double tap opens the handler once.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ItemPriceRecordClickListener extends DebouncingOnClickListener
{
    public final ItemDetailFragment fragment;

    public ItemPriceRecordClickListener(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onPriceRecordClick();
    }
}
