package app.ui.toolbar;

import android.view.View;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.home.widget.SimpleToolbar_ViewBinding;

import d.a.b_2;

public class ToolbarBackListener extends b_2 {
    public final SimpleToolbar toolbar;

    /**
     * The binding argument is not kept; only the toolbar is stored.
     */
    public ToolbarBackListener(SimpleToolbar_ViewBinding v, SimpleToolbar simpleToolbar) {
        super();
        this.toolbar = simpleToolbar;
    }

    @Override
    public void a(View view) {
        this.toolbar.OnReturnClick();
    }
}
