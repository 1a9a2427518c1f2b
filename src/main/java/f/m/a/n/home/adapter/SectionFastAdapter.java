/*
 * Section adapter binding a single cover image per room into iv_section_fast, with the URL built
 * from the current section and the room's section cover, so section must be set before rows bind.
 */
package f.m.a.n.home.adapter;

import android.widget.ImageView;

import cn.touchv.auction.R;

import app.image.AppInfo;
import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.ImageLoader;

public class SectionFastAdapter extends HomeSectionAdapter {

    public SectionFastAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRoom2 item) {
        ImageView imageView = helper.getView(R.id.iv_section_fast);
        ImageLoader.loaderFor(imageView)
                .load(AppInfo.buildHomeSectionImageUrl(section, item.getSectionCover()), imageView);
    }

}
