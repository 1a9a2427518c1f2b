/*
 * Debounced Butter Knife listener that calls the target fragment's onAlertClick. Repeat clicks
 * landing before the base class re-enables clicks are dropped; the binding argument is not kept.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ItemAlertClickListenerDuplicate extends DebouncingOnClickListener
{
    public final ItemDetailFragment fragment;

    public ItemAlertClickListenerDuplicate(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onAlertClick();
    }
}
