/*
 * Order screen with tabbed pages in a ViewPager2. initListeners() creates and attaches the
 * ItemDetailPresenter, routes back clicks to onViewBound and wires the adapter, page-change
 * callback, tab listener and mediator. It registers on the EventBus last, and onDestroyView()
 * unregisters. Both subscribers are sticky, so the last posted ResetFragmentStatusEvent or
 * FragmentState is delivered as soon as registration happens, and each switches the pager to a
 * given page.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ClickBinder;
import app.base.BaseFragment;
import app.event.FragmentState;
import app.event.ItemRoomEvent;
import app.event.ResetFragmentStatusEvent;
import app.auction.AuctionOrderPagerAdapter;
import app.mobile.core.auction.OrderPageChangeListener;
import app.auction.OrderTabConfigurator;
import app.auction.OrderTabListener;
import app.pay.ItemDetailPresenter;
import app.contract.ItemDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AuctionOrderFragment extends BaseFragment<ItemDetailPresenter> implements ItemDetailView{

    public static AuctionOrderFragment newInstance() {
        Bundle args = new Bundle();
        AuctionOrderFragment fragment = new AuctionOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewBound(View v) {
        switch (v.getId()) {
            case R.id.titlebar_btn_back:
                // Back calls finish() on getActivity() here, not goBackAndNotify() as the
                // collection screen does.
                getActivity().finish();
                break;
        }
        super.onViewBound(v);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_auction_order;
    }

    @Override
    public void initListeners() {
        // The presenter is created here rather than in initDataViews(), which is empty.
        presenter = new ItemDetailPresenter();
        presenter.attachView(this);

        ClickBinder.bind(this::onViewBound, new View[]{titlebar_btn_back});

        viewPager.setAdapter(new AuctionOrderPagerAdapter(this, this));
        viewPager.registerOnPageChangeCallback(new OrderPageChangeListener(this));
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabs, viewPager, new OrderTabConfigurator(this));
        tabs.addOnTabSelectedListener(new OrderTabListener(this));
        tabLayoutMediator.attach();
        // A limit of 3 keeps up to three pages on each side of the current one created.
        viewPager.setOffscreenPageLimit(3);
        // Registered after the adapter is set, so a sticky event delivered right away can already
        // switch pages.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initDataViews() {
    }


    public ImageView titlebar_btn_back;
    public TextView titlebar_title;

    public ImageView titlebar_btn_image;

    public TabLayout tabs;
    public ViewPager2 viewPager;

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        titlebar_title.setText(getString(R.string.my_order));
        titlebar_btn_image.setVisibility(View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void resetCurrentFragmentStatusEvent(ResetFragmentStatusEvent resetFragmentStatusEvent) {
        // viewPager is null before binding and after unbind(), so the page switch is skipped then.
        if (null != viewPager) {
            // The event's fragment status is used directly as the page index.
            viewPager.setCurrentItem(resetFragmentStatusEvent.getFragmentStatus());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAuctionFragment(FragmentState bigAuction) {
        if (null != viewPager) {
            viewPager.setCurrentItem(bigAuction.getFragmentStatus());
            // Re-posts the ids as strings in a sticky ItemRoomEvent so a subscriber that registers
            // later still gets it; an itemId of 12 becomes "12".
            EventBus.getDefault().postSticky(new ItemRoomEvent(String.valueOf(bigAuction.getItemId()), String.valueOf(bigAuction.getRoomId())));

        }
    }

}
