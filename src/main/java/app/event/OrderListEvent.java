/*
 * Holds a list of BidRecord entries, null until the public field is assigned.
 */
package app.event;

import app.auction.detail.model.BidRecord;

import java.util.List;

public class OrderListEvent {

    public List<BidRecord> orderList;

    public List<BidRecord> getOrderList() {
        return orderList;
    }
}
