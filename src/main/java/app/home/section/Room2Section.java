/*
 * One-column section for view type 29 whose rows are DoubleRoomAdapter cells, each showing two
 * images of one room. Tapping the first or second image posts an ItemDetailEvent for the room's
 * item at index 0 or 1, together with the room id. The event is posted only when the room has that
 * many items.
 */
package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.home.model.HomeItem2;

import app.eventbus.detail.ItemDetailEvent;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.DoubleRoomAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class Room2Section extends GridSectionBase {
    @Override
    public int getItemViewType() {
        return 29;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public BaseQuickAdapter<HomeRoom2, BaseViewHolder> createRoomAdapter() {
        // title is the label GridSectionBase.onCreateViewHolder set just before calling this
        // factory.
        DoubleRoomAdapter roomSectionAdapter = new DoubleRoomAdapter(R.layout.layout_section_room_2_item, title);
        // Only these two image ids report child clicks to the listener below.
        roomSectionAdapter.addChildClickViewIds(new int[]{R.id.iv_section_room_1, R.id.iv_section_room_2});
        roomSectionAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.listener.OnItemChildClickListener) (adapter, view, position) -> {
            HomeRoom2 homeRoom = (HomeRoom2) adapter.getItem(position);
            List<HomeItem2> itemList = homeRoom.getItemList();
            // The size checks turn a tap on an image with no matching item into no event. For
            // example, a room with one item ignores taps on the second image.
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

                default:
                    break;
            }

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
