/*
 * Wraps a MyAuctionCountInfo.DataBean passed to the constructor, stored as countInfo and returned
 * by getCountInfo.
 */
package app.event;

import com.bravano.dcloudauction.response.MyAuctionCountInfo;

public class AuctionCountEvent {

    public MyAuctionCountInfo.DataBean countInfo;

    public MyAuctionCountInfo.DataBean getCountInfo() {
        return countInfo;
    }

    public AuctionCountEvent(MyAuctionCountInfo.DataBean dataBean) {
        this.countInfo = dataBean;
    }
}
