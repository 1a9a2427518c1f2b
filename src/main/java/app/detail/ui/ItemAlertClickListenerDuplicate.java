package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment_ViewBinding;

import d.a.b_2;

/**
 * Same behaviour as ItemAlertClickListener: a click calls onAlertClick on the held target
 * fragment.
 */
public class ItemAlertClickListenerDuplicate extends b_2
{
    public final ItemDetailFragment fragment;

    public ItemAlertClickListenerDuplicate(ItemDetailFragment_ViewBinding binding, ItemDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void a(View view) {
        fragment.onAlertClick();
    }
}
