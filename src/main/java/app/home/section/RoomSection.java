package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.SingleRoomAdapter;
import f.e.a.a.a.g_2;

/**
 * One column, one room per row; at most lineCount rooms are shown.
 */
public class RoomSection extends GridSectionBase {
    @Override
    public int d() {
        return 27;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public g_2<HomeRoom2, BaseViewHolder> createRoomAdapter() {
        // title was already set by GridSectionBase before this is called.
        return new SingleRoomAdapter(R.layout.layout_section_room, title);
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
