/*
 * Shows one page of home sections in a pull-to-refresh list and restyles the toolbar to match the
 * first section. Sections come as LiveData keyed by pageId from an activity-scoped HomeViewModel,
 * and each emission goes through onSectionsLoaded. That method ends any refresh, switches between
 * loading, content and empty state, and places the state view under or behind the app bar. Page 1
 * shows the home toolbar group and search button and also refreshes app info from UserViewModel;
 * any other page shows the auction toolbar group. Tapping a section header posts a SectionPosition
 * event with the page id instead of navigating here.
 */
package com.bravano.dcloudauction.home;

import org.greenrobot.eventbus.EventBus;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.touchv.auction.R;

import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravano.dcloudauction.home.widget.BaseRecyclerView;

import app.auction.client.AppTheme;
import app.base.BaseFragment;
import app.home.HomeScrollListener;
import app.home.HomeSectionAdapter;
import app.eventbus.detail.EmptyEvent;
import app.eventbus.detail.SectionPosition;
import app.home.model.HomeSection2;
import f.m.a.n.home.vm.HomeViewModel;
import app.user.UserViewModel;

import java.util.List;

public class HomeFragment extends BaseFragment {

    public View appBar;
    public ConstraintLayout rootHome;

    public Group groupHome;
    public Group groupAuction;
    public View btnSearch;
    public View tvToolbarAuction;

    public UserViewModel auctionViewModel;

    public HomeSectionAdapter sectionAdapter;
    public BaseRecyclerView rv;

    public SmartRefreshLayout srl;
    // for toolbar
    public boolean transparentBar;
    /**
     * Pixel height of the app bar, set by the view binding from the title bar dimension resource.
     */
    public int appBarHeight;
    /**
     * One evaluator kept on the fragment and exposed through getArgbEvaluator for interpolating
     * ARGB colors, so it need not be created on each use.
     */
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Page shown by this fragment: 1 selects the home toolbar and the extra app info refresh, and
     * any other value selects the auction toolbar. It stays 0 when no arguments were set.
     */
    public int pageId;

    public HomeViewModel homeViewModel;
    /**
     * Created during field initialization so it already holds this fragment; initListeners
     * attaches it to rv.
     */
    public RecyclerView.OnScrollListener scrollListener = new HomeScrollListener(this);

    /**
     * Static accessors that let code holding a HomeFragment read the toolbar state.
     */
    public static boolean isTransparentBar(HomeFragment fragment) {
        return fragment.transparentBar;
    }

    public static ArgbEvaluator getArgbEvaluator(HomeFragment fragment) {
        return fragment.argbEvaluator;
    }

    /**
     * Stores pageId under key "1"; initDataViews reads the same key, so the two must stay in step.
     */
    public static HomeFragment newInstance(int pageId) {
        Bundle args = new Bundle();
        args.putInt("1", pageId);

        HomeFragment f = new HomeFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        // Without arguments pageId keeps its default 0, which takes the non-home toolbar branch.
        Bundle args = getArguments();
        if (args != null) {
            pageId = args.getInt("1");
        }
    }

    @Override
    public void initListeners() {
        // Relies on rv, srl and the toolbar views already being bound and on pageId already being
        // read, since it wires the list and picks the toolbar variant from pageId.
        sectionAdapter = new HomeSectionAdapter();
        sectionAdapter.setAnimationEnable(true);
        sectionAdapter.setAnimationWithDefault(com.chad.library.adapter.base.BaseQuickAdapter.AnimationType.AlphaIn);
        // Registering the header id routes its clicks to the child-click listener below, where the
        // id check ignores other views.
        sectionAdapter.addChildClickViewIds(new int[]{R.id.group_section_header});
        sectionAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.listener.OnItemChildClickListener) (adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.group_section_header) {
                HomeSection2 homeSection = sectionAdapter.getItem(position);
                // The page id lets receivers tell which home page the tapped section belongs to.
                EventBus.getDefault().post(new SectionPosition(homeSection, position, pageId));
            }
        });
        rv.setAdapter(sectionAdapter);

        srl.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            // Both view models are assigned in onActivityCreated, and this listener relies on them
            // being set by the time the user pulls to refresh.
            homeViewModel.refreshSections(pageId);
            if (pageId == 1)
                auctionViewModel.refreshAppInfo();
        });

        // change toolbar style depend on page id
        if (pageId == 1) {
            groupHome.setVisibility(View.VISIBLE);
            groupAuction.setVisibility(View.GONE);
            btnSearch.setVisibility(View.VISIBLE);
        }else {
            groupAuction.setVisibility(View.VISIBLE);
            groupHome.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
        }

        rv.addOnScrollListener(scrollListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Scoping to the activity shares these view models with other fragments of that activity,
        // including MoreFragment, which reads sections from the same HomeViewModel.
        homeViewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        auctionViewModel = new ViewModelProvider(activity).get(UserViewModel.class);

        MutableLiveData<List<HomeSection2>> sections = homeViewModel.getSectionsLiveData(pageId);
        // With no LiveData for this page, onSectionsLoaded(null) goes straight to the empty state;
        // otherwise loading shows until the first emission.
        if (sections != null) {
            showLoadingState();
            // The view lifecycle owner stops delivery once the fragment's view is destroyed, so
            // updates are not sent to views that no longer exist.
            sections.observe(getViewLifecycleOwner(), (Observer<List<HomeSection2>>) this::onSectionsLoaded);
        }else {
            onSectionsLoaded(null);
        }
    }

    public final void onSectionsLoaded(List<HomeSection2> homeSections) {
        // Runs on every emission, so it also ends a pull-to-refresh started by the listener in
        // initListeners.
        srl.finishRefresh();

        ConstraintSet set = new ConstraintSet();
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so both take the
        // empty branch.
        if (CollectionUtils.isNotEmpty(homeSections)) {
            showContentState();

            HomeSection2 first = homeSections.get(0);
            // Only the first section decides the toolbar. Type 25 ties the state view's top to the
            // app bar's top (ConstraintSet.TOP is 3), so content runs under a bar flagged
            // transparent with the auction title at alpha 0. Any other type ties it to the bar's
            // bottom (BOTTOM is 4) with the primary color.
            if (first.getType() == 25) {
                tvToolbarAuction.setAlpha(0f);
                applyToolbarLayout(set, 3, AppTheme.colorAuctionBar, true);
            }else {
                applyToolbarLayout(set, 4, AppTheme.colorPrimary, false);
            }
            set.applyTo(rootHome);
            sectionAdapter.setNewInstance(homeSections);
        }else {
            applyToolbarLayout(set, 4, AppTheme.colorPrimary, false);
            showEmptyState();
        }
    }

    /**
     * Copies rootHome's current constraints and moves only the state view's top edge; the change
     * takes effect when the caller applies the set. It also sets the bar color and the flag read
     * through isTransparentBar.
     */
    public final void applyToolbarLayout(ConstraintSet set, int topToBottom, int bgColor, boolean transparent) {
        set.clone(rootHome);
        set.connect(super.stateView.getId(), 3, appBar.getId(), topToBottom);
        appBar.setBackgroundColor(bgColor);
        transparentBar = transparent;
    }

    /**
     * Named in the view binding as the search button's click method; it only posts an EmptyEvent
     * for subscribers.
     */
    public void onSearchClick() {
        EventBus.getDefault().post(new EmptyEvent());
    }
}
