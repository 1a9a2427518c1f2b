/*
 * Shows a vertical list of margin records and refreshes it from EventBus events. newInstance puts
 * the starting list into the arguments under "margins", and initListeners reads it back to build
 * the adapter. While registered, each MarginInfoHolder event either replaces the adapter's rows or
 * switches to the empty state. The subscription starts in initListeners and ends in onDestroyView.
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
import app.event.MarginInfoHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarginManagementAllListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public MarginListAdapter adapter;

    public static MarginManagementAllListFragment newInstance(List margins) {

        Bundle args = new Bundle();
        // The cast means the caller must pass an ArrayList; any other List type fails here with a
        // ClassCastException.
        args.putParcelableArrayList("margins", (ArrayList) margins);
        MarginManagementAllListFragment fragment = new MarginManagementAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atpl;
    }

    @Override
    public void initListeners() {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Reads the same "margins" key that newInstance wrote, so the adapter starts with the
        // caller's list, which may be empty.
        ArrayList<MarginInfoListResponse.DataBean.ListBean> margins = arguments.getParcelableArrayList("margins");

        adapter = new MarginListAdapter(R.layout.itemof_marginmanagement,margins);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allMarginRefreshEvent(MarginInfoHolder event){
        List<MarginInfoListResponse.DataBean.ListBean> items = event.getItems();
        // A non-empty list brings the content back and replaces the rows. An empty list only shows
        // the inherited dialog's empty view and leaves the adapter's old rows in place.
        if (items.size() != 0){
            dialog.restoreContent();
            adapter.setList(items);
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
        // Drops the adapter and the event subscription together with the view, so no refresh event
        // reaches a destroyed list.
        adapter = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
