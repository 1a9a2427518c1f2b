/*
 * Carries one item id, kept as a String and given at construction.
 */
package app.event;

public class ItemIdEvent {

    public String itemId;

    public String getItemId() {
        return itemId;
    }

    public ItemIdEvent(String itemId) {
        this.itemId = itemId;
    }
}
