/*
 * Sends a remove-reminder request for a 1002 row's lot, keyed by its item_id and room_id as
 * strings, through a new AuctionRoomViewModel. The reply goes to WaitCancelReminderCallback, which
 * reaches the adapter and the bean through this listener's fields.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.auction.room.viewmodel.AuctionRoomViewModel;
import app.callback.SocketResultListener;

import java.util.HashMap;

public class WaitCancelReminderListener implements View.OnClickListener {
    public final AuctionGoodAdapter adapter;
    public final PPIAuctionGoodDetailBean item;

    public WaitCancelReminderListener(AuctionGoodAdapter adapter, PPIAuctionGoodDetailBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> payMap = new HashMap<>();
        payMap.put("item_id", String.valueOf(item.getItem_id()));
        payMap.put("room_id", String.valueOf(item.getRoom_id()));
        final SocketResultListener callBack = new WaitCancelReminderCallback(this);
        new AuctionRoomViewModel().removeRemind(payMap, callBack);
    }
}
