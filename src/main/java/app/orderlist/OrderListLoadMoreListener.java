package app.orderlist;

import com.bravano.dcloudauction.orderlist.BaseOrderListFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.e_2;

public class OrderListLoadMoreListener implements e_2 {
    public final BaseOrderListFragment fragment;

    public OrderListLoadMoreListener(BaseOrderListFragment orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void b(f_2 refreshLayout) {
        // Increments before the request, so the first load-more asks for offset 10 (page 1 × page
        // size 10).
        ++fragment.pageIndex;
        fragment.viewModel.loadMorePayedOrders(10, fragment.pageIndex * 10, fragment.orderStatus);
    }
}
