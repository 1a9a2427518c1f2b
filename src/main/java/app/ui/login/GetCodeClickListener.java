/*
 * Debounced click listener that passes each accepted click to LoginFragment.onGetCodeClick, never
 * reading the clicked view.
 */
package app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.LoginFragment_ViewBinding;

public class GetCodeClickListener extends DebouncingOnClickListener {

    public final LoginFragment fragment;

    /**
     * The binding is unused; only the fragment reference is retained for clicks.
     */
    public GetCodeClickListener(LoginFragment_ViewBinding viewBinding, LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onGetCodeClick();
    }
}
