/*
 * Room row with no thumbnails: convert only delegates to BaseRoomAdapter, which binds the section
 * cover and the optional title.
 */
package f.m.a.n.home.adapter;

import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SingleRoomAdapter extends BaseRoomAdapter {

    public SingleRoomAdapter(int layoutId, String identify) {
        super(layoutId, identify);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRoom2 item) {
        super.convert(helper, item);


    }

}
