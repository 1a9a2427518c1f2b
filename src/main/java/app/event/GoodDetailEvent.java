/*
 * Wraps one PPIAuctionGoodDetailBean passed to the constructor and exposed both as a public field
 * and through getGoodDetail.
 */
package app.event;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

public class GoodDetailEvent {

    public PPIAuctionGoodDetailBean goodDetail;

    public PPIAuctionGoodDetailBean getGoodDetail() {
        return goodDetail;
    }

    public GoodDetailEvent(PPIAuctionGoodDetailBean goodDetail) {
        this.goodDetail = goodDetail;
    }

}
