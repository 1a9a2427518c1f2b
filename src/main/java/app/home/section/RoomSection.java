/*
 * One-column section for view type 27 that shows each room through SingleRoomAdapter, with no grid
 * padding. The adapter receives the label GridSectionBase sets in title just before this factory
 * runs.
 */
package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.SingleRoomAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RoomSection extends GridSectionBase {
    @Override
    public int getItemViewType() {
        return 27;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public BaseQuickAdapter<HomeRoom2, BaseViewHolder> createRoomAdapter() {
        return new SingleRoomAdapter(R.layout.layout_section_room, title);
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
