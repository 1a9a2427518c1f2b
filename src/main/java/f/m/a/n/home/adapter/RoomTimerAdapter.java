/*
 * Timer adapter whose rows are the rooms themselves: view type 1 with timer views on, taking the
 * start time from the room's end time and the end time from its delayed end time.
 */
package f.m.a.n.home.adapter;

import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class RoomTimerAdapter extends TimerAdapter<HomeRoom2> {
    public RoomTimerAdapter(int layoutId, String identify) {
        super(layoutId, identify, 1, true);
    }


    @Override
    public long getStartTime(HomeRoom2 item) {
        return item.getEndTimeMillis();
    }

    @Override
    public long getEndTime(HomeRoom2 item) {
        return item.getDelayedEndMillis();
    }

    @Override
    public HomeRoom2 getRoom(BaseViewHolder holder) {
        // -1 means the holder is not bound to a position, so null is returned and callers skip
        // status work.
        int position = holder.getAdapterPosition();
        if (position != -1) {
            return getItem(position);
        }
        return null;
    }
}
