/*
 * Pull-to-refresh for the payment order list that resets paging to the first page and reloads ten
 * orders matching the current keyword through the view model.
 */
package app.auction;

import com.bravano.dcloudauction.fragment.OrderPaymentListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.orderlist.ui.OrderListViewModel;

public class OrderPaymentRefreshListener implements OnRefreshListener {
    public final OrderPaymentListFragment fragment;

    public OrderPaymentRefreshListener(OrderPaymentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first, so the offset here is 0 * 10 = 0 and a later load-more starts again from
        // 10.
        fragment.pageIndex = 0;
        OrderListViewModel orderListViewModel = OrderPaymentListFragment.getViewModel(fragment);
        orderListViewModel.loadPaymentOrders(10, fragment.pageIndex * 10, OrderPaymentListFragment.getKeyword(fragment));
    }
}
