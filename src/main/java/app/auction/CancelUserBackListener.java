/*
 * Ties the cancel-user page's toolbar to that page: the fragment given at construction is the one
 * a later back tap acts on.
 */
package app.auction;

import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

public class CancelUserBackListener extends SimpleToolbar.EmptyCallback {
    public final CancelUserFragment fragment;

    public CancelUserBackListener(CancelUserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Toolbar back leaves the page through goBackFrom.
     */
    @Override
    public void onBackClick() {
        CancelUserFragment.goBackFrom(this.fragment);
    }
}
