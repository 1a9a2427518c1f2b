/*
 * Shows auction goods in a pull-to-refresh RecyclerView fed by an AuctionGoodListViewModel and
 * refreshed by a repeating 15-second poll. Newest-goods results replace the list, popular-goods
 * results are appended page by page against goodList and pageIndex, and featured-goods results
 * replace only the adapter items. The poll and the delete and refresh events all request featured
 * goods from offset 0, sized to the adapter's current count, so the visible rows are reloaded in
 * place. EventBus registration in onActivityCreated is paired with unregistration in
 * onDestroyView.
 */
package com.bravano.dcloudauction.auctionlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravano.dcloudauction.bean.PPIAuctionGoodBean;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import adapter.AuctionGoodAdapter;
import app.base.BaseFragment;
import app.event.AuctionPollingApiEvent;
import app.event.DeleteAuctionItemEvent;
import app.event.DestroyAuctionPollingEvent;
import app.auction.listing.ListLoadMoreListener;
import app.auction.listing.ListRefreshListener;
import app.auction.listing.stub.AuctionListStubTwo;
import app.auction.listing.viewmodel.AuctionGoodListViewModel;
import com.blankj.utilcode.util.ObjectUtils;
import app.util.Logger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAuctionListFragment extends BaseFragment {
    public AuctionGoodAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public AuctionGoodListViewModel viewModel;
    /**
     * Category code passed to every load request made here.
     */
    public String category = "2310";
    /**
     * Zero-based page index of 10 items each; page 3 maps to offset 30.
     */
    public int pageIndex = 0;
    /**
     * Last list received, used by onRefreshResult to find which items are new.
     */
    public List<PPIAuctionGoodDetailBean> goodList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here rather than in initListeners. onDestroyView() unregisters, and EventBus
        // throws on a second register without that.
        EventBus.getDefault().register(this);
        viewModel = new AuctionGoodListViewModel();
        // Newest goods replace the list, popular goods are appended, and featured goods replace
        // the adapter items without touching goodList.
        viewModel.getNewestGoods().observe(getViewLifecycleOwner(), this::onLoadMoreResult);
        viewModel.getPopularGoods().observe(getViewLifecycleOwner(), this::onRefreshResult);
        viewModel.getFeaturedGoods().observe(getViewLifecycleOwner(), this::onAppendResult);
        // Initial request for 10 items at offset 0, since pageIndex starts at 0; the answer comes
        // back through onLoadMoreResult.
        viewModel.loadNewestGoods(10, pageIndex * 10, category);
        // Polling starts right after the first request, with its first tick 15 seconds later.
        startPolling();

    }

    /**
     * Replaces the adapter items or shows the empty state; goodList and pageIndex stay unchanged,
     * so paging still compares against the last paged or full result.
     */
    public void onAppendResult(PPIAuctionGoodBean listBean) {
        if (ObjectUtils.isEmpty(listBean) || ObjectUtils.isEmpty(listBean.getList()) || listBean.getList().size() == 0) {
            dialog.showEmpty();
            return;
        }
        dialog.showContent();
        List<PPIAuctionGoodDetailBean> lotList = listBean.getList();
        adapter.setList(lotList);
    }

    public void onRefreshResult(PPIAuctionGoodBean listbean) {
        // The load-more animation is closed after 500 ms even when the page is empty.
        refreshLayout.finishLoadMore(500);
        if (ObjectUtils.isEmpty(listbean) || ObjectUtils.isEmpty(listbean.getList())) {
            goodList = new ArrayList<>();
            // A null or empty page clears goodList and steps pageIndex back by one.
            pageIndex--;
            return;
        }
        List<PPIAuctionGoodDetailBean> lotList = listbean.getList();
        //如果返回结果的数量小于请求数量就让上拉加载不增加pagIndex
        if (lotList.size() < 10) {
            pageIndex--;
        }
        // A last result of 10 or more items makes the whole page append; below that only unseen
        // items are added, for example last 3, new 5 containing those 3, so 2 appended.
        if (goodList.size() >= 10) {
            adapter.addData((Collection) lotList);
        } else if (lotList.size() > goodList.size()) {
            //局部刷新
            ArrayList<PPIAuctionGoodDetailBean> differList = new ArrayList<>();
            differList.addAll(lotList);
            // Items are matched by the beans' equals.
            differList.removeAll(goodList);
            if (differList.size() != 0)
                adapter.addData((Collection) differList);
        }
        // The raw result, not the appended subset, is kept for the next comparison.
        goodList = lotList;
    }

    public void onLoadMoreResult(PPIAuctionGoodBean listbean) {
        // Stops the refresh animation after 500 ms, then replaces both goodList and the adapter
        // items, or clears goodList and shows the empty state when nothing came back.
        refreshLayout.finishRefresh(500);
        if (ObjectUtils.isEmpty(listbean) || ObjectUtils.isEmpty(listbean.getList()) || listbean.getList().size() == 0) {
            goodList = new ArrayList<>();
            dialog.showEmpty();
            return;
        }
        dialog.showContent();
        goodList = listbean.getList();
        adapter.setList(listbean.getList());
    }

    // Reloads the shown items 15 seconds later, bound to the fragment's lifecycle
    public void startPolling() {
        // interval fires every 15 seconds, not once, until the lifecycle binding disposes it, and
        // each call to startPolling adds another independent subscription.
        Observable.interval(15L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(tick -> {
                    Logger.log(new Object[]{"mItemDetail--------------------------轮询api 15s"});
                    // The reload starts at offset 0 and is sized by adapter.getData().size().
                    viewModel.loadFeaturedGoods(adapter.getData().size(), 0, category);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAuctionItemEvent(DeleteAuctionItemEvent event) {
        // After a delete the shown rows are reloaded through the featured-goods stream, which ends
        // in onAppendResult.
        viewModel.loadFeaturedGoods(adapter.getData().size(), 0, category);
    }

    @Override
    public void initListeners() {
        // Both listeners receive this fragment and so reach its public paging fields.
        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ListLoadMoreListener(this));
        // The arguments must carry a list under "list"; when it has items it seeds the adapter,
        // and when empty a fresh list is used.
        ArrayList<PPIAuctionGoodDetailBean> list = getArguments().getParcelableArrayList("list");
        if (list.size() != 0) {
            adapter = new AuctionGoodAdapter(R.layout.item_collection_auctiongood, list);
        } else {
            adapter = new AuctionGoodAdapter(R.layout.item_collection_auctiongood, new ArrayList<>());
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refreshatpl;
    }

    @Override
    public void onDestroyView() {
        // Matches the register in onActivityCreated, so a recreated view can register again
        // without EventBus rejecting it.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void auctionPollingApiEvent(AuctionPollingApiEvent event) {
        // Each event starts one more 15-second poll alongside any already running.
        startPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuctionListRefreshEvent(AuctionListStubTwo event) {
        // Same reload as after a delete, triggered by an AuctionListStubTwo event.
        viewModel.loadFeaturedGoods(adapter.getData().size(), 0, category);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void destoryAuctionPollingRunnableEvent(DestroyAuctionPollingEvent event) {
    }

    @Override
    public View getDialogAnchor() {
        return refreshLayout;
    }


    @Override
    public int getEmptyTextRes() {
        return R.string.no_auction_in;
    }


}
