/*
 * Shows paged order records in a pull-to-refresh list, fetching pages of 10 from an
 * OrderListViewModel at offset pageIndex * 10 with the status text in orderStatus. Two LiveData
 * streams feed it: getPayedOrders results replace the whole adapter list through onLoadedMore, and
 * getMorePayedOrders results are appended through onRefreshed. orderList remembers the last page
 * received so the next one can be compared against it. pageIndex is stepped back when a page comes
 * back short or empty.
 */
package com.bravano.dcloudauction.orderlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import adapter.PayedOrderAdapter;
import app.base.BaseFragment;
import app.event.LoginEvent;
import app.orderlist.OrderListLoadMoreListener;
import app.orderlist.OrderListRefreshListener;
import app.orderlist.ui.OrderListViewModel;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BaseOrderListFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public PayedOrderAdapter adapter;

    public OrderListViewModel viewModel;

    /**
     * Passed unchanged as the status filter to every load request in this class.
     */
    public String orderStatus = "2410";

    public int pageIndex = 0;
    public List<PayedOrderListResponse.DataBean.ListBean> orderList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new OrderListViewModel();
        viewModel.getMorePayedOrders().observe(getViewLifecycleOwner(), this::onRefreshed);
        viewModel.getPayedOrders().observe(getViewLifecycleOwner(), this::onLoadedMore);
        // The first load happens here, at the page given by pageIndex, which is offset 0 on a
        // fresh fragment.
        viewModel.loadPayedOrders(10, pageIndex * 10, orderStatus);
    }

    /**
     * When orderList held fewer than 10 records, only the records of result not already in
     * orderList are appended, and nothing is added unless result is larger. Example: orderList
     * held 4 records and result holds those 4 plus 2 more; the 2 new ones are appended, and
     * because 6 < 10, pageIndex drops by one. Matching in removeAll relies on the record type's
     * equals. A null or empty result goes to the else branch.
     */
    public void onRefreshed(List<PayedOrderListResponse.DataBean.ListBean> result) {
        refreshLayout.finishLoadMore(500);
        if (!ObjectUtils.isEmpty(result) && result.size() != 0) {
            //当取的数据小于10时 当前页减一页
            if (result.size() < 10) {
                pageIndex = pageIndex - 1;
            }
            //一页数据满时
            if (orderList.size() >= 10) {
                adapter.addData(result);
            } else {
                //当前页数据更多时刷新
                if (result.size() > orderList.size()) {
                    List<PayedOrderListResponse.DataBean.ListBean> tempList = new ArrayList<>();
                    tempList.addAll(result);
                    //去除两次重复数据
                    tempList.removeAll(orderList);
                    if (tempList.size() != 0) {
                        adapter.addData(tempList);
                    }
                }
            }
            orderList = result;
        } else {
            orderList = new ArrayList<>();
            //取空荡后页码减一
            pageIndex = pageIndex - 1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(LoginEvent event) {
        viewModel.loadPayedOrders(10, pageIndex * 10, orderStatus);
    }

    public void onLoadedMore(List<PayedOrderListResponse.DataBean.ListBean> result) {
        // The 500 passed to finishRefresh, like the one passed to finishLoadMore above, is a delay
        // in milliseconds before the indicator closes.
        refreshLayout.finishRefresh(500);
        if (!ObjectUtils.isEmpty(result) && result.size() != 0) {
            super.dialog.restoreContent();
            orderList = result;
            adapter.setList(result);
        } else {
            orderList = new ArrayList<>();
            super.dialog.showEmpty();
        }
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.no_order;
    }

    @Override
    public View getDialogAnchor() {
        return refreshLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refreshatpl;
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrderListLoadMoreListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter only exists after this runs, so the observers registered in
        // onActivityCreated depend on it having run before any result arrives.
        adapter = new PayedOrderAdapter(R.layout.item_order_auction_info, new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }
}
