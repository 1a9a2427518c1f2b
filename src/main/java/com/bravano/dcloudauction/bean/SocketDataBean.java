/*
 * Holds one socket message's user, room, item, price and timing values in fields that Gson fills
 * from JSON by exact field name. Static helpers parse a whole JSON string or the value under one
 * key of an outer object, either as one object or as a list. The keyed single parser returns null
 * on JSONException, while the keyed list parser returns an empty list. price is kept as text and
 * read as a rounded long through getLongPrice, while the time, sort, count and type values are
 * plain ints.
 */
package com.bravano.dcloudauction.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketDataBean implements Serializable {

    public String user_identifier;
    public String price;
    public String room_id;
    public String item_id;
    /**
     * bid_time, server_time, bid_sort, delay_number and bid_type are ints, so the JSON must carry
     * whole numbers within int range for them or Gson throws; end_time stays text.
     */
    public int bid_time;
    public int server_time;
    public int bid_sort;
    public int delay_number;
    public String end_time;
    public int bid_type;

    public int getBid_type() {
        return bid_type;
    }

    public void setBid_type(int bid_type) {
        this.bid_type = bid_type;
    }

    public static SocketDataBean objectFromData(String str) {

        return new Gson().fromJson(str, SocketDataBean.class);
    }

    /**
     * For {"data":{"price":"10"}} with key "data", the inner object's JSON text is parsed, giving
     * price "10". A missing key or invalid outer JSON prints the trace and returns null.
     */
    public static SocketDataBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), SocketDataBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<SocketDataBean> arraySocketDataBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<SocketDataBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * The value under key must be a JSON array. A JSONException gives an empty ArrayList rather
     * than null.
     */
    public static List<SocketDataBean> arraySocketDataBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<SocketDataBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getUser_identifier() {
        return user_identifier;
    }

    public void setUser_identifier(String user_identifier) {
        this.user_identifier = user_identifier;
    }

    public String getPrice() {
        return price;
    }

    /**
     * "88.5" gives 89, null or empty gives 0, and non-numeric text throws NumberFormatException.
     */
    public long getLongPrice() {
        return !TextUtils.isEmpty(price) ? Math.round(Double.valueOf(price)) : 0;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Stores the long as decimal text, so after setPrice(500), getLongPrice() returns 500.
     */
    public void setPrice(long price) {
        this.price = String.valueOf(price);
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getBid_time() {
        return bid_time;
    }

    public void setBid_time(int bid_time) {
        this.bid_time = bid_time;
    }

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public int getBid_sort() {
        return bid_sort;
    }

    public void setBid_sort(int bid_sort) {
        this.bid_sort = bid_sort;
    }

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
}
