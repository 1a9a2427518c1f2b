package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.OfflinePayFragment;
import com.bravano.dcloudauction.fragment.OfflinePayFragment_ViewBinding;

import d.a.b_2;

/**
 * Click binding that forwards to onTitleImageClick. The binding argument is not kept.
 */
public class OfflinePayTitleImageClick extends b_2{
    public final OfflinePayFragment fragment;

    public OfflinePayTitleImageClick(OfflinePayFragment_ViewBinding binding, OfflinePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.onTitleImageClick();
    }
}
