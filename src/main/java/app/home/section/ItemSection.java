/*
 * Two-column grid section for view type 30 that binds items with HomeItemAdapter and pads the grid
 * by section_fast_rv_padding. Its room factory returns null. On GridSectionBase's special-type
 * path, only a HomeItemAdapter passes the bind check.
 */
package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.HomeItemAdapter;
import app.util.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemSection extends GridSectionBase {
    @Override
    public int getItemViewType() {
        return 30;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public BaseQuickAdapter<HomeRoom2, BaseViewHolder> createRoomAdapter() {
        return null;
    }

    @Override
    public BaseQuickAdapter<HomeItem2, BaseViewHolder> createItemAdapter() {
        return new HomeItemAdapter(R.layout.layout_section_item);
    }

    @Override
    public float getRvPadding() {
        return AppContext.getDimensionPixelSize2(R.dimen.section_fast_rv_padding);
    }
}
