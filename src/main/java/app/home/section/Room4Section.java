/*
 * One-column section for view type 28 whose rows are QuadRoomAdapter cells with four images of one
 * room. Tapping image n (1 to 4) posts an ItemDetailEvent for the room's item at index n−1,
 * together with the room id. The event is posted only when the room holds more than n−1 items.
 * Rows get no extra padding.
 */
package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.home.model.HomeItem2;

import app.eventbus.detail.ItemDetailEvent;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.QuadRoomAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class Room4Section extends GridSectionBase {
    @Override
    public int getItemViewType() {
        return 28;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public BaseQuickAdapter<HomeRoom2, BaseViewHolder> createRoomAdapter() {
        // title is the label GridSectionBase.onCreateViewHolder assigned just before calling this
        // factory.
        QuadRoomAdapter roomSectionAdapter = new QuadRoomAdapter(R.layout.layout_section_room_4_item, title);
        // Registering these four ids sends their taps to the child-click listener below rather
        // than to a whole-row click.
        roomSectionAdapter.addChildClickViewIds(new int[]{R.id.iv_section_room_1, R.id.iv_section_room_2, R.id.iv_section_room_3, R.id.iv_section_room_4});
        roomSectionAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.listener.OnItemChildClickListener) (adapter, view, position) -> {
            HomeRoom2 homeRoom = (HomeRoom2) adapter.getItem(position);
            List<HomeItem2> itemList = homeRoom.getItemList();
            // Each case checks size against its index. For example, a room with 3 items answers
            // taps on images 1 to 3 and ignores image 4.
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

            // A tap that matched no item leaves homeItem null, so nothing is posted.
            if (homeItem != null) {
                EventBus.getDefault().post(new ItemDetailEvent(homeItem, homeRoom.getRoomId()));
            }
        });

        return roomSectionAdapter;
    }

    @Override
    public BaseQuickAdapter<HomeItem2, BaseViewHolder> createItemAdapter() {
        return null;
    }

    @Override
    public float getRvPadding() {
        return 0;
    }
}
