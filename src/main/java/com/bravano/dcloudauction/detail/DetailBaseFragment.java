/*
 * Shows a bid item's auction countdown in up to two timer text views and keeps at most one Android
 * CountDownTimer per phase. setupTimer asks TimeUtil for a status code and picks a branch:
 * statuses 2 and 3 start a timer toward startTime, status 1 starts one toward endTime, and any
 * other status draws the ended text and calls onTimerClosed. The timers get the fragment and the
 * three times, and the static entry points at the bottom let them call back into updateTimerText
 * and setupTimer. releaseResources cancels both timers, and subclasses supply the text views and
 * the phase hooks.
 */
package com.bravano.dcloudauction.detail;

import android.os.CountDownTimer;
import android.widget.TextView;

import cn.touchv.auction.R;

import app.eventbus.AppConstants;
import app.base.BaseFragment;
import app.detail.ui.EndCountDownTimer;
import app.detail.ui.StartCountDownTimer;
import app.util.AppContext;
import app.util.Logger;
import app.util.TimeUtil;

import java.util.Date;

/**
 * 竞价详情
 */
public abstract class DetailBaseFragment extends BaseFragment {

    /**
     * Set by startCountdownToStart and startCountdownToEnd and reset to null by cancelTimers, so
     * null means no timer of that kind is running.
     */
    public CountDownTimer startTimer;
    public CountDownTimer endTimer;

    /**
     * Filled by the view binding from color resources: preColor is used for statuses 2 and 3,
     * startColor for status 1, and endColor for every other case.
     */
    public int preColor, startColor, endColor;

    @Override
    public void releaseResources() {
        // The parent cleanup runs first, and then both timers are cancelled so they stop ticking
        // against a released fragment.
        super.releaseResources();
        cancelTimers();
    }

    public final void cancelTimers() {
        // Each timer is cancelled and then set to null, so a second call does nothing.
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        if (endTimer != null) {
            endTimer.cancel();
            endTimer = null;
        }
    }

    /**
     * Either view may be null, and updateTimerText skips a null view instead of failing.
     */
    public abstract TextView getTvTimer();

    public abstract TextView getTvTimer2();

    // 设置定时器
    public void setupTimer(long preStartTime, long startTime, long endTime) {
        Logger.debug("设置定时器 pre:" + preStartTime + " start:" + startTime + " end:" + endTime + " ct:" + TimeUtil.getCurrentTime());
        // Clearing both timers first means that calling setupTimer again replaces the running
        // timer instead of adding a second one.
        cancelTimers();
        // The status code picks the branch. For example, a status of 3 starts a countdown to
        // startTime, and a status of 0 falls to default.
        int row = TimeUtil.getTimeStatus(preStartTime, startTime, endTime);
        switch (row) {
            case 2:
            case 3:
                // 开拍前 或开拍前快开拍
                startCountdownToStart(preStartTime, startTime, endTime);
                break;
            case 1:
                // 拍卖中
                startCountdownToEnd(preStartTime, startTime, endTime);
                break;
            default:
                Logger.debug("已结束");
                // Passing t = 0 makes updateTimerText show the end text in endColor whatever the
                // status, and onTimerClosed then lets the subclass react.
                updateTimerText(preStartTime, startTime, endTime, 0);
                onTimerClosed();
                break;
        }
    }

    // 倒计时开始
    public final void startCountdownToStart(long preStartTime, long startTime, long endTime) {
        // The time left until startTime, in milliseconds, is the timer's length, and the timer
        // ticks every 1000 ms.
        long millisInFuture = TimeUtil.getTimeRemaining(startTime);
        Logger.debug("距开始：" + millisInFuture);
        // CountDownTimer.start() returns the same timer, so the field holds the running instance
        // and cancelTimers can stop it.
        startTimer = new StartCountDownTimer(this, millisInFuture, 1000, preStartTime, startTime, endTime).start();
        // The subclass hook runs right after the timer starts, not when it finishes.
        onCountdownToStart();
    }

    public abstract void onCountdownToStart();

