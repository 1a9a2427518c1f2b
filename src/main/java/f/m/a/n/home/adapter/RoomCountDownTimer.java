/*
 * Countdown bound to one view holder. Each tick forwards the remaining milliseconds to the owning
 * TimerAdapter's updateTimer, and finishing calls onTimerFinished, which refreshes the status and
 * removes the timer. The adapter creates it with a one-second interval and stores it under the
 * holder's hash code.
 */
package f.m.a.n.home.adapter;

import android.os.CountDownTimer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RoomCountDownTimer extends CountDownTimer {

    public final TimerAdapter  parent;
    public final BaseViewHolder holder;

    public RoomCountDownTimer(TimerAdapter parent, final long millisInFuture, final long countDownInterval, BaseViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        parent.updateTimer(millisUntilFinished, holder);
    }

    @Override
    public void onFinish() {
        parent.onTimerFinished(holder);
    }
}
