package app.ui.login;

import android.view.View;

import com.bravano.dcloudauction.login.ModPassFragment;
import com.bravano.dcloudauction.login.ModPassFragment_ViewBinding;

/**
 * Forwards a click to ModPassFragment.onCommitClick; the view binding argument is not kept.
 */
public class ModPassCommitClickListener extends d.a.b_2 {

    public final ModPassFragment fragment;

    public ModPassCommitClickListener(ModPassFragment_ViewBinding viewBinding, ModPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onCommitClick();
    }
}
