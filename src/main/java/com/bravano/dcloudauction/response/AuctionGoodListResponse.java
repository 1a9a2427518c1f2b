/*
 * Wraps one list-page reply, in which the whole page of lots is a single PPIAuctionGoodBean held
 * in data and read through getData.
 */
package com.bravano.dcloudauction.response;

import com.bravano.dcloudauction.bean.PPIAuctionGoodBean;

import app.net.request.BaseResponse2;

/**
 * Reply of getMyAuctionList and getMyCollectionList: status fields from BaseResponse2 and the page
 * of lots under "data".
 */
public class AuctionGoodListResponse extends BaseResponse2 {

    public PPIAuctionGoodBean data;

    public PPIAuctionGoodBean getData() {
        return data;
    }

    public void setData(PPIAuctionGoodBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only data and not the inherited status fields; a null data prints as "data=null".
        return "AuctionGoodListResponse{" +
                "data=" + data +
                '}';
    }
}
