package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;
import com.bravano.dcloudauction.fragment.RegisterSuccessFragment_ViewBinding;

import d.a.b_2;

/**
 * Click binding that forwards to certificationBtnClick. The binding argument is not kept.
 */
public class RegisterSuccessCertifyClick extends b_2{
    public final RegisterSuccessFragment fragment;

    public RegisterSuccessCertifyClick(RegisterSuccessFragment_ViewBinding binding, RegisterSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.certificationBtnClick();
    }
}
