/*
 * Debounced Butter Knife listener that forwards each accepted click to the room fragment's
 * onShareClick. A click landing before the base class re-enables is discarded; the binding
 * argument is not stored.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.RoomDetailFragment;
import com.bravano.dcloudauction.detail.RoomDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RoomShareClickListener extends DebouncingOnClickListener
{
    public final RoomDetailFragment fragment;

    public RoomShareClickListener(RoomDetailFragment_ViewBinding binding, RoomDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onShareClick();
    }
}
