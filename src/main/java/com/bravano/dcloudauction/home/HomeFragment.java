package com.bravano.dcloudauction.home;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import b.n.a.m_2;
import b.p.E;
import b.p.r;
import b.p.s;

import cn.touchv.auction.R;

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

/**
 * Home tab list page. The toolbar style and the refresh behaviour depend on pageId, and pageId 1
 * gets the home toolbar and the search button.
 */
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
    public int appBarHeight;
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public int pageId;

    public HomeViewModel homeViewModel;
    public RecyclerView.OnScrollListener scrollListener = new HomeScrollListener(this);

    public static boolean isTransparentBar(HomeFragment fragment) {
        return fragment.transparentBar;
    }

    public static ArgbEvaluator getArgbEvaluator(HomeFragment fragment) {
        return fragment.argbEvaluator;
    }

    /**
     * The key "1" must match the one read in initDataViews.
     */
    public static HomeFragment newInstance(int pageId) {
        Bundle args = new Bundle();
        args.putInt("1", pageId);

        HomeFragment f = new HomeFragment();
        f.m(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        Bundle args = p();
        // If no arguments are present, pageId stays 0 and the page is treated as a non-home page.
        if (args != null) {
            pageId = args.getInt("1");
        }
    }

    @Override
    public void initListeners() {
        sectionAdapter = new HomeSectionAdapter();
        sectionAdapter.a(true);
        sectionAdapter.a(f.e.a.a.a.g_2.a_2.AlphaIn);
        sectionAdapter.a(new int[]{R.id.group_section_header});
        // Only the section header view is registered as clickable, so the id check filters to that
        // view. The posted SectionPosition carries pageId so receivers can tell pages apart.
        sectionAdapter.a((f.e.a.a.a.b.d_2) (adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.group_section_header) {
                HomeSection2 homeSection = sectionAdapter.c(position);
                k.a.a.d_2.b().a(new SectionPosition(homeSection, position, pageId));
            }
        });
        rv.setAdapter(sectionAdapter);

        // A pull to refresh reloads this page's sections. Page 1 also refreshes app info.
        srl.a((f.l.a.b.d.c.g_2) refreshLayout -> {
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
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        m_2 activity = k();
        homeViewModel = new E(activity).a(HomeViewModel.class);
        auctionViewModel = new E(activity).a(UserViewModel.class);

        // A null LiveData means there is nothing to observe. In that case the empty layout is
        // applied directly and no loading state is shown.
        r<List<HomeSection2>> sections = homeViewModel.getSectionsLiveData(pageId);
        if (sections != null) {
            // The loading state is shown before observing, so it stays visible until the first
            // list is delivered.
            showLoadingState();
            sections.a(L(), (s<List<HomeSection2>>) this::onSectionsLoaded);
        }else {
            onSectionsLoaded(null);
        }
    }

    /**
     * A null or empty list falls through to the same toolbar layout as a non-25 first section,
     * plus the empty state.
     */
    public final void onSectionsLoaded(List<HomeSection2> homeSections) {
        srl.b();

        b.f.b.d_2 set = new b.f.b.d_2();
        if (f.c.a.a.g_2.b(homeSections)) {
            showContentState();

            HomeSection2 first = homeSections.get(0);
            // A first section of type 25 gets the auction bar colour with a transparent bar, and
            // the auction toolbar text starts fully hidden.
            if (first.getType() == 25) {
                tvToolbarAuction.setAlpha(0f);
                applyToolbarLayout(set, 3, AppTheme.colorAuctionBar, true);
            }else {
                applyToolbarLayout(set, 4, AppTheme.colorPrimary, false);
            }
            set.a(rootHome);
            sectionAdapter.a(homeSections);
        }else {
            applyToolbarLayout(set, 4, AppTheme.colorPrimary, false);
            showEmptyState();
        }
    }

    /**
     * The stateView top constraint is attached to appBar using the given side value, the
     * background colour is set, and transparentBar is recorded. All three always change together.
     */
    public final void applyToolbarLayout(b.f.b.d_2 set, int topToBottom, int bgColor, boolean transparent) {
        set.c(rootHome);
        set.a(super.stateView.getId(), 3, appBar.getId(), topToBottom);
        appBar.setBackgroundColor(bgColor);
        transparentBar = transparent;
    }

    public void onSearchClick() {
        k.a.a.d_2.b().a(new EmptyEvent());
    }
}
