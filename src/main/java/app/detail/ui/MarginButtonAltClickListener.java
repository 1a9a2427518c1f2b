/*
 * Sends clicks on this view to the fragment's onMarginBtnClick, the same target as
 * MarginButtonClickListener; as a plain View.OnClickListener it applies no debouncing.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

public class MarginButtonAltClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public MarginButtonAltClickListener(ItemDetailFragment itemDetailFragment) {
        fragment = itemDetailFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onMarginBtnClick();
    }
}
