/*
 * Models one auction lot as public string and int fields that Gson fills from JSON whose keys
 * match the field names exactly, and that Android passes between components as a Parcelable. The
 * static objectFromData and array helpers parse either a whole JSON string or the value found
 * under one key of an outer object. Only some of the fields travel through a Parcel, and the
 * Parcel constructor and writeToParcel must list them in the same order with the same read and
 * write types. The price getters that return long turn numeric strings into rounded whole numbers
 * for arithmetic.
 */
package com.bravano.dcloudauction.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PPIAuctionGoodDetailBean implements Parcelable, Serializable {

    public String item_id;
    public String item_identifier;
    public String item_name;
    public String item_cover;
    public String appraise_lower_price;
    public String appraise_high_price;
    public String reserve_price;
    public String item_margin;
    public String ladder_price;
    public String starting_price;
    public String room_margin;
    public String start_time;
    public String end_time;
    public String delay_time;
    public String room_id;
    public String closing_price;
    /**
     * is_deal, is_first and is_remind are ints, so Gson needs whole numbers within int range for
     * them, while other flags such as is_margin are kept as text.
     */
    public int is_deal;
    public String item_status;
    public String is_margin;
    public String order_no;
    public String trust_price;
    public String current_price;
    public int is_first;
    public String my_price;
    public String conclude_status;
    public String number;
    public String batch_number;
    public int is_remind;
    public String group;

    public String result;

    public String getEnd_status() {
        return end_status;
    }

    public void setEnd_status(String end_status) {
        this.end_status = end_status;
    }

    public String end_status;
    public String getConclude_status() {
        return conclude_status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    /**
     * Returns "" instead of null when conclude_status is missing or empty, so callers can compare
     * or show it without a null check; getConclude_status returns the raw value.
     */
    public String getConcludeStatus() {
        return TextUtils.isEmpty(conclude_status) ? "" : conclude_status;
    }

    public void setConclude_status(String conclude_status) {
        this.conclude_status = conclude_status;
    }

    public String getIs_margin() {
        return is_margin;
    }

    public void setIs_margin(String is_margin) {
        this.is_margin = is_margin;
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them: sixteen strings, is_deal
     * as an int, item_status, is_remind as an int, then group and result. Fields not read here,
     * such as my_price, current_price, order_no, is_margin and end_status, stay null or 0 in the
     * rebuilt object.
     */
    public PPIAuctionGoodDetailBean(Parcel in) {
        item_id = in.readString();
        item_identifier = in.readString();
        item_name = in.readString();
        item_cover = in.readString();
        appraise_lower_price = in.readString();
        appraise_high_price = in.readString();
        reserve_price = in.readString();
        item_margin = in.readString();
        ladder_price = in.readString();
        starting_price = in.readString();
        room_margin = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        delay_time = in.readString();
        room_id = in.readString();
        closing_price = in.readString();
        is_deal = in.readInt();
        item_status = in.readString();
        is_remind = in.readInt();
        group = in.readString();
        result = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances and arrays
     * from a Parcel, so renaming it breaks unparceling.
     */
    public static final Creator<PPIAuctionGoodDetailBean> CREATOR = new Creator<PPIAuctionGoodDetailBean>() {
        @Override
        public PPIAuctionGoodDetailBean createFromParcel(Parcel in) {
            return new PPIAuctionGoodDetailBean(in);
        }

        @Override
        public PPIAuctionGoodDetailBean[] newArray(int size) {
            return new PPIAuctionGoodDetailBean[size];
        }
    };

    /**
     * Parses a JSON object straight into this class with Gson. A null input gives null, and
     * malformed JSON throws Gson's unchecked JsonSyntaxException.
     */
    public static PPIAuctionGoodDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, PPIAuctionGoodDetailBean.class);
    }

    /**
     * Parses str as an outer JSON object, takes the value under key as text, and parses that text
     * into this class. For {"data":{"item_id":"7"}} with key "data", getString returns the inner
     * object's JSON text, and the result has item_id "7". A missing key or invalid outer JSON
     * raises JSONException, which is printed and turned into a null return.
     */
    public static PPIAuctionGoodDetailBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), PPIAuctionGoodDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getMy_price() {
        return my_price;
    }

    /**
     * Rounds my_price to the nearest whole number: "199.5" gives 200 and "199.4" gives 199. Null
     * or empty gives 0, and non-numeric text throws NumberFormatException.
     */
    public long getMyPrice() {
        return !TextUtils.isEmpty(my_price) ? Math.round(Double.valueOf(my_price)) : 0;
    }

    public void setMy_price(String my_price) {
        this.my_price = my_price;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic ArrayList<PPIAuctionGoodDetailBean> type
     * at runtime, so Gson builds elements of this class from a JSON array instead of generic maps.
     */
    public static List<PPIAuctionGoodDetailBean> arrayPPIAuctionGoodDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PPIAuctionGoodDetailBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Keyed array variant, where the value under key must be a JSON array. On JSONException it
     * prints the trace and returns an empty ArrayList rather than null, unlike the keyed
     * single-object parser.
     */
    public static List<PPIAuctionGoodDetailBean> arrayPPIAuctionGoodDetailBeanFromData(String
                                                                                               str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<PPIAuctionGoodDetailBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_identifier() {
        return item_identifier;
    }

    public void setItem_identifier(String item_identifier) {
        this.item_identifier = item_identifier;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getItem_cover() {
        return item_cover;
    }

    public void setItem_cover(String item_cover) {
        this.item_cover = item_cover;
    }

    public String getAppraise_lower_price() {
        return appraise_lower_price;
    }

    public void setAppraise_lower_price(String appraise_lower_price) {
        this.appraise_lower_price = appraise_lower_price;
    }

    public String getAppraise_high_price() {
        return appraise_high_price;
    }

    public void setAppraise_high_price(String appraise_high_price) {
        this.appraise_high_price = appraise_high_price;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getItem_margin() {
        return item_margin;
    }

    public void setItem_margin(String item_margin) {
        this.item_margin = item_margin;
    }

    public String getLadder_price() {
        return ladder_price;
    }

    public void setLadder_price(String ladder_price) {
        this.ladder_price = ladder_price;
    }

    public String getStarting_price() {
        return starting_price;
    }

    /**
     * Uses the same rounding as getMyPrice, applied to starting_price, so "100.6" gives 101.
     */
    public long getStartPrice() {
        return !TextUtils.isEmpty(starting_price) ? Math.round(Double.valueOf(starting_price)) : 0;
    }

    public void setStarting_price(String starting_price) {
        this.starting_price = starting_price;
    }

    public String getRoom_margin() {
        return room_margin;
    }

    public void setRoom_margin(String room_margin) {
        this.room_margin = room_margin;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(String delay_time) {
        this.delay_time = delay_time;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getClosing_price() {
        return closing_price;
    }

    /**
     * Gives closing_price rounded for arithmetic, and 0 when it is empty or null.
     */
    public long getClosingPrice() {
        return !TextUtils.isEmpty(closing_price) ? Math.round(Double.valueOf(closing_price)) : 0;
    }

    public void setClosing_price(String closing_price) {
        this.closing_price = closing_price;
    }

    public int getIs_deal() {
        return is_deal;
    }

    public void setIs_deal(int is_deal) {
        this.is_deal = is_deal;
    }

    public String getItem_status() {
        return item_status;
    }

    public void setItem_status(String item_status) {
        this.item_status = item_status;
    }

    public String getTrust_price() {
        return trust_price;
    }

    public void setTrust_price(String trust_price) {
        this.trust_price = trust_price;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Gives a rounded number for current_price. The long setter below stores decimal text, so
     * after setCurrent_price(1500) this returns 1500.
     */
    public long getCurrentPrice() {
        return !TextUtils.isEmpty(current_price) ? Math.round(Double.valueOf(current_price)) : 0;
    }

    public String getCurrent_price() {
        return current_price;
    }

    /**
     * Stores the long as decimal text, so the field stays a String just as it does under the
     * String overload.
     */
    public void setCurrent_price(long current_price) {
        this.current_price = String.valueOf(current_price);
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order and types here must match the Parcel constructor one for one. A new field
     * must be added at the same position in both, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item_id);
        dest.writeString(item_identifier);
        dest.writeString(item_name);
        dest.writeString(item_cover);
        dest.writeString(appraise_lower_price);
        dest.writeString(appraise_high_price);
        dest.writeString(reserve_price);
        dest.writeString(item_margin);
        dest.writeString(ladder_price);
        dest.writeString(starting_price);
        dest.writeString(room_margin);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(delay_time);
        dest.writeString(room_id);
        dest.writeString(closing_price);
        dest.writeInt(is_deal);
        dest.writeString(item_status);
        dest.writeInt(is_remind);
        dest.writeString(group);
        dest.writeString(result);
    }
}
