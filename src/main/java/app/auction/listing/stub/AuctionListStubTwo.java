/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.auction.listing.stub;

public class AuctionListStubTwo {}
