package com.bravano.dcloudauction.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import b.n.a.m_2;
import b.p.E;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.data.HomeItem;
import com.bravano.dcloudauction.home.data.HomeRoom;
import com.bravano.dcloudauction.home.data.RelSectionImage;
import com.bravano.dcloudauction.home.widget.BaseRecyclerView;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import f.c.a.a.g_2;
import f.e.a.a.a.b.e_2;
import app.base.BaseFragment;
import app.home.AuctionItemAdapter;
import app.home.HomeRoomAdapter;
import app.home.MoreToolbarBackListener;
import app.home.model.HomeImage;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import app.home.section.ImageSectionAdapter;
import app.eventbus.detail.ItemDetailEvent;
import app.eventbus.detail.RoomEvent;
import app.eventbus.detail.SectionEvent;
import f.m.a.n.home.adapter.TimerAdapter;
import f.m.a.n.home.vm.HomeViewModel;

import java.util.List;

/**
 * Full list for a single home section, looked up by pageId and index. The adapter is chosen by
 * isSpecialType and viewType.
 */
public class MoreFragment extends BaseFragment {

    public int viewType;
    public int index;
    public int pageId;
    public boolean imageSection;

    public SimpleToolbar st;
    public BaseRecyclerView rv;

    /**
     * Keys "1" to "4" must match those read in initDataViews. Missing arguments leave 0 and false.
     */
    public static MoreFragment newInstance(int viewType, int index, int pageId, boolean imageSection) {
        Bundle args = new Bundle();
        args.putInt("1", viewType);
        args.putInt("2", index);
        args.putInt("3", pageId);
        args.putBoolean("4", imageSection);

        MoreFragment f = new MoreFragment();
        f.m(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initDataViews() {
        Bundle args = p();
        if (args != null) {
            viewType = args.getInt("1");
            index = args.getInt("2");
            pageId = args.getInt("3");
            imageSection = args.getBoolean("4");
        }
    }

    @Override
    public void initListeners() {
        st.setCallback(new MoreToolbarBackListener(this));
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        m_2 activity = k();
        HomeViewModel homeViewModel = new E(activity).a(HomeViewModel.class);

        // If there is no section at this page and index, only the empty state is shown.
        HomeSection2 homeSection = homeViewModel.getSection(pageId, index);
        if (homeSection != null) {
            showSection(homeSection);
        }else {
            showEmptyState();
        }
    }

    public final void showSection(HomeSection2 homeSection) {
        st.setTitle(homeSection.getTitle());
        rv.setHasFixedSize(true);
        if (homeSection.isSpecialType()) {
            // The cast goes through a raw List, so element types are not checked here. A
            // mismatched element would fail later when the adapter uses it.
            List<RelSectionImage> imageList = (List<RelSectionImage>) (List) homeSection.getImages();
            if (g_2.b(imageList)) {
                ImageSectionAdapter adapter = new ImageSectionAdapter();
                adapter.setHomeSection(homeSection);
                adapter.a((e_2) (baseAdapter, view, position) -> {
                    HomeImage homeImage = adapter.c(position);
                    // The cover URL is built against this section, so the event carries the
                    // section's title and its image together.
                    k.a.a.d_2.b().a(new SectionEvent(homeImage, homeSection.getTitle(), homeImage.buildCoverUrl(homeSection)));
                });
                rv.setAdapter(adapter);
                adapter.a((List<HomeImage>) (List) imageList);

                showContentState();
            }else {
                showEmptyState();
            }
        }else {
            List<HomeRoom> roomList = (List<HomeRoom>) (List) homeSection.getRooms();
            // With viewType 2, only the first room's items are listed, and item clicks report that
            // room's id. Either an empty room list or an empty item list gives the empty state.
            if (viewType == 2) {
                if (g_2.b(roomList)) {
                    HomeRoom2 homeRoom = (HomeRoom2) roomList.get(0);
                    List<HomeItem> itemList = (List<HomeItem>) (List) homeRoom.getItemList();
                    if (g_2.b(itemList)) {
                        AuctionItemAdapter adapter = new AuctionItemAdapter(R.layout.layout_list_item, homeRoom, true, false);
                        rv.setAdapter(adapter);
                        adapter.a((e_2) (baseAdapter, view, position) -> {
                            HomeItem2 item = adapter.c(position);
                            k.a.a.d_2.b().a(new ItemDetailEvent(item, homeRoom.getRoomId()));
                        });
                        adapter.a((List<HomeItem2>) (List) itemList);
                        showContentState();
                    }else {
                        showEmptyState();
                    }
                }else {
                    showEmptyState();
                }
            }else if (viewType == 1) {
                if (g_2.b(roomList)) {
                    HomeRoomAdapter adapter = new HomeRoomAdapter(R.layout.layout_list_room);
                    adapter.setSection(homeSection);
                    adapter.a((e_2) (baseAdapter, view, position) -> {
                        HomeRoom2 homeRoom = adapter.c(position);
                        k.a.a.d_2.b().a(new RoomEvent(homeRoom));
                    });
                    rv.setAdapter(adapter);
                    adapter.a((List<HomeRoom2>) (List) roomList);

                    showContentState();
                }else {
                    showEmptyState();
                }

            }
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();

        // Timers are cancelled only when imageSection is true, viewType is 1 or 2, and the current
        // adapter is a TimerAdapter.
        if (imageSection) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            if ((viewType == 2 ||
                    viewType == 1)
                    && adapter instanceof TimerAdapter) {
                ((TimerAdapter) adapter).cancelAllTimers();
            }
        }
    }

    /**
     * Static entry point that delegates to goBackAndNotify on the given fragment.
     */
    public static void refreshList(MoreFragment fragment) {
        fragment.goBackAndNotify();
    }
}
