/*
 * Merges a refreshed AuctionRoomItemDetailResponse into an ItemDetailViewModel's existing item
 * list and republishes it. onResult updates each old item whose id appears in the new list, posts
 * per-item events and the collected statuses, then posts only the matched items: to homeItems when
 * built for a refresh, to sortedItems otherwise. onError posts the old list unchanged to that same
 * target and shows the message as a toast. Both first post a ReloadEvent.
 */
package app.auction.room.viewmodel;

import android.text.TextUtils;

import app.home.model.HomeItem2;
import com.bravano.dcloudauction.response.AuctionRoomItemDetailResponse;

import app.auction.detail.model.AuctionItem;
import app.auction.detail.model.ItemStatus;
import app.callback.SocketResultListener;
import app.event.ArrayEvent;
import app.event.DetailMapHolder;
import app.event.EndTimeRoomEvent;
import app.event.ReloadEvent;
import app.util.Logger;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemStatusCallback
        implements SocketResultListener {
    private final ItemDetailViewModel owner;
    /**
     * Raw list whose elements onResult casts to AuctionItem, so it must hold only those.
     */
    private final List items;
    private final int roomId;
    private final boolean isRefresh;

    public ItemStatusCallback(ItemDetailViewModel owner, List items, int roomId, boolean refresh) {
        this.owner = owner;
        this.items = items;
        this.roomId = roomId;
        isRefresh = refresh;
    }

    @Override
    public void onResult(Object result) {
        EventBus.getDefault().post(new ReloadEvent());
        AuctionRoomItemDetailResponse response = (AuctionRoomItemDetailResponse) result;
        // The reply's data and its list must be non-null.
        List<AuctionRoomItemDetailResponse.DataBean.ListBean> newDatas = response.getData().getList();
        int newSize = newDatas.size();
        int oldSize = items.size();
        ArrayList<HomeItem2> list = new ArrayList<>();
        ArrayList itemstatus = new ArrayList();
        HashMap<Integer, String> hashMap = new HashMap<Integer, String>();
        for (int i = 0; i < oldSize; i++) {
            AuctionItem oldItem = (AuctionItem) items.get(i);
            for (int j = 0; j < newSize; j++) {
                AuctionRoomItemDetailResponse.DataBean.ListBean newItem = newDatas.get(j);
                if (oldItem.getItemId() == newItem.getItem_id()) {
                    oldItem.setCurrentPrice(newItem.getNow_price());
                    oldItem.setHammerPrice(newItem.getClosing_price());
                    // end_time must parse as a long; a malformed value throws out of onResult
                    // before the list or statuses are posted.
                    oldItem.setEndTime(Long.parseLong(newItem.getEnd_time()));
                    oldItem.setItemStatus(newItem.getAuction_status());
                    EventBus.getDefault().post(new EndTimeRoomEvent(Long.valueOf(newItem.getEnd_time()), roomId + ""));
                    // Each match adds two entries to itemstatus: the raw status here and, below,
                    // an ItemStatus holding the new-list index j.
                    itemstatus.add(newItem.getAuction_status());
                    // Posted per match, so when several items match, the LiveData ends with the
                    // last match's end time.
                    ItemDetailViewModel.endTimeLiveDataOf(owner).postValue(Long.valueOf(newItem.getEnd_time()));
                    ((ArrayList) list).add(oldItem);
                    hashMap.put(newItem.getItem_id(), newItem.getAuction_status());
                    ItemStatus itemStatus = new ItemStatus(j, newItem.getAuction_status());
                    itemstatus.add(itemStatus);
                }
            }

            // Posted once per old item with the same growing map, so three old items give three
            // posts, the last holding every match.
            new DetailMapHolder(hashMap).post();
        }
        Logger.log("homeitemslog  ------------------------ " + list.size());
        // The statuses gathered above go to the room page's setItemListAdapter(ArrayEvent).
        ArrayEvent statusEvent = new ArrayEvent();
        statusEvent.items = itemstatus;
        EventBus.getDefault().post(statusEvent);
        // isRefresh, fixed at construction, picks homeItems or sortedItems as the target.
        if (isRefresh) {
            ItemDetailViewModel.homeItemsLiveDataOf(owner).postValue(list);
        } else {
            ItemDetailViewModel.sortedItemsLiveDataOf(owner).postValue(list);
        }

        if (TextUtils.isEmpty(response.getData().getEnd_status())) {
        } else if ("1".equals(response.getData().getEnd_status())) {
        } else {
        }
    }

    @Override
    public void onError(String message) {
        EventBus.getDefault().post(new ReloadEvent());
        if (isRefresh) {
            ItemDetailViewModel.homeItemsLiveDataOf(owner).postValue(items);
        } else {
            ItemDetailViewModel.sortedItemsLiveDataOf(owner).postValue(items);
        }
        ToastUtils.showToast(message);
    }
}
