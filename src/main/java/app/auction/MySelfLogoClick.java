/*
 * Debounced click handler that forwards a tap to onUserLogoClick on the personal page fragment,
 * with the same effect as MySelfUserLogoClick.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.MySelfPageFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MySelfLogoClick extends DebouncingOnClickListener{
    public final MySelfPageFragment fragment;

    public MySelfLogoClick(MySelfPageFragment_ViewBinding binding, MySelfPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onUserLogoClick();
    }
}
