package app.auction.core.event;

/**
 * Posted when the item detail page is closed with the Back key.
 */
public class ItemDetailCloseEvent {
}
