/*
 * Load-more listener for the payment order list that moves the fragment's page index forward and
 * asks the view model for the next ten orders matching the current keyword.
 */
package app.auction;

import com.bravano.dcloudauction.fragment.OrderPaymentListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.orderlist.ui.OrderListViewModel;

public class OrderPaymentLoadMoreListener implements OnLoadMoreListener {
    public final OrderPaymentListFragment fragment;

    public OrderPaymentLoadMoreListener(OrderPaymentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so from page 0 the offset becomes 1 * 10 = 10.
        fragment.pageIndex++;
        OrderListViewModel orderListViewModel = OrderPaymentListFragment.getViewModel(fragment);
        // Page size and offset formula must match those in OrderPaymentRefreshListener.
        orderListViewModel.loadMorePaymentOrders(10, fragment.pageIndex * 10, OrderPaymentListFragment.getKeyword(fragment));
    }
}
