package app.contract;

import app.callback.SocketOpenListener;

/**
 * A screen served by AuctionBidPresenter (my auctions and collections).
 */
public interface AuctionGoodView extends SocketOpenListener {
}
