/*
 * Section adapter that shows only a large cover image per room, built from the section and the
 * room's section cover. It has no end-time text, and its setSection override does the same
 * assignment as the base.
 */
package f.m.a.n.home.adapter;

import android.widget.ImageView;

import cn.touchv.auction.R;

import app.image.AppInfo;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.ImageLoader;

/**
 * 不带结束时间
 */
public class SectionBigAdapter extends HomeSectionAdapter {

    public SectionBigAdapter(int layoutId) {
        super(layoutId);

    }

    @Override
    public void setSection(HomeSection2 section) {
        this.section = section;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRoom2 item) {
        ImageView imageView = helper.getView(R.id.iv_section_big);
        ImageLoader.loaderFor(imageView)
                .load(AppInfo.buildHomeSectionImageUrl(section, item.getSectionCover()), imageView);
    }
}
