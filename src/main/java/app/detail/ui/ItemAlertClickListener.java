package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import d.a.b_2;

/**
 * Click handler for the item detail screen that keeps only the target fragment and opens its alert
 * action.
 */
public class ItemAlertClickListener extends b_2
{
    public final ItemDetailFragment fragment;

    public ItemAlertClickListener(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void a(View view) {
        fragment.onAlertClick();
    }
}
