/*
 * Fetches the next page of paid orders when the refresh layout asks for more. It advances the
 * fragment's shared page index and asks the fragment's view model for that page, using the
 * fragment's order status as the condition.
 */
package app.orderlist;

import com.bravano.dcloudauction.orderlist.BaseOrderListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class OrderListLoadMoreListener implements OnLoadMoreListener {
    public final BaseOrderListFragment fragment;

    public OrderListLoadMoreListener(BaseOrderListFragment orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is increased before it is used, so the request starts one page after the last
        // one loaded: index 0 becomes 1, which gives offset 1 * 10 = 10.
        ++fragment.pageIndex;
        fragment.viewModel.loadMorePayedOrders(10, fragment.pageIndex * 10, fragment.orderStatus);
    }
}
