/*
 * Debounced click handler that forwards a tap to onUserCancelClick on the account-safety fragment
 * given at construction.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AccountSafeFragment;
import com.bravano.dcloudauction.fragment.AccountSafeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The butterknife debouncing base class drops rapid repeat taps before doClick is reached.
 */
public class AccountSafeCancelClick extends DebouncingOnClickListener{
    public final AccountSafeFragment fragment;

    public AccountSafeCancelClick(AccountSafeFragment_ViewBinding binding, AccountSafeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onUserCancelClick();
    }
}
