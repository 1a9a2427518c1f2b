package app.home.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.home.data.HomeItem;
import com.bravano.dcloudauction.home.data.HomeRoom;

import app.auction.viewtype.ItemViewTypes;
import app.eventbus.detail.ItemDetailEvent;
import app.eventbus.detail.RoomEvent;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import f.m.a.n.home.adapter.BaseRoomAdapter;
import f.m.a.n.home.adapter.HomeItemAdapter;
import f.m.a.n.home.adapter.HomeSectionAdapter;
import f.e.a.a.a.b.e_2;
import f.e.a.a.a.e.c_2;
import f.e.a.a.a.g_2;
import k.a.a.d_2;

import java.util.List;

/**
 * Grid sections: special view types show the items of the first room, others show rooms, in both
 * cases capped at span count × line count.
 */
public abstract class GridSectionBase extends c_2<HomeSection2> {
    public String title;

    public abstract int getSpanCount();

    public abstract g_2<HomeRoom2, BaseViewHolder> createRoomAdapter();

    public abstract g_2<HomeItem2, BaseViewHolder> createItemAdapter();

    public abstract float getRvPadding();

    @Override
    public int e() {
        return R.layout.layout_section_container;
    }

    @Override
    public BaseViewHolder a(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.a(parent, viewType);

        // Set before the child adapter is created, because room adapters take title in their
        // constructor; it combines the class name with the holder's hash.
        title = getClass().getSimpleName() + "(" + baseViewHolder.hashCode() + ")";

        RecyclerView rv = baseViewHolder.getView(R.id.rv_section_container);

        g_2 childAdapter;
        // Special view types take the item adapter, the rest the room adapter; the subclass must
        // return non-null for the branch it is used with.
        if (ItemViewTypes.isSpecialType(viewType)) {
            childAdapter = createItemAdapter();
        } else {
            childAdapter = createRoomAdapter();
        }
        childAdapter.a((e_2) (adapter, view, position) -> {
            Object item = adapter.c(position);
            // viewType is the one the holder was created with, so the click matches the adapter
            // chosen above.
            if (ItemViewTypes.isSpecialType(viewType)) {
                HomeItem2 homeItem = (HomeItem2) item;
                d_2.b().a(new ItemDetailEvent(homeItem));
            } else {
                HomeRoom2 homeRoom = (HomeRoom2) item;
                d_2.b().a(new RoomEvent(homeRoom));
            }
        });
        rv.setAdapter(childAdapter);
        rv.setLayoutManager(new GridLayoutManager(parent.getContext(), getSpanCount()));

        return baseViewHolder;
    }

    @Override
    public void a(BaseViewHolder helper, HomeSection2 section) {
        RecyclerView rv = helper.getView(R.id.rv_section_container);
        // Horizontal padding only, truncated to whole pixels.
        int rvPaddingLeft = (int)getRvPadding();
        rv.setPadding(rvPaddingLeft, 0, rvPaddingLeft, 0);

        // For a view type outside ItemViewTypes only the padding is applied; data and header stay
        // as they were.
        int itemViewType = d();
        if (!ItemViewTypes.containsViewType(itemViewType)) {
            return;
        }

        g_2 adapter = (g_2) rv.getAdapter();
        if (adapter != null) {
            if (adapter instanceof HomeSectionAdapter) {
                ((HomeSectionAdapter) adapter).setSection(section);
            } else if (adapter instanceof BaseRoomAdapter) {
                ((BaseRoomAdapter) adapter).setSection(section);
            }

            List<HomeRoom> roomList = (List<HomeRoom>) (List) section.getRooms();
            int lineCount = section.getLineCount();
            // The cap counts cells: 2 columns with lineCount 3 allow at most 6 entries.
            int total = getSpanCount() * lineCount;
            if (ItemViewTypes.isSpecialType(itemViewType)) {
                if (f.c.a.a.g_2.b(roomList)) {
                    // Only the first room is used; its item list fills the grid.
                    HomeRoom2 homeRoom = (HomeRoom2) roomList.get(0);
                    List<HomeItem> itemList = (List<HomeItem>) (List) homeRoom.getItemList();
                    if (adapter instanceof HomeItemAdapter) {
                        ((HomeItemAdapter) adapter).setRoom(homeRoom);
                        if (itemList.size() > total) {
                            List<HomeItem> homeItems = itemList.subList(0, total);
                            adapter.a(homeItems);
                        } else {
                            adapter.a(itemList);
                        }
                    } else {
                        // A special view type must have produced a HomeItemAdapter.
                        throw new AssertionError();
                    }
                }
            } else if (roomList.size() > total) {
                List<HomeRoom> homeRooms = roomList.subList(0, total);
                adapter.a(homeRooms);
            } else {
                adapter.a(roomList);
            }
        }

        // Multi-image types leave the header untouched.
        if (!ItemViewTypes.isMultiImageType(itemViewType)) {
            // 多联不需要标题框架
            if (section.isTitleShown()) {
                helper.setGone(R.id.group_section_header, false);
                helper.setText(R.id.tv_section_header, section.getTitle());
            } else {
                helper.setGone(R.id.group_section_header, true);
            }
        }
    }
}
