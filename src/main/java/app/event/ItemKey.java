/*
 * Identifies an item by room id, batch number and item id; the one-argument constructor sets only
 * the room id and leaves the other two null.
 */
package app.event;

public class ItemKey {


    public String roomId;
    public String batchNumber;
    public String itemId;

    public ItemKey(String roomId){
        this.roomId = roomId;
    }

    public ItemKey(String roomId, String batchNumber, String itemId) {
        this.roomId = roomId;
        this.batchNumber = batchNumber;
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getRoomId() {
        return roomId;
    }
}
