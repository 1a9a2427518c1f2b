package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.home.data.HomeItem;

import app.eventbus.detail.ItemDetailEvent;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.QuadRoomAdapter;
import f.e.a.a.a.g_2;
import k.a.a.d_2;

import java.util.List;

/**
 * One column, each row being one room with four item images.
 */
public class Room4Section extends GridSectionBase {
    @Override
    public int d() {
        return 28;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public g_2<HomeRoom2, BaseViewHolder> createRoomAdapter() {
        // title was already set by GridSectionBase before this is called.
        QuadRoomAdapter roomSectionAdapter = new QuadRoomAdapter(R.layout.layout_section_room_4_item, title);
        roomSectionAdapter.setImageIds(new int[]{R.id.iv_section_room_1, R.id.iv_section_room_2, R.id.iv_section_room_3, R.id.iv_section_room_4});
        // Each image id maps to item index 0 to 3; a room with fewer items than the tapped slot
        // sends no event.
        roomSectionAdapter.a((f.e.a.a.a.b.d_2) (adapter, view, position) -> {
            HomeRoom2 homeRoom = (HomeRoom2) adapter.c(position);
            List<HomeItem> itemList = (List<HomeItem>) (List) homeRoom.getItemList();
            int size = itemList.size();
            HomeItem2 homeItem = null;
            switch (view.getId()) {
                case R.id.iv_section_room_1:
                    if (size > 0) {
                        homeItem = (HomeItem2) itemList.get(0);
                    }
                    break;

                case R.id.iv_section_room_2:
                    if (size > 1) {
                        homeItem = (HomeItem2) itemList.get(1);
                    }
                    break;

                case R.id.iv_section_room_3:
                    if (size > 2) {
                        homeItem = (HomeItem2) itemList.get(2);
                    }
                    break;

                case R.id.iv_section_room_4:
                    if (size > 3) {
                        homeItem = (HomeItem2) itemList.get(3);
                    }
                    break;

                default:
                    break;
            }

            if (homeItem != null) {
                // The event carries the room id along with the item.
                d_2.b().a(new ItemDetailEvent(homeItem, homeRoom.getRoomId()));
            }
        });

        return roomSectionAdapter;
    }

    @Override
    public g_2<HomeItem2, BaseViewHolder> createItemAdapter() {
        return null;
    }

    @Override
    public float getRvPadding() {
        return 0;
    }
}
