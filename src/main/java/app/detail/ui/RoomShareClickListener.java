package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.RoomDetailFragment;
import com.bravano.dcloudauction.detail.RoomDetailFragment_ViewBinding;

import d.a.b_2;

/**
 * Click handler holding the room detail fragment; each click calls onShareClick on it directly.
 */
public class RoomShareClickListener extends b_2
{
    public final RoomDetailFragment fragment;

    public RoomShareClickListener(RoomDetailFragment_ViewBinding binding, RoomDetailFragment target)
    {
        fragment = target;
    }

    @Override
    public void a(View view) {
        fragment.onShareClick();
    }
}