    // 倒计时结束
    public final void startCountdownToEnd(long preStartTime, long startTime, long endTime) {
        // The same as the start countdown, but measured to endTime and stored in endTimer.
        long millisInFuture = TimeUtil.getTimeRemaining(endTime);
        Logger.debug("距结束：" + millisInFuture);
        endTimer = new EndCountDownTimer(this, millisInFuture, 1000, preStartTime, startTime, endTime).start();
        onCountdownToEnd();
    }

    public abstract void onCountdownToEnd();

    /**
     * t is the remaining time in milliseconds. When it is 0 the text is forced to the ended state
     * without asking TimeUtil.
     */
    public final void updateTimerText(long preStartTime, long startTime, long endTime, long t) {
        TextView tvTimer = getTvTimer();
        TextView tvTimer2 = getTvTimer2();
        int timerStatus;
        if (t == 0) {
            // 倒计时已走完，按已结束显示
            timerStatus = 4;
        } else {
            timerStatus = TimeUtil.getTimeStatus(preStartTime, startTime, endTime);
        }
        switch (timerStatus) {
            // Status 3 shows the formatted start time in preColor and, unlike status 2, does not
            // call the hook.
            case 3: {
                String text = AppContext.getFormattedString(R.string.room_detail_time_pre, AppConstants.dateFormat.format(new Date(startTime)));
                if (tvTimer != null) {
                    tvTimer.setBackgroundColor(preColor);
                    tvTimer.setText(text);
                }
                if (tvTimer2 != null) {
                    tvTimer2.setBackgroundColor(preColor);
                    tvTimer2.setText(text);
                }
            }
            break;
            // The text is the same as for status 3, but onCountdownToStart is called again on
            // every update made while the status is 2.
            case 2: {
                String text = AppContext.getFormattedString(R.string.room_detail_time_pre, AppConstants.dateFormat.format(new Date(startTime)));
                if (tvTimer != null) {
                    tvTimer.setBackgroundColor(preColor);
                    tvTimer.setText(text);
                }
                if (tvTimer2 != null) {
                    tvTimer2.setBackgroundColor(preColor);
                    tvTimer2.setText(text);
                }
                onCountdownToStart();
            }
            break;
            // Reached when t is 0 or for any status other than 1, 2 or 3. Java matches case labels
            // no matter where default is written.
            default: {
                Logger.info("CLOSE ---------------- endTime");
                String text = AppContext.getFormattedString(R.string.room_detail_time_end, AppConstants.dateFormat.format(new Date(endTime)));
                if (tvTimer != null) {
                    tvTimer.setText(text);
                    tvTimer.setBackgroundColor(endColor);
                }
                if (tvTimer2 != null) {
                    tvTimer2.setBackgroundColor(endColor);
                    tvTimer2.setText(text);
                }
            }
            break;
            case 1: {
                // Only the bidding state shows a live countdown, formatted from the remaining t
                // with the start-time string resource.
                String countTimerText = TimeUtil.formatCountdown(t, R.string.room_detail_time_start);
                Logger.debug(countTimerText);
                if (tvTimer != null) {
                    tvTimer.setBackgroundColor(startColor);
                    tvTimer.setText(countTimerText);
                }
                if (tvTimer2 != null) {
                    tvTimer2.setBackgroundColor(startColor);
                    tvTimer2.setText(countTimerText);
                }
            }
            break;
        }
    }

    /**
     * Called from setupTimer's ended branch after the end text is drawn.
     */
    public abstract void onTimerClosed();

    // Entry points for the countdown timers in app.detail.ui

    public static void updateTimerText(DetailBaseFragment fragment, long preStartTime, long startTime, long endTime, long t) {
        // This only forwards to the instance method, so the timers outside the class take the same
        // path as a direct call.
        fragment.updateTimerText(preStartTime, startTime, endTime, t);
    }

    public static void setupTimer(DetailBaseFragment fragment, long preStartTime, long startTime, long endTime) {
        // Calling this again from a timer re-reads the status and starts the timer for the next
        // phase, cancelling both old timers first.
        fragment.setupTimer(preStartTime, startTime, endTime);
    }
}
