package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;
import com.bravano.dcloudauction.fragment.RegisterSuccessFragment_ViewBinding;

import d.a.b_2;

public class RegisterSuccessBackListener2 extends b_2 {
    public final RegisterSuccessFragment registerFragment;

    /**
     * The binding argument is not kept. A click only forwards to the fragment's returnBtnClick.
     */
    public RegisterSuccessBackListener2(RegisterSuccessFragment_ViewBinding target, RegisterSuccessFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void a(View p0) {
        registerFragment.returnBtnClick();
    }
}
