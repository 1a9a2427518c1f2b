package app.event;

import app.auction.room.item.ItemInfoHolder;

import k.a.a.EventBus;

/**
 * ItemDetailViewModel takes the batch number from this holder's info as its current item key.
 */
public class RoomDetailEvent {

    public ItemInfoHolder roomDetail;

    public ItemInfoHolder getRoomDetail() {
        return roomDetail;
    }

    public void postEvent() {
        EventBus.b().a(this);
    }

    public RoomDetailEvent(ItemInfoHolder roomDetail) {
        this.roomDetail = roomDetail;
    }

}
