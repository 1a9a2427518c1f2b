/*
 * Writes two info log lines on click, the second showing the current
 * DcloudAuctionActivity.batchNumber. It then posts an ItemKey event built from the detail bean's
 * room id, batch number and item id, in that order.
 */
package adapter;

import android.util.Log;
import android.view.View;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.ItemKey;

import org.greenrobot.eventbus.EventBus;

public class LogClickListener implements View.OnClickListener {
    public final PPIAuctionGoodDetailBean detail;

    public LogClickListener(AuctionGoodAdapter owner, PPIAuctionGoodDetailBean item) {
        this.detail = item;
    }

    @Override
    public void onClick(View v) {
        Log.i("mk.Lin", " bnum 又被赋值啦~~  ");
        Log.i("mk.Lin", "onClick: "+ DcloudAuctionActivity.batchNumber);
        EventBus.getDefault().post(new ItemKey(detail.getRoom_id(),
                detail.getBatch_number(), detail.getItem_id()));
    }
}
