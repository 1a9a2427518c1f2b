/*
 * Mirror of PersonalCheckListener: checking the soft box unchecks the personal one.
 */
package app.auction;

import android.widget.CompoundButton;

import com.bravano.dcloudauction.fragment.AuctionOrderPayDetailFragment;

public class SoftCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AuctionOrderPayDetailFragment fragment;

    public SoftCheckListener(AuctionOrderPayDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking has no effect, so neither box is forced back on.
        if (isChecked) {
            fragment.checkPersonal.setChecked(false);
        }
    }
}
