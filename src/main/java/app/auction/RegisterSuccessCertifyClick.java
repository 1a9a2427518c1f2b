/*
 * Debounced click handler that forwards a tap to certificationBtnClick on the registration-success
 * fragment given at construction.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;
import com.bravano.dcloudauction.fragment.RegisterSuccessFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class ignores rapid repeat taps, so doClick does not run for each of them.
 */
public class RegisterSuccessCertifyClick extends DebouncingOnClickListener{
    public final RegisterSuccessFragment fragment;

    public RegisterSuccessCertifyClick(RegisterSuccessFragment_ViewBinding binding, RegisterSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.certificationBtnClick();
    }
}
