/*
 * Forwards a click to the real-name authentication fragment's checkBoxLayoutOnClick handler.
 * Butterknife's DebouncingOnClickListener ignores clicks that arrive before the previous one has
 * been processed on the main thread.
 */
package app.auth.realname;

import android.view.View;

import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment;
import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CheckBoxClickListener extends DebouncingOnClickListener {

    public final RealNameAuthenticationFragment fragment;

    public CheckBoxClickListener(RealNameAuthenticationFragment_ViewBinding viewBinding, RealNameAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.checkBoxLayoutOnClick();
    }

}
