package app.auction;

import com.bravano.dcloudauction.fragment.MarginManagementFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.g_2;
import app.pay.MarginPresenter;

public class MarginRefreshListener implements g_2 {
    public final MarginManagementFragment fragment;

    public MarginRefreshListener(MarginManagementFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Refresh callback a reloads the whole margin list through the fragment's presenter.
     */
    @Override
    public void a(f_2 refreshLayout) {
        ((MarginPresenter) MarginManagementFragment.getPresenter(fragment)).loadMarginList();
    }
}
