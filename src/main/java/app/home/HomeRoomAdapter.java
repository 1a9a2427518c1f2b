/*
 * Binds room cards in a home section. Each row loads a cover image whose URL is built from the
 * section given to setSection and the room's section cover, and it shows the room's section name.
 * The end-time and flag view ids are reported to the timer superclass.
 */
package app.home;

import android.widget.ImageView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.ImageLoader;
import app.image.AppInfo;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import f.m.a.n.home.adapter.RoomTimerAdapter;

public class HomeRoomAdapter extends RoomTimerAdapter {

    /**
     * Must be set through setSection before rows are bound, because every convert reads it to
     * build the image URL.
     */
    public HomeSection2 homeSection;

    public void setSection(HomeSection2 section) {
        this.homeSection = section;
    }

    public HomeRoomAdapter(int layoutId) {
        super(layoutId, HomeRoomAdapter.class.getSimpleName());

    }

    @Override
    public void convert(BaseViewHolder holder, HomeRoom2 item) {

        ImageView readImg = holder.getView(R.id.iv_list_room);//获取ImageView
        ImageLoader.loaderFor(readImg).load(AppInfo.buildHomeSectionImageUrl(homeSection, item.getSectionCover()),readImg);

        // The name comes from getSafeSectionName on the room and is set as the card title.
        String roomSectionNameStr = item.getSafeSectionName();
        holder.setText(R.id.tv_list_room, roomSectionNameStr);
    }


    @Override
    public int getTimerViewId() {
        return 0;
    }

    @Override
    public int getEndTimeViewId() {
        return R.id.tv_list_room_end;
    }

    @Override
    public int getFlagViewId() {
        return R.id.iv_list_room_flag;
    }
}
