/*
 * Debounced listener routing each accepted click to LoginFragment.onRegisterClick; repeat taps
 * within the debounce window are dropped.
 */
package app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

public class RegisterClickListener extends DebouncingOnClickListener {

    public final LoginFragment fragment;

    /**
     * Stores only the fragment; the view binding parameter is discarded.
     */
    public RegisterClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRegisterClick();
    }
}
