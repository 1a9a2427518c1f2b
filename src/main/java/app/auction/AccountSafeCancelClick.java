package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AccountSafeFragment;
import com.bravano.dcloudauction.fragment.AccountSafeFragment_ViewBinding;

import d.a.b_2;

/**
 * Click binding that forwards to onUserCancelClick. The binding argument is not kept.
 */
public class AccountSafeCancelClick extends b_2{
    public final AccountSafeFragment fragment;

    public AccountSafeCancelClick(AccountSafeFragment_ViewBinding binding, AccountSafeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.onUserCancelClick();
    }
}
