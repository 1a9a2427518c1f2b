package app.home;

import android.view.View;

import com.bravano.dcloudauction.home.HomeFragment;
import com.bravano.dcloudauction.home.HomeFragment_ViewBinding;

import d.a.b_2;

public class HomeSearchClickListener extends b_2 {

    public final HomeFragment homeFragment;

    /**
     * The binding argument is not kept. A click only forwards to onSearchClick.
     */
    public HomeSearchClickListener(HomeFragment_ViewBinding target, HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void a(View p0) {
        homeFragment.onSearchClick();
    }
}
