/*
 * Marker type without data; receivers can only react to its arrival.
 */
package app.event;

public class AuctionCollectionEvent {

}
