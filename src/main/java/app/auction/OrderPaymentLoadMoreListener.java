package app.auction;

import com.bravano.dcloudauction.fragment.OrderPaymentListFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.e_2;
import app.orderlist.ui.OrderListViewModel;

public class OrderPaymentLoadMoreListener implements e_2 {
    public final OrderPaymentListFragment fragment;

    public OrderPaymentLoadMoreListener(OrderPaymentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(f_2 refreshLayout) {
        // The index is raised before the offset is computed, so the second load-more asks for
        // offset 20.
        fragment.pageIndex++;
        OrderListViewModel orderListViewModel = OrderPaymentListFragment.getViewModel(fragment);
        orderListViewModel.loadMorePaymentOrders(10, fragment.pageIndex * 10, OrderPaymentListFragment.getKeyword(fragment));
    }
}
