/*
 * Debounced listener that sends each accepted click to ModPassFragment.onCommitClick without
 * reading the clicked view.
 */
package app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.login.ModPassFragment;
import com.bravano.dcloudauction.login.ModPassFragment_ViewBinding;

public class ModPassCommitClickListener extends DebouncingOnClickListener {

    public final ModPassFragment fragment;

    /**
     * The ModPassFragment_ViewBinding argument is unused; only the fragment is stored.
     */
    public ModPassCommitClickListener(ModPassFragment_ViewBinding viewBinding, ModPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCommitClick();
    }
}
