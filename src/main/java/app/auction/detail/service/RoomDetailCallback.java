/*
 * Handles the room detail response. On a parsed, OK response it posts a RoomDetailEvent, records
 * the response title as the RoomService batch number and mirrors it into
 * DcloudAuctionActivity.batchNumber. It then stores the room info in the shared result holder. A
 * null or non-OK response changes nothing.
 */
package app.auction.detail.service;

import android.util.Log;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;

import app.auction.room.item.ItemInfoHolder;
import app.event.RoomDetailEvent;
import app.net.request.ResponseParser;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class RoomDetailCallback implements Consumer<ResponseBody> {
    public final RoomService owner;
    public final HashMap params;
    public final AtomicReference resultHolder;

    public RoomDetailCallback(RoomService owner, HashMap params, AtomicReference resultHolder) {
        this.owner = owner;
        this.params = params;
        this.resultHolder = resultHolder;
    }

    @Override
    public void accept(ResponseBody responseBody) throws IOException {
        ItemInfoHolder json = ResponseParser.parseResponseWithKick(responseBody, params, ItemInfoHolder.class);
        if (json != null && json.respOK()) {
            new RoomDetailEvent(json).postEvent();
            // This must come before the next line, which copies the value just stored into the
            // activity's static field.
            RoomService.setBatchNumber(owner, json.getTitle());
            DcloudAuctionActivity.batchNumber = RoomService.getBatchNumber(owner);
            Log.i("xh.Li", " bnum 被赋值啦~~  ");
            resultHolder.set(json.getInfo());
        }
    }
}
