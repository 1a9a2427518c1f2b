/*
 * Pull-to-refresh listener for the margin page that asks the page's presenter, cast to
 * MarginPresenter, to reload the margin list; no paging state is touched.
 */
package app.auction;

import com.bravano.dcloudauction.fragment.MarginManagementFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.pay.MarginPresenter;

public class MarginRefreshListener implements OnRefreshListener {
    public final MarginManagementFragment fragment;

    public MarginRefreshListener(MarginManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MarginPresenter) MarginManagementFragment.getPresenter(fragment)).loadMarginList();
    }
}
