/*
 * Opens AuctionOrderActivity from an auction good row. It hands the new screen the item id and
 * room id through a sticky FragmentState event whose first argument is 0.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.bravano.dcloudauction.activity.AuctionOrderActivity;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.FragmentState;

import org.greenrobot.eventbus.EventBus;

/**
 * 跳转拍卖订单界面
 */
public class OpenAuctionOrderClickListener implements View.OnClickListener {
    public final AuctionGoodAdapter owner;
    public final PPIAuctionGoodDetailBean detail;

    public OpenAuctionOrderClickListener(AuctionGoodAdapter owner, PPIAuctionGoodDetailBean item) {
        this.owner = owner;
        this.detail = item;
    }

    @Override
    public void onClick(View v) {
        // The event is posted after startActivity. Because it is sticky, EventBus keeps it, so a
        // subscriber that registers once the new activity is running still receives it.
        Intent intent = new Intent(AuctionGoodAdapter.getOwnerContext(owner), AuctionOrderActivity.class);
        AuctionGoodAdapter.getItemContext(owner).startActivity(intent);
        /** 以粘性事件传递商品 id 与房间 id
         **/
        EventBus.getDefault().postSticky((new FragmentState(0, Integer.valueOf(detail.getItem_id()),
                Integer.valueOf(detail.getRoom_id()))));
    }
}
