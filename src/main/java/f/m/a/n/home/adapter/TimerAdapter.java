/*
 * Adapter base that runs one countdown per visible row and keeps that row's auction status views
 * in step with it. When a holder attaches, any old timer for it is cancelled and the status is
 * computed. If the status needs a timer, a RoomCountDownTimer is started and stored in timerMap
 * under the holder's hash code, and detach cancels it again. Each tick and the finish call back
 * into updateTimer and onTimerFinished, and both go through updateRoomStatus. Subclasses supply
 * the room, the start and end times of an item, and the view ids.
 */
package f.m.a.n.home.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.touchv.auction.R;

import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.TimeUtil;
import app.util.Logger;

public abstract class TimerAdapter<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder> {

    public boolean isTimerEnabled;
    public final String identify;

    /**
     * Live timers keyed by holderCode; a holder has at most one entry, because attach cancels the
     * previous one before it adds another.
     */
    public SparseArray<CountDownTimer> timerMap;
    /**
     * A value of 1 marks rows that show countdown text (see isTimerView); the value is also passed
     * to formatRoomTime.
     */
    public final int viewType;
    /**
     * When false, attach starts no timers and updateRoomStatus leaves the end-time and flag views
     * untouched.
     */
    public boolean hasTimerViews;

    public TimerAdapter(int layoutId, String identify, int viewType, boolean hasTimerViews) {
        super(layoutId);
        this.identify = identify;
        timerMap = new SparseArray<>();
        this.viewType = viewType;
        this.hasTimerViews = hasTimerViews;
    }

