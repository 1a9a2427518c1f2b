/*
 * Base for item lists shown inside one parent room. It registers as view type 2 with timer views
 * optional, uses each item's end time as both its start and end time, and answers every holder's
 * room lookup with the fixed parentRoom.
 */
package f.m.a.n.home.adapter;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class ChildRoomTimerAdapter extends TimerAdapter<HomeItem2> {

    public final HomeRoom2 parentRoom;

    public ChildRoomTimerAdapter(int layoutId, String identify, HomeRoom2 parentRoom, boolean hasTimerViews) {
        super(layoutId, identify, 2, hasTimerViews);
        this.parentRoom = parentRoom;
    }

    @Override
    public long getStartTime(HomeItem2 item) {
        return item.getEndTimeMillis();
    }

    @Override
    public long getEndTime(HomeItem2 item) {
        return item.getEndTimeMillis();
    }

    @Override
    public HomeRoom2 getRoom(BaseViewHolder holder) {
        return parentRoom;
    }
}
