package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import d.a.b_2;

/**
 * Same behaviour as ItemFavClickListener: a click calls onFavClick on the held target fragment.
 */
public class ItemFavClickListenerDuplicate extends b_2
{
    public final ItemDetailFragment fragment;

    public ItemFavClickListenerDuplicate(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void a(View view) {
        fragment.onFavClick();
    }
}
