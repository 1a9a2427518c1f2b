package app.auction;

import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class CancelUserBackListener extends SimpleToolbar.EmptyCallback {
    public final CancelUserFragment fragment;

    public CancelUserBackListener(CancelUserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Toolbar back reloads this fragment's content instead of leaving the page.
     */
    @Override
    public void onBackClick() {
        CancelUserFragment.reloadContent(this.fragment);
    }
}
