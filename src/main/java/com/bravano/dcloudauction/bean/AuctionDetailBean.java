/*
 * Holds one auction item's settlement figures as received from the server. Every value is kept as
 * a String, so numbers and comma-separated lists pass through unchanged.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;

public class AuctionDetailBean implements Serializable {


    /**
     * item_id : 2697325
     * closing_price : 666
     * commission_rate : 0.10%,0.11%,0.13%
     * premium : 应付金额,佣金费,服务费
     * item_margin : 保证金
     * item_margin_payment : 已付保证金
     * item_margin_refund : 保证金退还
     * item_total : 25，25,30
     */

    public String item_id;
    /**
     * closing_price and the margin fields stay as text, and callers parse them to numbers. A null
     * field means the key was absent from the JSON.
     */
    public String closing_price;
    /**
     * commission_rate, premium and item_total line up entry by entry, as in the sample, where the
     * first rate and the first total go with the first label.
     */
    public String commission_rate;
    public String premium;
    public String item_margin;
    public String item_margin_payment;
    public String item_margin_refund;
    /**
     * In the sample, item_total has a full-width comma after the first 25, so splitting on ','
     * alone gives two parts there instead of three.
     */
    public String item_total;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getClosing_price() {
        return closing_price;
    }

    public void setClosing_price(String closing_price) {
        this.closing_price = closing_price;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getItem_margin() {
        return item_margin;
    }

    public void setItem_margin(String item_margin) {
        this.item_margin = item_margin;
    }

    public String getItem_margin_payment() {
        return item_margin_payment;
    }

    public void setItem_margin_payment(String item_margin_payment) {
        this.item_margin_payment = item_margin_payment;
    }

    public String getItem_margin_refund() {
        return item_margin_refund;
    }

    public void setItem_margin_refund(String item_margin_refund) {
        this.item_margin_refund = item_margin_refund;
    }

    public String getItem_total() {
        return item_total;
    }

    public void setItem_total(String item_total) {
        this.item_total = item_total;
    }
}
