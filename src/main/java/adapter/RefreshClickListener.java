package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.DestroyAuctionPollingEvent;
import app.event.ItemIdEvent;

import k.a.a.d_2;

/**
 * 发送商品 id 与批次号事件
 */
public class RefreshClickListener implements View.OnClickListener {
    public final PPIAuctionGoodDetailBean detail;

    public RefreshClickListener(AuctionGoodAdapter owner, PPIAuctionGoodDetailBean item) {
        this.detail = item;
    }

    @Override
    public void onClick(View v) {
        // Three values go out in this order: the polling stop, then the item id, then the bare
        // batch number.
        d_2.b().a(new DestroyAuctionPollingEvent());
        d_2.b().a(new ItemIdEvent(detail.getItem_id()));
        d_2.b().a(detail.getBatch_number());
    }
}
