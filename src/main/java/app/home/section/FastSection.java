/*
 * Two-column grid section for view type 26 whose cells are rooms bound by SectionFastAdapter. Its
 * horizontal padding comes from the section_fast_rv_padding dimension. It supplies only a room
 * adapter; its item factory returns null.
 */
package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.SectionFastAdapter;
import app.util.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FastSection extends GridSectionBase {
    @Override
    public int getItemViewType() {
        return 26;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public BaseQuickAdapter<HomeRoom2, BaseViewHolder> createRoomAdapter() {
        return new SectionFastAdapter(R.layout.layout_section_fast);
    }

    @Override
    public BaseQuickAdapter<HomeItem2, BaseViewHolder> createItemAdapter() {
        return null;
    }

    @Override
    public float getRvPadding() {
        return AppContext.getDimensionPixelSize2(R.dimen.section_fast_rv_padding);
    }
}
