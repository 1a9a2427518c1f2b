/*
 * Debounced click handler that passes a click on to the register-success fragment's
 * returnBtnClick.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;
import com.bravano.dcloudauction.fragment.RegisterSuccessFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RegisterSuccessBackListener2 extends DebouncingOnClickListener {
    public final RegisterSuccessFragment registerFragment;

    /**
     * Only the fragment is stored; the view-binding argument is not kept.
     */
    public RegisterSuccessBackListener2(RegisterSuccessFragment_ViewBinding target, RegisterSuccessFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void doClick(View p0) {
        registerFragment.returnBtnClick();
    }
}
