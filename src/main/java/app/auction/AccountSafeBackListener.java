/*
 * Toolbar callback for the account-safety page that holds the page's fragment and, on a back tap,
 * hands it to a static helper on that fragment class.
 */
package app.auction;

import com.bravano.dcloudauction.fragment.AccountSafeFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class AccountSafeBackListener extends SimpleToolbar.EmptyCallback {
    public final AccountSafeFragment fragment;

    public AccountSafeBackListener(AccountSafeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        // Toolbar back finishes the page through requestGoBack.
        AccountSafeFragment.requestGoBack(this.fragment);
    }
}
