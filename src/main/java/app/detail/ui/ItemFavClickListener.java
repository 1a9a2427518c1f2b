package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import d.a.b_2;

/**
 * Click handler that keeps only the target fragment and passes each click to its favourite toggle.
 */
public class ItemFavClickListener extends b_2
{
    public final ItemDetailFragment fragment;

    public ItemFavClickListener(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void a(View view) {
        fragment.onFavClick();
    }
}
