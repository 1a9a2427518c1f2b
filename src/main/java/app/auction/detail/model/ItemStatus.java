/*
 * Pairs a position with a status string; toString prints them under the item_position and
 * item_status labels.
 */
package app.auction.detail.model;

public class ItemStatus {

    public String itemStatus;
    public int itemPosition;

    public ItemStatus(int item_position, String item_status) {
        this.itemStatus = item_status;
        this.itemPosition = item_position;
    }

    @Override
    public String toString() {
        return "ItemStatus{" +
                "item_position=" + itemPosition +
                ", item_status='" + itemStatus + '\'' +
                '}';
    }
}