    public final boolean isTimerView() {
        return viewType == 1;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        int position = holder.getAdapterPosition();
        // A holder without a position cannot look up its item, so nothing is started.
        if (position == -1) return;

        if (!hasTimerViews) return;

        final String timerIdentity = position + " - " + identify;
        final int holderCode = holderCode(holder);

        Logger.log("  Attach child <<< " + timerIdentity + " holder hash code " + holderCode);

        // A recycled holder may still own a timer from its previous row, and cancelling it first
        // keeps one timer per holder.
        cancelTimer(holderCode);

        final HomeRoom2 room = getRoom(holder);

        final View timerView = holder.findView(getTimerViewId());

        if (room != null) {
            int status = updateRoomStatus(room, holder);

            //start timer
            if (TimeUtil.needsTimer(status)) {
                // The countdown runs to getEndTime of this row's item, which can differ from the
                // room's own end time that is logged next to it.
                long endTime = getEndTime(getItem(position));
                Logger.log("添加倒计时 实际时间（最后一件商品）：" + endTime + " roomEndTime（第一件商品）：" + room.getEndTimeMillis() + " " + room.getDisplayName());
                // getMillisUntil turns the absolute end time into remaining milliseconds, and the
                // timer ticks once per second. Example: an end time 90 s away gives roughly one
                // tick a second for 90 s, then onFinish.
                CountDownTimer timer = new RoomCountDownTimer(this, TimeUtil.getMillisUntil(endTime), 1000L, holder).start();

                timerMap.put(holderCode, timer);

                // Only view type 1 toggles the timer view; other view types leave it as the layout
                // sets it.
                if (isTimerView() && timerView != null) {
                    timerView.setVisibility(View.VISIBLE);
                }
            } else {
                if (isTimerView() && timerView != null) {
                    timerView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 倒数计时
     * 更新倒数时间
     */
    public final void updateTimer(long millisUntilFinished, BaseViewHolder holder) {
        // Each tick recomputes the status, so the flag and end-time views change as the auction
        // moves on. The countdown text shows only for view type 1 while isCountingDown holds for
        // the status and the item's start time; otherwise it is made invisible.
        int position = holder.getAdapterPosition();
        if (position != -1) {
            final T item = getItem(position);
            final HomeRoom2 room = getRoom(holder);
            if (room != null) {
                int status = updateRoomStatus(room, holder);

                TextView timer = (TextView) holder.findView(getTimerViewId());
                if (timer != null) {
                    if (isTimerView() && TimeUtil.isCountingDown(status, getStartTime(item))) {
                        timer.setText(TimeUtil.formatCountdown(millisUntilFinished, R.string.room_timer_str));
                        timer.setVisibility(View.VISIBLE);
                    } else {
                        timer.setVisibility(View.INVISIBLE);
                    }

                }
            }
        }
    }

    /**
     * 倒数计时
     * 结束
     */
    public final void onTimerFinished(BaseViewHolder holder) {
        // On finish, the timer view is hidden for view type 1, the status views get one last
        // refresh, and the finished timer is removed from timerMap.
        View timerView = holder.findView(getTimerViewId());
        if (isTimerView() && timerView != null) {
            timerView.setVisibility(View.GONE);
        }

        //更新RoomStatus
        final HomeRoom2 room = getRoom(holder);
        if (room != null) {
            updateRoomStatus(room, holder);
        }

        cancelTimer(holderCode(holder));
    }

    /**
     * 设置房间的状态
     */
    public final int updateRoomStatus(HomeRoom2 room, BaseViewHolder holder) {
        // Returns 4 as the fallback status when the holder has no position or when any step in the
        // try block throws.
        int position = holder.getAdapterPosition();
        if (position == -1) return 4;
        int status;
        try {
            final T item = getItem(position);
            //判断时间，更新拍卖状态
            long endTimeMs = getEndTime(item);
            // The status comes from the room's pre-start and start times together with this row's
            // end time from getEndTime.
            status = TimeUtil.getAuctionStatus(room.getPreStartTimeMillis(), room.getStartTimeMillis(), endTimeMs);
            //refresh timer layout
            if (hasTimerViews) {
                TextView timeView = (TextView) holder.findView(getEndTimeViewId());

                if (timeView != null) {
                    String time;
                    long startTime = getStartTime(item);
                    // The last time value here is getStartTime of the item; for RoomTimerAdapter
                    // that is the room's end time rather than its delayed end.
                    time = TimeUtil.formatRoomTime(room.getPreStartTimeMillis(), room.getStartTimeMillis(), startTime, this.viewType);
                    timeView.setText(time);
                }

                ImageView logoView = (ImageView) holder.findView(getFlagViewId());
                if (logoView != null) {
                    int id = TimeUtil.getAuctionFlagResId(status);
                    logoView.setImageResource(id);
                }
            }

            return status;
        } catch (Exception e) {
            return 4;
        }

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The holder's timer is cancelled only while the holder still has a position, so
        // off-screen rows stop ticking.
        int position = holder.getAdapterPosition();
        if (position != -1) {
            final String timerIdentity = position + " - " + identify;
            final int holderCode = holderCode(holder);
            Logger.log("  Detach child >>> " + timerIdentity + " holder hash code " + holderCode);
            Logger.log("移除 timer " + timerIdentity);
            cancelTimer(holderCode);
        }
    }

    /**
     * Holder identity, not position, keys timerMap, so a timer follows the holder object through
     * recycling until it is cancelled.
     */
    public final int holderCode(BaseViewHolder holder) {
        return holder.hashCode();
    }

    /**
     * With no stored timer for the key, nothing is cancelled and the remove does nothing.
     */
    public final void cancelTimer(int holderCode) {
        CountDownTimer timer = timerMap.get(holderCode);
        if (timer != null) timer.cancel();
        timerMap.remove(holderCode);
    }

    public void cancelAllTimers() {
        if (timerMap != null) {
            final int size = timerMap.size();
            // The map is cleared only after the loop, so keyAt(i) stays valid for every index
            // while iterating.
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = timerMap.get(timerMap.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
            timerMap.clear();
        }
    }

    /**
     * Item time used for the end-time text and for the isCountingDown check.
     */
    public abstract long getStartTime(T item);

    /**
     * Absolute time that the status and the countdown length are computed against.
     */
    public abstract long getEndTime(T item);

    /**
     * Room whose times drive the status; returning null skips all status and timer work for that
     * holder.
     */
    public abstract HomeRoom2 getRoom(BaseViewHolder holder);

    public abstract int getEndTimeViewId();

    public abstract int getFlagViewId();

    public abstract int getTimerViewId();
}
