/*
 * Sends a plain AuctionRuleEvent on the default EventBus. The tap does nothing unless a subscriber
 * is registered at the moment it is posted.
 */
package app.util;

import android.view.View;

import app.event.AuctionRuleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * "See the rules" in the margin dialog: the screen behind it opens the auction rules page
 * (BaseActivity.showWebAuctionRule).
 */
public class MarginRuleClickListener implements View.OnClickListener {

    public MarginRuleClickListener() {
    }

    @Override
    public void onClick(View v) {
        // The event is not sticky, so a subscriber registered later never sees this tap.
        EventBus.getDefault().post(new AuctionRuleEvent());
    }
}
