/*
 * Banner section for view type 25, which BannerSection shows without an indicator;
 * SectionBigRoomAdapter binds each page.
 */
package app.home.section;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.to.aboomy.pager2banner.Banner;

import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import f.m.a.n.home.adapter.SectionBigRoomAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BigBanner2Section extends BannerSection {
    @Override
    public int getItemViewType() {
        return 25;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_section_big2_container;
    }

    @Override
    public BaseQuickAdapter<HomeRoom2, BaseViewHolder> createChildAdapter() {
        return new SectionBigRoomAdapter(R.layout.layout_section_big2);
    }

    @Override
    public int getBannerId() {
        return R.id.banner_big;
    }

    /**
     * View type 25 skips the indicator branch in BannerSection, so that class does not use this
     * margin when it builds the holder.
     */
    @Override
    public int getBottomMargin() {
        return 94;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSection2 item) {
        Banner banner = helper.getView(R.id.banner_big);
        // The cast holds because BannerSection installed the adapter from createChildAdapter on
        // this banner.
        SectionBigRoomAdapter adapter = (SectionBigRoomAdapter) banner.getAdapter();

        // The section is set before the new room list so that pages bound by the data refresh can
        // read it.
        adapter.setSection(item);
        adapter.setNewInstance(item.getRooms());
    }
}
