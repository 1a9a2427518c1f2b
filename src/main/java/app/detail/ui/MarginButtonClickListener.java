/*
 * Sends clicks straight to the fragment's onMarginBtnClick; unlike the ButterKnife-based listeners
 * here, nothing filters repeated taps.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

public class MarginButtonClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public MarginButtonClickListener(ItemDetailFragment itemDetailFragment) {
        fragment = itemDetailFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onMarginBtnClick();
    }
}
