/*
 * Shows a vertical list of margin records that is refreshed by MarginListEvent. It has no factory
 * method, so whoever creates it must set arguments with a "margins" parcelable list first. The
 * EventBus subscription lives from initListeners until onDestroyView. A non-empty event replaces
 * the rows; an empty one shows the empty state.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.response.MarginInfoListResponse;

import adapter.MarginListAdapter;
import app.base.BaseFragment;
import app.event.MarginListEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarginManagementSingleListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public MarginListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atpl;
    }

    @Override
    public void initListeners() {
        EventBus.getDefault().register(this);
        // If no arguments were set, getArguments returns null and the next line fails.
        Bundle arguments = getArguments();
        ArrayList<MarginInfoListResponse.DataBean.ListBean> margins = arguments.getParcelableArrayList("margins");
        adapter = new MarginListAdapter(R.layout.itemof_marginmanagement,margins);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singleMarginRefreshEvent(MarginListEvent event){
        List<MarginInfoListResponse.DataBean.ListBean> marginList = event.getMarginList();
        // With an empty list only the empty view is shown and the adapter keeps its previous rows.
        if (marginList.size() != 0){
            dialog.restoreContent();
            adapter.setList(marginList);
        }else {
            dialog.showEmpty();
        }
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.no_margin;
    }

    @Override
    public View getDialogAnchor() {
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown and releases the adapter afterwards, so no event
        // arrives while the view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        adapter = null;
    }
}
