/*
 * Click handler that forwards a tap to UserInfoFragment.onModPwdClick. DebouncingOnClickListener
 * invokes doClick and drops clicks that arrive in quick succession.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.activity.UserInfoFragment;
import com.bravano.dcloudauction.activity.UserInfoFragment_ViewBinding;

public class ModPwdClickListener extends DebouncingOnClickListener {
    public final UserInfoFragment fragment;

    public ModPwdClickListener(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onModPwdClick();
    }
}
