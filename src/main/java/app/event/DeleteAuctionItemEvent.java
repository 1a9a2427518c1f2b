/*
 * No state at all; only the class type carries meaning.
 */
package app.event;

public class DeleteAuctionItemEvent {
}
