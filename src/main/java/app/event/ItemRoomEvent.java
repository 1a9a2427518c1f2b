/*
 * Pairs an item id and a room id, both Strings. The constructor takes the item first, then the
 * room.
 */
package app.event;

public class ItemRoomEvent {
    public String itemId;
    public String roomId;

    public String getItemId() {
        return itemId;
    }

    public String getRoomId() {
        return roomId;
    }

    public ItemRoomEvent(String itemId, String roomId) {
        this.itemId = itemId;
        this.roomId = roomId;
    }
}
