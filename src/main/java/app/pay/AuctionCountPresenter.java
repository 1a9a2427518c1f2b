/*
 * Requests the auction count from an AuctionCountModel. The result reaches listeners only as the
 * AuctionCountEvent that AuctionCountCallback posts.
 */
package app.pay;

import app.auction.model2.AuctionCountModel;
import app.base.BasePresenter;
import app.contract.AuctionCountContract2;

public class AuctionCountPresenter extends BasePresenter implements AuctionCountContract2 {

    public AuctionCountModel model;

    public AuctionCountPresenter() {
        this.model = new AuctionCountModel();
    }

    @Override
    public void loadAuctionCount() {
        model.fetchCount(new AuctionCountCallback(this));
    }
}
