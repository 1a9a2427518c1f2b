/*
 * Represents one bid in an item's offer list and uses Gson to turn server JSON into such beans,
 * either a single object or an array, read from the whole string or from one key of an outer
 * object. The keyed lookups catch JSONException and fall back to null for one bean or an empty
 * list for many. Gson's own parse errors are not caught.
 */
package com.bravano.dcloudauction.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferListBean implements Serializable {
    /**
     * user_identifier : 275
     * item_id : 419
     * room_id : 3687
     * price : 2
     * ctime : 1513160129
     * bid_type : 322
     * trust_price : 0
     * user_type : 611
     */

    public String user_identifier;
    /**
     * These fields are absent from the sample above. When the JSON omits any of them, Gson leaves
     * the field at null or 0.
     */
    public String user_nickname;
    public String user_account;
    /**
     * The int fields need number values. Gson accepts a quoted number, but text that is not a
     * number makes fromJson throw.
     */
    public int delay_number;
    public String end_time;
    public int bid_sort;
    public String item_id;
    public String room_id;
    public String price;
    /**
     * ctime and the other numeric sample values are stored as strings, so sorting or comparing
     * bids by them needs parsing first.
     */
    public String ctime;
    public String bid_type;
    public String trust_price;
    public String user_type;
    public int bid_time;

    public int getDelay_number() {
        return delay_number;
    }

    public void setDelay_number(int delay_number) {
        this.delay_number = delay_number;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getBid_sort() {
        return bid_sort;
    }

    public void setBid_sort(int bid_sort) {
        this.bid_sort = bid_sort;
    }

    /**
     * 单个json对象实体化
     */
    public static OfferListBean objectFromData(String str) {

        // Parses str as a single bean with no outer key. A JSON array here makes Gson throw
        // instead of returning a bean.
        return new Gson().fromJson(str, OfferListBean.class);
    }

    /**
     * 单个json对象实体化
     */
    public static OfferListBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString returns a nested object as JSON text, which Gson then parses a second
            // time. A missing key throws JSONException, which leads to null.
            return new Gson().fromJson(jsonObject.getString(key), OfferListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 集合json对象实体化
     */
    public static List<OfferListBean> arrayOfferListBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<OfferListBean> type at runtime, so
        // Gson builds OfferListBean elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<OfferListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<OfferListBean> arrayOfferListBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<OfferListBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the keyed objectFromData, failure here gives an empty list, so callers can loop
        // over the result without a null check.
        return new ArrayList<OfferListBean>();
    }

    public String getUser_identifier() {
        return user_identifier;
    }

    public void setUser_identifier(String user_identifier) {
        this.user_identifier = user_identifier;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getBid_type() {
        return bid_type;
    }

    public void setBid_type(String bid_type) {
        this.bid_type = bid_type;
    }

    public String getTrust_price() {
        return trust_price;
    }

    public void setTrust_price(String trust_price) {
        this.trust_price = trust_price;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public int getBid_time() {
        return bid_time;
    }

    public void setBid_time(int bid_time) {
        this.bid_time = bid_time;
    }
}
