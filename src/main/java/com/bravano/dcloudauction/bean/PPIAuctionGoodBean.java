/*
 * Holds one page of lots as a plain list of detail beans, with a getter and setter and no logic of
 * its own.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The "data" part of the my-auction and my-collection list replies: one page of lots under "list".
 */
public class PPIAuctionGoodBean implements Serializable {

    public List<PPIAuctionGoodDetailBean> list;

    public List<PPIAuctionGoodDetailBean> getList() {
        return list;
    }

    public void setList(List<PPIAuctionGoodDetailBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // The list's own toString prints every element, so the text grows with the size of the
        // page.
        return "PPIAuctionGoodBean{" +
                "list=" + list +
                '}';
    }
}
