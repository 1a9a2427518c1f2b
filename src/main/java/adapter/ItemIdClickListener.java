/*
 * On click, posts an ItemIdEvent to the default EventBus; the event carries only the bean's item
 * id, so subscribers get the id rather than the whole bean.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.ItemIdEvent;
import org.greenrobot.eventbus.EventBus;

public class ItemIdClickListener implements View.OnClickListener {
    public final PPIAuctionGoodDetailBean item;
    public ItemIdClickListener(AuctionGoodAdapter2 auctionGoodAdapter,PPIAuctionGoodDetailBean item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ItemIdEvent(item.getItem_id()));
    }
}
