/*
 * Drives the detail fragment's timer text toward a start moment. On every tick it passes its
 * stored start, end and server times to DetailBaseFragment.updateTimerText. When it runs out, it
 * draws no zero state. Instead it hands the same times back to DetailBaseFragment.setupTimer, then
 * posts AuctionListStubTwo and LoginEvent on the default EventBus.
 */
package app.detail.ui;

import android.os.CountDownTimer;

import com.bravano.dcloudauction.detail.DetailBaseFragment;

import app.util.Logger;
import app.auction.listing.stub.AuctionListStubTwo;
import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public class StartCountDownTimer extends CountDownTimer
{
    public final DetailBaseFragment fragment;
    public final long startTime;
    public final long endTime;
    public final long serverTime;

    public StartCountDownTimer(DetailBaseFragment f, long min, long countDownInterval, long s, long e, long serverTime) {
        super(min, countDownInterval);
        fragment = f;
        startTime = s;
        endTime = e;
        this.serverTime = serverTime;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        Logger.debug("startTimer onTick" + this);
        DetailBaseFragment.updateTimerText(fragment, startTime, endTime, serverTime, millisUntilFinished);
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        Logger.debug("startTimer onFinish");
        // Unlike the end timer, this finish path never calls onTimerClosed; setupTimer receives
        // the unchanged start, end and server times.
        DetailBaseFragment.setupTimer(fragment, startTime, endTime, serverTime);
        EventBus.getDefault().post(new AuctionListStubTwo());
        EventBus.getDefault().post(new LoginEvent());
    }
}
