/*
 * Binds a HomeRoom2 row of a home section: the section cover image and an optional title, with
 * per-row countdown behaviour inherited from RoomTimerAdapter as view type 1. The section field
 * must be set through setSection before rows bind, because the cover URL is built from it.
 * Subclasses call convert first and then bindRoomImage once per thumbnail slot, which shows the
 * cover of the room's item at that index or hides the slot.
 */
package f.m.a.n.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.touchv.auction.R;

import app.image.AppInfo;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.ImageLoader;

import java.util.List;

public abstract class BaseRoomAdapter extends RoomTimerAdapter {

    public HomeSection2 section;

    public void setSection(HomeSection2 section) {
        this.section = section;
    }

    public BaseRoomAdapter(int layoutId, String identify) {
        super(layoutId, identify);
    }

    @Override
    public int getTimerViewId() {
        // Returns 0 for the countdown text view, so only the end-time and flag views below have
        // real layout ids for this layout.
        return 0;
    }

    @Override
    public int getEndTimeViewId() {
        return R.id.tv_section_room_end;
    }

    @Override
    public int getFlagViewId() {
        return R.id.iv_section_room_flag;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRoom2 item) {
        ImageView imageView = helper.getView(R.id.iv_section_room);
        ImageLoader.loaderFor(imageView)
                .load(AppInfo.buildHomeSectionImageUrl(section, item.getSectionCover()), imageView);

        String sectionTitle = item.getSafeSectionName();
        // A null or empty name hides the title with setGone so it takes no space; otherwise the
        // title is shown and filled in.
        if (TextUtils.isEmpty(sectionTitle)) {
            helper.setGone(R.id.tv_section_room_title, true);
        } else {
            helper.setGone(R.id.tv_section_room_title, false);
            helper.setText(R.id.tv_section_room_title, sectionTitle);
        }
    }

    /**
     * Shows the cover of the item at index position of the room's item list, passing "/t3." to
     * getCoverUrl. A null list, or a list with position or fewer entries, hides the view. Example:
     * with two items, position 1 shows the second item and position 2 hides its slot.
     */
    public void bindRoomImage(BaseViewHolder helper, HomeRoom2 item, int imageViewId, int position) {
        List<HomeItem2> temp = item.getItemList();
        if (temp != null) {
            if (temp.size() > position) {
                ImageView imageView = helper.getView(imageViewId);
                HomeItem2 itemChild = temp.get(position);
                ImageLoader.loaderFor(imageView)
                        .load(itemChild.getCoverUrl("/t3."), imageView);
                helper.setVisible(imageViewId, true);
            } else {
                helper.setVisible(imageViewId, false);
            }
        } else {
            helper.setVisible(imageViewId, false);
        }

    }
}
