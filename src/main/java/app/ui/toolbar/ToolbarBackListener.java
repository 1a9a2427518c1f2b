/*
 * Forwards a debounced click to SimpleToolbar.OnReturnClick on the toolbar passed in.
 */
package app.ui.toolbar;

import android.view.View;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.home.widget.SimpleToolbar_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ToolbarBackListener extends DebouncingOnClickListener {
    public final SimpleToolbar toolbar;

    /**
     * The binding argument is not stored; only the toolbar is kept.
     */
    public ToolbarBackListener(SimpleToolbar_ViewBinding v, SimpleToolbar simpleToolbar) {
        super();
        this.toolbar = simpleToolbar;
    }

    @Override
    public void doClick(View view) {
        this.toolbar.OnReturnClick();
    }
}
