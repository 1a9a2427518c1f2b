/*
 * Shows auction goods in a pull-to-refresh RecyclerView, seeded from the fragment arguments and
 * then fed by an AuctionGoodListViewModel. Three LiveData streams drive three handlers:
 * ending-soon results replace the list, upcoming results are appended page by page, and hot
 * results replace only the adapter's items. goodList and pageIndex are shared by those handlers,
 * and the refresh and load-more listeners are handed this fragment. Delete and refresh events
 * arriving over EventBus re-request as many items as the adapter holds. EventBus registration in
 * initListeners is undone in onDestroyView.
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

import adapter.AuctionGoodAdapter2;
import app.base.BaseFragment;
import app.event.DeleteAuctionItemEvent;
import app.auction.listing.CollectionLoadMoreListener;
import app.auction.listing.CollectionRefreshListener;
import app.auction.listing.stub.AuctionListStubTwo;
import app.auction.listing.viewmodel.AuctionGoodListViewModel;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAuctionCollectionListFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public AuctionGoodAdapter2 adapter;
    /**
     * Category code passed to every view-model load made here.
     */
    public String category = "2310";
    /**
     * Zero-based page number with 10 items per page, so page 2 starts at offset 20;
     * onRefreshResult steps it back by one when a page comes back short or empty.
     */
    public int pageIndex = 0;
    /**
     * Last list received from the view model, which onRefreshResult compares against to decide
     * what to append.
     */
    public List<PPIAuctionGoodDetailBean> goodList = new ArrayList<>();
    public AuctionGoodListViewModel collectionViewModel;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_refreshatpl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The callbacks below use adapter, dialog and refreshLayout, so those must already be set
        // when any of these LiveData streams emits.
        collectionViewModel = new AuctionGoodListViewModel();
        // Upcoming goods go to the appending handler, ending-soon goods to the handler that
        // replaces goodList and the adapter, and hot goods to the one that replaces adapter items
        // only.
        collectionViewModel.getUpcomingGoods().observe(getViewLifecycleOwner(), this::onRefreshResult);
        collectionViewModel.getEndingSoonGoods().observe(getViewLifecycleOwner(), this::onLoadMoreResult);
        collectionViewModel.getHotGoods().observe(getViewLifecycleOwner(), this::onAppendResult);
        // First load is 10 items at offset pageIndex * 10, which is 0 for a new fragment; it
        // arrives through onLoadMoreResult.
        collectionViewModel.loadEndingSoonGoods(10, pageIndex * 10, category);

    }


    /**
     * Replaces the adapter contents, or shows the empty state for a null or empty result; goodList
     * and pageIndex are left as they were, so later appends still compare against the earlier
     * list.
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
        // The load-more animation is closed after 500 ms before any checks, so it also ends on an
        // empty result.
        refreshLayout.finishLoadMore(500);
        if (ObjectUtils.isEmpty(listbean) || ObjectUtils.isEmpty(listbean.getList())) {
            goodList = new ArrayList<>();
            // A null or empty page resets goodList and steps pageIndex back by one.
            pageIndex--;
            return;
        }
        List<PPIAuctionGoodDetailBean> lotList = listbean.getList();
        //如果返回结果的数量小于每页的item数就让上拉加载不增加pagIndex
        if (lotList.size() < 10) {
            pageIndex--;
        }
        // With 10 or more items in the last result the whole page is appended; otherwise only new
        // items are, for example last 4, new 6 containing those 4, so 2 appended, and a list no
        // longer than the last adds nothing.
        if (goodList.size() >= 10) {
            adapter.addData((Collection) lotList);
        } else if (lotList.size() > goodList.size()) {
            //局部刷新
            ArrayList<PPIAuctionGoodDetailBean> differList = new ArrayList<>();
            differList.addAll(lotList);
            // removeAll matches items by the beans' equals.
            differList.removeAll(goodList);
            if (differList.size() != 0)
                adapter.addData((Collection) differList);
        }
        // The raw result, not the appended subset, becomes the reference for the next call.
        goodList = lotList;
    }

    public void onLoadMoreResult(PPIAuctionGoodBean listbean) {
        // Stops the refresh animation after 500 ms, then either replaces both goodList and the
        // adapter items, or clears goodList and shows the empty state.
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

    /**
     * Delivered on the main thread; the hot-goods result lands in onAppendResult and replaces the
     * adapter items in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAuctionItemEvent(DeleteAuctionItemEvent event) {
        // Reloads from offset 0, sized by adapter.getData().size().
        collectionViewModel.loadHotGoods(adapter.getData().size(), 0, category);
    }

    @Override
    public void initListeners() {
        // EventBus throws if this subscriber is registered twice, so this must stay paired with
        // the unregister in onDestroyView().
        EventBus.getDefault().register(this);
        // Both listeners receive this fragment, giving them access to its public fields such as
        // pageIndex and goodList.
        refreshLayout.setOnRefreshListener(new CollectionRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CollectionLoadMoreListener(this));
        // getArguments() must be set; a list stored under "list" seeds the adapter, and without
        // one the adapter starts empty.
        ArrayList<PPIAuctionGoodDetailBean> list = getArguments().getParcelableArrayList("list");

        if (list != null) {
            adapter = new AuctionGoodAdapter2(R.layout.item_collection_auctiongood, list);
        } else {
            adapter = new AuctionGoodAdapter2(R.layout.item_collection_auctiongood, new ArrayList<>());
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same reload as after a delete, triggered by an AuctionListStubTwo event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuctionListRefreshEvent(AuctionListStubTwo event) {
        collectionViewModel.loadHotGoods(adapter.getData().size(), 0, category);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears the view down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.no_collection;
    }

    @Override
    public View getDialogAnchor() {
        return refreshLayout;
    }
}
