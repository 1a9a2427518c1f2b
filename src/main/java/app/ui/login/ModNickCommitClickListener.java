/*
 * Debounced listener that sends each accepted click to ModNickFragment.onCommitClick without
 * reading the clicked view.
 */
package app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.login.ModNickFragment;
import com.bravano.dcloudauction.login.ModNickFragment_ViewBinding;

public class ModNickCommitClickListener extends DebouncingOnClickListener {

    public final ModNickFragment fragment;

    /**
     * The ModNickFragment_ViewBinding argument is unused; only the fragment is stored.
     */
    public ModNickCommitClickListener(ModNickFragment_ViewBinding viewBinding, ModNickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCommitClick();
    }
}
