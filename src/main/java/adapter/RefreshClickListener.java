/*
 * Posts three events in order on click: a DestroyAuctionPollingEvent, an ItemIdEvent with the
 * bean's item id, and the bean's batch number as a bare object. The batch number reaches
 * subscribers registered for that value's type.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.DestroyAuctionPollingEvent;
import app.event.ItemIdEvent;

import org.greenrobot.eventbus.EventBus;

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
        EventBus.getDefault().post(new DestroyAuctionPollingEvent());
        EventBus.getDefault().post(new ItemIdEvent(detail.getItem_id()));
        EventBus.getDefault().post(detail.getBatch_number());
    }
}
