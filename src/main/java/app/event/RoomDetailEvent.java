/*
 * Wraps an ItemInfoHolder. postEvent publishes it on the default EventBus, where
 * ItemDetailViewModel.onEvent reads the batch number from its info.
 */
package app.event;

import app.auction.room.item.ItemInfoHolder;

import org.greenrobot.eventbus.EventBus;

public class RoomDetailEvent {

    public ItemInfoHolder roomDetail;

    public ItemInfoHolder getRoomDetail() {
        return roomDetail;
    }

    public void postEvent() {
        EventBus.getDefault().post(this);
    }

    public RoomDetailEvent(ItemInfoHolder roomDetail) {
        this.roomDetail = roomDetail;
    }

}
