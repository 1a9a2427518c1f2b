package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.DialogData;
import k.a.a.d_2;

/**
 * Posts the same type 2 DialogData as OfferClickListener, so both buttons lead to the same
 * handling.
 */
public class ProxyPriceOfferClickListener implements View.OnClickListener {
    public final PPIAuctionGoodDetailBean item;
    public ProxyPriceOfferClickListener(AuctionGoodAdapter auctionGoodAdapter,PPIAuctionGoodDetailBean item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        d_2.b().a(new DialogData(2, item));
    }
}
