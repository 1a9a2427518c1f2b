/*
 * Collection screen with four tabbed pages in a ViewPager2. initListeners() registers on the
 * EventBus, routes back clicks to onViewBound, rebuilds pageFragments and wires the adapter,
 * page-change callback, tab listener and TabLayoutMediator. The helper classes receive this
 * fragment and reach the page list through getPageFragments. initDataViews() creates the
 * AuctionBidPresenter, which GoodDetailEvent handling then calls. onDestroyView() drops the
 * adapter and unregisters from the EventBus.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ClickBinder;
import app.base.BaseFragment;
import app.event.GoodDetailEvent;
import app.auction.CollectionAuctionListFragment;
import app.auction.CollectionAuctionPageFragment;
import app.mobile.core.auction.CollectionPageChangeListener;
import app.auction.CollectionPagerAdapter;
import app.auction.CollectionTabStyleListener;
import app.auction.CollectionTabTitleConfigurator;
import app.auction.FinishedCollectionListFragment;
import app.auction.PreviewCollectionListFragment;
import app.pay.AuctionBidPresenter;
import app.contract.AuctionGoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AuctionCollectionGoodFragment extends BaseFragment<AuctionBidPresenter> implements AuctionGoodView{

    // Gives the pager helper classes access to the page fragments.
    public static List getPageFragments(AuctionCollectionGoodFragment fragment) {
        return fragment.pageFragments;
    }

    public static AuctionCollectionGoodFragment newInstance() {
        Bundle args = new Bundle();
        AuctionCollectionGoodFragment fragment = new AuctionCollectionGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewBound(View v) {
        // Only the back button is handled here; every id still reaches the superclass afterwards.
        switch (v.getId()) {
            case R.id.titlebar_btn_back:
                goBackAndNotify();
                break;
        }
        super.onViewBound(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pagetab;
    }

    @Override
    public void initListeners() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView().
        EventBus.getDefault().register(this);

        // ClickBinder sends clicks on the listed views to onViewBound.
        ClickBinder.bind(this::onViewBound, new View[]{titlebar_btn_back});

        // Cleared first so a view created again gets four pages, not eight from a second round of
        // adds.
        pageFragments.clear();
        // Each page starts from a new empty list.
        pageFragments.add(CollectionAuctionPageFragment.newInstance(new ArrayList<>()));
        pageFragments.add(PreviewCollectionListFragment.newInstance(new ArrayList<>()));
        pageFragments.add(CollectionAuctionListFragment.newInstance(new ArrayList<>()));
        pageFragments.add(FinishedCollectionListFragment.newInstance(new ArrayList<>()));
        pagerAdapter = new CollectionPagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new CollectionPageChangeListener(this));
        // attach() runs after setAdapter(), because the mediator needs the pager to have an
        // adapter when it attaches.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabs, viewPager, new CollectionTabTitleConfigurator(this));
        tabs.addOnTabSelectedListener(new CollectionTabStyleListener(this));
        tabLayoutMediator.attach();
        // With four pages and a limit of 4, every page stays created once the pager is built.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void initDataViews() {
        // The GoodDetailEvent handler calls presenter, so this must run before any such event
        // arrives.
        presenter = new AuctionBidPresenter();
        presenter.attachView(this);
    }


    public ImageView titlebar_btn_back;
    public TextView titlebar_title;

    public ImageView titlebar_btn_image;

    public TabLayout tabs;
    public ViewPager2 viewPager;
    public FragmentStateAdapter pagerAdapter;
    /**
     * initListeners refills this list, and onDestroyView() does not clear it.
     */
    public List<Fragment> pageFragments = new ArrayList<>();


    @Override
    public void onDestroyView() {
        // Only the adapter reference is dropped; pageFragments keeps its entries until
        // initListeners() clears it.
        pagerAdapter = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // The title is set in code, and the extra title-bar image is hidden.
        titlebar_title.setText(getString(R.string.myself_collection));
        titlebar_btn_image.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pPIAuctionGoodDetailBeanEvent(GoodDetailEvent event) {
        // Runs on the main thread and passes the event's good detail to the presenter's
        // unsubscribeItem.
        presenter.unsubscribeItem(event.getGoodDetail());
    }
}
