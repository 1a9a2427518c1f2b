/*
 * Reloads the first page of paid orders on pull-to-refresh. It resets the fragment's shared page
 * index, so that later load-more calls count up from the start again.
 */
package app.orderlist;

import com.bravano.dcloudauction.orderlist.BaseOrderListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class OrderListRefreshListener implements OnRefreshListener {
    public final BaseOrderListFragment fragment;

    public OrderListRefreshListener(BaseOrderListFragment orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting the index to 0 makes the offset 0, and the next load-more then asks for offset
        // 10 however many pages had been loaded before.
        fragment.pageIndex = 0;
        fragment.viewModel.loadPayedOrders(10, fragment.pageIndex * 10, fragment.orderStatus);
    }
}
