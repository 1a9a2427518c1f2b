/*
 * On click, posts DialogData with code 1 and the row's bean to the default EventBus;
 * AuctionGoodAdapter binds it to the payment button of a 1004 row.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.DialogData;
import org.greenrobot.eventbus.EventBus;

public class PayNowClickListener implements View.OnClickListener {

    public final PPIAuctionGoodDetailBean item;
    public PayNowClickListener(AuctionGoodAdapter auctionGoodAdapter, PPIAuctionGoodDetailBean item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new DialogData(1, item));
    }
}
