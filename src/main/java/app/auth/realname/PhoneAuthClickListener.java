package app.auth.realname;

import android.view.View;

import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment;
import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment_ViewBinding;

import d.a.b_2;

/**
 * Forwards clicks to phoneAuthenticationBtn; the view binding argument is accepted but never
 * stored.
 */
public class PhoneAuthClickListener extends b_2 {

    public final RealNameAuthenticationFragment fragment;

    public PhoneAuthClickListener(RealNameAuthenticationFragment_ViewBinding viewBinding, RealNameAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View v) {
        fragment.phoneAuthenticationBtn();
    }

}
