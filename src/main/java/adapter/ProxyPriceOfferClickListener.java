/*
 * On click, posts DialogData with code 2 and the row's bean, the same event OfferClickListener
 * sends; AuctionGoodAdapter binds it to the proxy-price button of a 1004 row.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.DialogData;
import org.greenrobot.eventbus.EventBus;

public class ProxyPriceOfferClickListener implements View.OnClickListener {
    public final PPIAuctionGoodDetailBean item;
    public ProxyPriceOfferClickListener(AuctionGoodAdapter auctionGoodAdapter,PPIAuctionGoodDetailBean item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new DialogData(2, item));
    }
}
