/*
 * Shows the full list of one home section, chosen by page and index from the activity-scoped
 * HomeViewModel that HomeFragment also uses. Arguments give the page, the section index, a view
 * type and an image-section flag. showSection builds one of three adapters: images for special
 * sections, the first room's items for view type 2, or the rooms for view type 1. Taps post events
 * carrying the tapped data, and releaseResources stops timers when the list's adapter is a
 * TimerAdapter.
 */
package com.bravano.dcloudauction.home;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import app.home.model.HomeImage;
import com.bravano.dcloudauction.home.widget.BaseRecyclerView;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class MoreFragment extends BaseFragment {

    /**
     * Chooses the list for non-special sections: 1 shows rooms and 2 shows the first room's items.
     */
    public int viewType;
    public int index;
    public int pageId;
    /**
     * Read only in releaseResources; showSection decides image mode from isSpecialType instead.
     */
    public boolean imageSection;

    public SimpleToolbar st;
    public BaseRecyclerView rv;

    /**
     * Values go under keys "1" to "4", and initDataViews reads them back with the same keys;
     * without arguments every field stays 0 or false.
     */
    public static MoreFragment newInstance(int viewType, int index, int pageId, boolean imageSection) {
        Bundle args = new Bundle();
        args.putInt("1", viewType);
        args.putInt("2", index);
        args.putInt("3", pageId);
        args.putBoolean("4", imageSection);

        MoreFragment f = new MoreFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initDataViews() {
        Bundle args = getArguments();
        if (args != null) {
            viewType = args.getInt("1");
            index = args.getInt("2");
            pageId = args.getInt("3");
            imageSection = args.getBoolean("4");
        }
    }

    @Override
    public void initListeners() {
        // The callback receives this fragment. refreshList below is a static way to run
        // goBackAndNotify on it.
        st.setCallback(new MoreToolbarBackListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        HomeViewModel homeViewModel = new ViewModelProvider(activity).get(HomeViewModel.class);

        // Reads a section the shared view model already holds, and a null result shows the empty
        // state.
        HomeSection2 homeSection = homeViewModel.getSection(pageId, index);
        if (homeSection != null) {
            showSection(homeSection);
        }else {
            showEmptyState();
        }
    }

    public final void showSection(HomeSection2 homeSection) {
        st.setTitle(homeSection.getTitle());
        // Tells the RecyclerView its size does not depend on adapter contents, so content changes
        // need not relayout the list itself.
        rv.setHasFixedSize(true);
        // Special sections show their images whatever viewType is.
        if (homeSection.isSpecialType()) {
            List<HomeImage> imageList = homeSection.getImages();
            if (CollectionUtils.isNotEmpty(imageList)) {
                ImageSectionAdapter adapter = new ImageSectionAdapter();
                adapter.setHomeSection(homeSection);
                adapter.setOnItemClickListener((OnItemClickListener) (baseAdapter, view, position) -> {
                    HomeImage homeImage = adapter.getItem(position);
                    // The cover URL is built from both the image and its section, so the listener
                    // captures homeSection.
                    EventBus.getDefault().post(new SectionEvent(homeImage, homeSection.getTitle(), homeImage.buildCoverUrl(homeSection)));
                });
                rv.setAdapter(adapter);
                adapter.setNewInstance(imageList);

                showContentState();
            }else {
                showEmptyState();
            }
        }else {
            List<HomeRoom2> roomList = homeSection.getRooms();
            // View type 2 lists only the items of the first room; other rooms in the section are
            // not shown.
            if (viewType == 2) {
                if (CollectionUtils.isNotEmpty(roomList)) {
                    HomeRoom2 homeRoom = (HomeRoom2) roomList.get(0);
                    List<HomeItem2> itemList = homeRoom.getItemList();
                    if (CollectionUtils.isNotEmpty(itemList)) {
                        // The adapter is given the room as well, and a tap posts the room id with
                        // the item so the detail event carries both.
                        AuctionItemAdapter adapter = new AuctionItemAdapter(R.layout.layout_list_item, homeRoom, true, false);
                        rv.setAdapter(adapter);
                        adapter.setOnItemClickListener((OnItemClickListener) (baseAdapter, view, position) -> {
                            HomeItem2 item = adapter.getItem(position);
                            EventBus.getDefault().post(new ItemDetailEvent(item, homeRoom.getRoomId()));
                        });
                        adapter.setNewInstance(itemList);
                        showContentState();
                    }else {
                        showEmptyState();
                    }
                }else {
                    showEmptyState();
                }
            }else if (viewType == 1) {
                if (CollectionUtils.isNotEmpty(roomList)) {
                    // For view type 1 the adapter gets the whole section besides its rooms, and a
                    // tap posts the full room.
                    HomeRoomAdapter adapter = new HomeRoomAdapter(R.layout.layout_list_room);
                    adapter.setSection(homeSection);
                    adapter.setOnItemClickListener((OnItemClickListener) (baseAdapter, view, position) -> {
                        HomeRoom2 homeRoom = adapter.getItem(position);
                        EventBus.getDefault().post(new RoomEvent(homeRoom));
                    });
                    rv.setAdapter(adapter);
                    adapter.setNewInstance(roomList);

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

        // Timers are cancelled when the list is not an image section, viewType is 1 or 2, and the current
        // adapter is a TimerAdapter.
        if (!imageSection) {
            // The adapter is read from rv, so this depends on rv still being bound when
            // releaseResources runs.
            RecyclerView.Adapter adapter = rv.getAdapter();
            if ((viewType == 2 ||
                    viewType == 1)
                    && adapter instanceof TimerAdapter) {
                ((TimerAdapter) adapter).cancelAllTimers();
            }
        }
    }

    /**
     * Static entry point so code holding a MoreFragment can trigger the base class's
     * goBackAndNotify.
     */
    public static void refreshList(MoreFragment fragment) {
        fragment.goBackAndNotify();
    }
}
