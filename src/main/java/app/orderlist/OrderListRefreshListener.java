package app.orderlist;

import com.bravano.dcloudauction.orderlist.BaseOrderListFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.g_2;

public class OrderListRefreshListener implements g_2 {
    public final BaseOrderListFragment fragment;

    public OrderListRefreshListener(BaseOrderListFragment orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void a(f_2 refreshLayout) {
        // Resets to page 0 before the offset is computed, so a refresh always requests offset 0.
        fragment.pageIndex = 0;
        fragment.viewModel.loadPayedOrders(10, fragment.pageIndex * 10, fragment.orderStatus);
    }
}
