/*
 * Forwards accepted taps on the user agreement row to the SettingFragment given at construction;
 * only the fragment is held.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.activity.SettingFragment;
import com.bravano.dcloudauction.activity.SettingFragment_ViewBinding;

/**
 * Debounced click handler for the user agreement row; each accepted click calls onAgreementClick.
 */
public class SettingAgreementClickListener extends DebouncingOnClickListener {
    public final SettingFragment fragment;

    public SettingAgreementClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for a tap it accepts. Taps that arrive before
     * it re-arms are dropped before they get here.
     */
    @Override
    public void doClick(View view) {
        fragment.onAgreementClick();
    }
}
