/*
 * Section adapter for large room cards with a cover, an optional title and an optional time line.
 * The time line appears only when the room's section click type is 1, and it is formatted from the
 * room's pre-start, start and end times. Any other click type hides it, and nothing in this class
 * refreshes the text after binding.
 */
package f.m.a.n.home.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.touchv.auction.R;

import app.image.AppInfo;
import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.TimeUtil;
import app.util.ImageLoader;

/**
 * 带结束时间
 */
public class SectionBigRoomAdapter extends HomeSectionAdapter {
    public SectionBigRoomAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRoom2 item) {
        ImageView imageView = helper.getView(R.id.iv_section_big_2);
        ImageLoader.loaderFor(imageView)
                .load(AppInfo.buildHomeSectionImageUrl(section, item.getSectionCover()), imageView);
        Log.i("IMG", "convert==: "+item.getSectionCover());

        String sectionTitle = item.getSafeSectionName();
        // A null or empty section name hides the title with setGone so it takes no space.
        if (TextUtils.isEmpty(sectionTitle)) {
            helper.setGone(R.id.tv_section_big_2_title, true);
        } else {
            helper.setGone(R.id.tv_section_big_2_title, false);
            helper.setText(R.id.tv_section_big_2_title, sectionTitle);
        }

        int status = item.getSectionClickType();
        //update room end time
        switch (status) {
            case 1: {
                // The trailing 1 goes to formatRoomTime as the view type, the same way
                // TimerAdapter passes its own viewType.
                helper.setText(R.id.tv_section_big_2_time, TimeUtil.formatRoomTime(item.getPreStartTimeMillis(), item.getStartTimeMillis(), item.getEndTimeMillis(),1));
                helper.setGone(R.id.tv_section_big_2_time, false);
            }
            break;
            // Any click type other than 1, for example 0 or 2, hides the time view.
            default: {
                helper.setGone(R.id.tv_section_big_2_time, true);
            }
        }
    }
}
