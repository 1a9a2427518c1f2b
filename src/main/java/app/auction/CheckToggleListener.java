/*
 * Flips the given checkbox each time the view it is attached to is clicked; the fragment passed to
 * the constructor is not kept.
 */
package app.auction;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

public class CheckToggleListener implements View.OnClickListener {

    public final AppCompatCheckBox checkBox;

    public CheckToggleListener(AuctionGoodFragment fragment, AppCompatCheckBox checkBox){
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }

}
