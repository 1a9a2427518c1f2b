/*
 * Room row with four thumbnails: after the base cover and title binding, slots 1 to 4 show the
 * room's items at indices 0 to 3, and each slot is hidden when that item is absent.
 */
package f.m.a.n.home.adapter;

import cn.touchv.auction.R;

import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QuadRoomAdapter extends BaseRoomAdapter {

    public QuadRoomAdapter(int layoutId, String identify) {
        super(layoutId, identify);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRoom2 item) {
        super.convert(helper, item);
        bindRoomImage(helper, item, R.id.iv_section_room_1, 0);
        bindRoomImage(helper, item, R.id.iv_section_room_2, 1);
        bindRoomImage(helper, item, R.id.iv_section_room_3, 2);
        bindRoomImage(helper, item, R.id.iv_section_room_4, 3);
    }
}
