/*
 * Toolbar callback for the registration-success page that holds the fragment and closes it through
 * the static closeFragment helper when back is tapped.
 */
package app.auction;

import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class RegisterSuccessBackListener extends SimpleToolbar.EmptyCallback {
    public final RegisterSuccessFragment fragment;

    public RegisterSuccessBackListener(RegisterSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        RegisterSuccessFragment.closeFragment(this.fragment);
    }
}
