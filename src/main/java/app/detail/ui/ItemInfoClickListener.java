package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import d.a.b_2;

/**
 * Click handler that keeps only the target fragment and passes each click to onItemInfoClick.
 */
public class ItemInfoClickListener extends b_2
{
    public final ItemDetailFragment fragment;

    public ItemInfoClickListener(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void a(View view) {
        fragment.onItemInfoClick();
    }
}
