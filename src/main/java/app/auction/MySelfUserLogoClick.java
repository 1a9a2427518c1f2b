package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.MySelfPageFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment_ViewBinding;

import d.a.b_2;

/**
 * Click binding that forwards to onUserLogoClick. The binding argument is not kept.
 */
public class MySelfUserLogoClick extends b_2{
    public final MySelfPageFragment fragment;

    public MySelfUserLogoClick(MySelfPageFragment_ViewBinding binding, MySelfPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.onUserLogoClick();
    }
}
