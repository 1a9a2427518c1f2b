/*
 * Hosts the margin management screen. It sets up the presenter and the title bar, embeds a list
 * fragment as a child, and starts loading the margin list. The child starts empty and gets its
 * rows through its own event subscription, so this fragment only tracks loading state. onClose is
 * called right after the request starts, and onMarginListLoaded later stops the pull-to-refresh
 * spinner and calls onOpen. Pull-to-refresh goes through a MarginRefreshListener that holds this
 * fragment; the static getPresenter accessor lets such holders reach the presenter.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravano.dcloudauction.response.MarginInfoListResponse;

import app.auction.MarginRefreshListener;
import app.base.BaseFragment;
import app.pay.MarginPresenter;
import app.util.ClickBinder;
import app.contract.MarginView;

import java.util.ArrayList;
import java.util.List;

public class MarginManagementFragment extends BaseFragment<MarginPresenter> implements MarginView {
    @BindView(R.id.titlebar_btn_back)
    public ImageView titlebar_btn_back;
    @BindView(R.id.titlebar_title)
    public TextView titlebar_title;
    @BindView(R.id.titlebar_btn_image)
    public ImageView titlebar_btn_image;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public static MarginManagementFragment newInstance() {

        Bundle args = new Bundle();

        MarginManagementFragment fragment = new MarginManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewBound(View v) {
        // The back button finishes the host activity and the image button requests the service
        // phone; any other view id only gets the base handling below.
        switch (v.getId()) {
            case R.id.titlebar_btn_back:
                getActivity().finish();
                break;
            case R.id.titlebar_btn_image:
                requestServicePhone();
                break;
        }
        super.onViewBound(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.margin_fragment_page;
    }

    @Override
    public void initListeners() {
        // The presenter has to be created and attached before loadMarginList is called further
        // down, or the call would find no presenter.
        this.presenter = new MarginPresenter();
        presenter.attachView(this);

        initViews();
        // Routes taps on both title bar buttons to onViewBound.
        ClickBinder.bind(this::onViewBound, new View[]{titlebar_btn_back, titlebar_btn_image});
        Fragment singleListFragment;
        // The child list starts with an empty list; its rows arrive later through MarginInfoHolder
        // events.
        List<Object> margins = new ArrayList<Object>();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        singleListFragment = MarginManagementAllListFragment.newInstance(margins);
        // The child fragment goes into content_layout, and only this one list is added.
        transaction.add(R.id.content_layout, singleListFragment);
        transaction.commit();
        refreshLayout.setOnRefreshListener(new MarginRefreshListener(this));
        presenter.loadMarginList();
        // Enters the loading state after the request has started; onMarginListLoaded is where it
        // ends.
        onClose(); //loading
    }

    @Override
    public void initDataViews() {
    }

    @Override
    public void initViews() {
        titlebar_title.setText(getString(R.string.margin_management));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The response is not read here; this method only ends the refresh spinner and the loading
     * state.
     */
    public void onMarginListLoaded(MarginInfoListResponse baseResponse) {
        refreshLayout.finishRefresh();
        onOpen();
    }

    public static MarginPresenter getPresenter(MarginManagementFragment fragment) {
        return fragment.presenter;
    }
}
