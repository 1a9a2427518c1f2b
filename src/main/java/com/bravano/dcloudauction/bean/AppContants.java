/*
 * Collects the fixed string codes the app compares against server fields and payment results: bid
 * types, payment methods, auction and order states, delivery and margin states, form field keys
 * and a logistics path.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;

public class AppContants implements Serializable {

    public static final boolean KEY_BOOLEAN_TRUE = true;
    public static final boolean KEY_BOOLEAN_FALSE = false;

    /**
     * Every code is a String, so comparing it with a value read from JSON needs equals, not ==.
     */
    public static final String KEY_BID_FIRST_TYPE1 = "331";//第一次出价不使用保证金
    public static final String KEY_PROXY_BID_FIRST_TYPE1 = "334";//第一次代理出价不使用保证金
    public static final String KEY_PROXY_BID_FIRST_TYPE2 = "335";//第一次代理出价不使用保证金
    public static final String KEY_PROXY_BID_FIRST_TYPE3 = "336";//第一次代理出价不使用保证金
    public static final String KEY_PROXY_BID_FIRST_TYPE4 = "337";//第一次代理出价不使用保证金
    public static final String KEY_PROXY_BID_TYPE1 = "332";//之前出过使用保证金(代理出价)order_status
    public static final String KEY_PROXY_BID_TYPE2 = "333";//之前出过使用保证金(正常出价)order_status

    /**
     * 支付方式
     */
    public static final String WXPAY = "3010";//微信支付
    public static final String ALIPAY = "3020";//支付宝支付
    public static final String OFFLINEPAY = "3030";//线下支付
    public static final String UNPAY = "3040";//未付款
    /**
     * The 10xx codes describe one lot's bidding state as shown to the user, kept apart from the
     * 30xx payment codes above.
     */
    public static final String AUCTION_MARGIN_UNPAY = "1001";//无需拍卖，当前保证金未支付
    public static final String AUCTION_WAIT_AUCTION = "1002";//无需拍卖，当前保证金币已支付，但拍卖未开始
    public static final String AUCTION_PRICE_LEADERSHIP = "1003";//出价领先
    public static final String AUCTION_PRICE_BACKWARDNESS = "1004";//出价落后
    public static final String AUCTION_WAIT_OFFER = "1005";//拍品未结束且无出价
    public static final String AUCTION_ALREADY_AUCTIONED = "1006";//无需保证金，拍品已结束且拍品只出现一次且拍品为竞拍状态
    public static final String AUCTION_ALREADY_FINISH = "1007";//无需保证金，拍品已结束且拍品只出现一次且拍品不为竞拍状态

    /**
     * Order states use the 24xx range and delivery ways the 25xx range, so one field never holds
     * both kinds.
     */
    public static final String ORDER_WAIT_RECEIVE = "2410";//待收获订单
    public static final String ORDER_COMPLETE = "2420";//已完成的订单

    public static final String SELF_MENTION = "2520";//自提
    public static final String OTHER_MENTION = "2521";//他提
    public static final String DELIEVERY_SEND = "2510";//发货中

    /**
     * Margin states use the 94xx range, with one code for each outcome of a paid margin.
     */
    public static final String MARGIN_PAYED = "9410";//已付保证金
    public static final String MARGIN_DECODE = "9420";//保证金抵货款
    public static final String MARGIN_REFUND = "9430";//保证金已退还
    public static final String MARGIN_TAKEAWAY = "9440";//保证金已带走

    /**
     * 支付宝支付返回
     */
    public static final String ALIPAYSUCCESS = "9000";
    public static final String ALIPAYFAILED = "8000";

    /**
     * These values are literal key names, unlike the numeric codes around them.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_DETAIL = "detailed";
    public static final String KEY_ENT = "ent";
    public static final String KEY_INDI = "indi";
    /**
     * The two verification keys are numeric codes in the 51xx range, not field names like the keys
     * just above.
     */
    public static final String KEY_VERIFY_PHONE = "5110";
    public static final String KEY_VERIFY_BANK = "5120";

    public static final String NO_USE_MARGIN = "1";//不适用保证金
    public static final String USE_MARGIN = "2";//使用保证金

    public static final String KEY_MENTION_ADDRESS = "mention_address";
    public static final String KEY_MENTION_PHONE = "mention_phone";

    /**
     * Auction list filters use 23xx, while OUT_OF_DATE uses 2830.
     */
    public static final String AUCTION_LIST_ALL = "2310";//全部拍卖中的商品
    public static final String AUCTION_PREVIEWING = "2320";//预展中
    public static final String AUCTION_AUCTIONING = "2330";//拍卖中
    public static final String AUCTION_FINISHED = "2340";//拍卖结束
    public static final String OUT_OF_DATE = "2830";//流拍

    /**
     * A relative path that ends in mail_no=, so the caller appends the mail number and joins the
     * result to a base URL.
     */
    public static final String LOGISTIC_INFO_URL = "h5/logistics/orderSearchByMailNo?mail_no=";//物流信息
    public static final String SP_KEY_INVOICE_SOFT = "sp_invoice_info_soft";
    public static final String SP_KEY_INVOICE_PERSON = "sp_invoice_info_person";
    public static final String ID_CARD = "id_card";//身份证认证信息
}
