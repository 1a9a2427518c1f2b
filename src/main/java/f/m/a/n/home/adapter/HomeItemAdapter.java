/*
 * Binds HomeItem2 rows of one room: cover image, display name and an estimated-price line, plus
 * the flag image that TimerAdapter refreshes for view type 2. The room used for auction status
 * comes from setRoom, so it must be set before rows attach; while it is null, attach does no
 * status or timer work.
 */
package f.m.a.n.home.adapter;

import android.widget.ImageView;

import cn.touchv.auction.R;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.AppContext;
import app.util.ImageLoader;

public class HomeItemAdapter extends TimerAdapter<HomeItem2> {

    public HomeRoom2 room;

    public HomeItemAdapter(int layoutId) {
        // The simple class name serves as the identify tag in timer logs. View type 2 makes
        // isTimerView false, so countdown text is never shown for these rows.
        super(layoutId, HomeItemAdapter.class.getSimpleName(), 2, true);
    }

    @Override
    public int getTimerViewId() {
        // Returns 0 for both text view ids; the flag view is the one view id this layout supplies.
        return 0;
    }

    @Override
    public int getEndTimeViewId() {
        return 0;
    }

    @Override
    public long getStartTime(HomeItem2 item) {
        return item.getEndTimeMillis();
    }

    @Override
    public long getEndTime(HomeItem2 item) {
        return item.getEndTimeMillis();
    }

    @Override
    public int getFlagViewId() {
        return R.id.iv_section_item_flag;
    }

    @Override
    public HomeRoom2 getRoom(BaseViewHolder holder) {
        return room;
    }

    public void setRoom(HomeRoom2 room) {
        this.room = room;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItem2 item) {
        ImageView imageView = helper.getView(R.id.iv_section_item);
        ImageLoader.loaderFor(imageView)
                .load(item.getCoverUrl("/t3."), imageView);

        helper.setText(R.id.tv_section_item_title, item.getDisplayName());

        // The low and high prices are merged into one range string, which is then inserted into
        // the item_est_price string resource.
        String price = HomeItem2.formatPriceRange(item.getPriceLow(), item.getPriceHigh());
        String txtEstPrice = AppContext.getFormattedString(R.string.item_est_price, price);
        helper.setText(R.id.tv_section_item_est_price, txtEstPrice);

    }
}
