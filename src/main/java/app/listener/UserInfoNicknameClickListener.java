/*
 * Forwards accepted taps on the nickname row to the UserInfoFragment given at construction; only
 * the fragment is held.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.activity.UserInfoFragment;
import com.bravano.dcloudauction.activity.UserInfoFragment_ViewBinding;

/**
 * Debounced click handler for the nickname row; each accepted click calls onNicknameClick.
 */
public class UserInfoNicknameClickListener extends DebouncingOnClickListener {
    public final UserInfoFragment fragment;

    public UserInfoNicknameClickListener(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for a tap it accepts. Taps that arrive before
     * it re-arms are dropped before they get here.
     */
    @Override
    public void doClick(View view) {
        fragment.onNicknameClick();
    }
}
