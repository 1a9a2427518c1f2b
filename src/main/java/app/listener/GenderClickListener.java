/*
 * Click handler that forwards a tap to UserInfoFragment.onGenderClick. DebouncingOnClickListener
 * calls doClick and filters rapid repeated taps before they reach the fragment.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.activity.UserInfoFragment;
import com.bravano.dcloudauction.activity.UserInfoFragment_ViewBinding;

public class GenderClickListener extends DebouncingOnClickListener {
    public final UserInfoFragment fragment;

    public GenderClickListener(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onGenderClick();
    }
}
