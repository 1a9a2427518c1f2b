/*
 * Forwards accepted taps on the avatar row to the UserInfoFragment given at construction; only the
 * fragment is held.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.activity.UserInfoFragment;
import com.bravano.dcloudauction.activity.UserInfoFragment_ViewBinding;

/**
 * Debounced click handler for the avatar row; each accepted click calls onUserLogoClick.
 */
public class UserInfoLogoClickListener extends DebouncingOnClickListener {
    public final UserInfoFragment fragment;

    public UserInfoLogoClickListener(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for a tap it accepts. Taps that arrive before
     * it re-arms are dropped before they get here.
     */
    @Override
    public void doClick(View view) {
        fragment.onUserLogoClick();
    }
}
