/*
 * Debounced Butter Knife listener that sends each accepted click to the room fragment's
 * onRangeRecClick. Clicks that arrive before the base class re-enables are swallowed; only the
 * fragment is kept.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.RoomDetailFragment;
import com.bravano.dcloudauction.detail.RoomDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RoomRangeRecClickListener extends DebouncingOnClickListener
{
    public final RoomDetailFragment fragment;

    public RoomRangeRecClickListener(RoomDetailFragment_ViewBinding binding, RoomDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onRangeRecClick();
    }
}
