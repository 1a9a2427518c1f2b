/*
 * Debounced click handler that passes clicks on to the home fragment's onSearchClick; only the
 * fragment is kept, not the view-binding argument.
 */
package app.home;

import android.view.View;

import com.bravano.dcloudauction.home.HomeFragment;
import com.bravano.dcloudauction.home.HomeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class HomeSearchClickListener extends DebouncingOnClickListener {

    public final HomeFragment homeFragment;

    public HomeSearchClickListener(HomeFragment_ViewBinding target, HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void doClick(View p0) {
        homeFragment.onSearchClick();
    }
}
