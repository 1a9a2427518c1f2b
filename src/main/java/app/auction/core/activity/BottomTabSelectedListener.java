/*
 * Bridges the bottom bar's selection callback to DcloudAuctionActivity: a newly picked index goes
 * straight to showTab, and the previous index is not used.
 */
package app.auction.core.activity;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;

import app.dialog.listener.OnItemSelectedListener;

/**
 * Shows the page of the tab the user picked in the bottom bar.
 */
public class BottomTabSelectedListener implements OnItemSelectedListener {
    public final DcloudAuctionActivity activity;

    public BottomTabSelectedListener(DcloudAuctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, int old) {
        activity.showTab(index);
    }

    /**
     * Tapping the tab already shown does nothing, so showTab is not run again.
     */
    @Override
    public void onItemReselected(int index) {
    }
}
