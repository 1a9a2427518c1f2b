/*
 * Takes no listener, unlike AuctionCountContract, so results are not returned through this call.
 */
package app.contract;

/**
 * Loading the counters of my page.
 */
public interface AuctionCountContract2 {

    void loadAuctionCount();
}
