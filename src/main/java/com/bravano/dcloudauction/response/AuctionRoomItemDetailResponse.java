/*
 * Models an auction-room item detail reply for Gson: a code and message plus a DataBean holding
 * end_status and a list of ListBean items. Each of the three classes has the same four static
 * factories. They either parse a whole JSON string into one object or a list, or first open the
 * string as a JSONObject, read the value under a key and parse that. The keyed variants catch
 * JSONException, print it, and fall back to null for a single object or an empty ArrayList for a
 * list; Gson's own parse errors are not caught and reach the caller.
 */
package com.bravano.dcloudauction.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.net.request.BaseResponse2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionRoomItemDetailResponse extends BaseResponse2 {

    /**
     * Filled by Gson from the JSON field of the same name; the getters and setters below only read
     * and write these public fields.
     */
    public int code;
    public DataBean data;
    public String message;

    /**
     * Gson builds the object through its no-argument constructor and sets fields by name. Absent
     * JSON fields leave code at 0 and the references null, and a null input string yields null.
     */
    public static AuctionRoomItemDetailResponse objectFromData(String str) {

        return new Gson().fromJson(str, AuctionRoomItemDetailResponse.class);
    }

    public static AuctionRoomItemDetailResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString coerces a nested object or array to its JSON text, so for
            // {"resp":{"code":0}} with key "resp" Gson receives {"code":0}. A missing key, or a
            // str that is not a JSON object, throws JSONException and lands in the catch.
            return new Gson().fromJson(jsonObject.getString(key), AuctionRoomItemDetailResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; JSON that opens but does not fit the class throws
        // from Gson before this point.
        return null;
    }

    public static List<AuctionRoomItemDetailResponse> arrayAuctionRoomItemDetailResponseFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // creates AuctionRoomItemDetailResponse elements rather than untyped maps.
        Type listType = new TypeToken<ArrayList<AuctionRoomItemDetailResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AuctionRoomItemDetailResponse> arrayAuctionRoomItemDetailResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AuctionRoomItemDetailResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object variant, failure here gives an empty list rather than null, so
        // callers can iterate without a null check.
        return new ArrayList<>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data payload: end_status as raw text and the item list, which is null when the JSON has
     * no list field.
     */
    public static class DataBean {

        /**
         * Left as the text that was sent; nothing in this class interprets it.
         */
        public String end_status;
        public List<ListBean> list;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<DataBean> arrayDataBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Same empty-list fallback as the outer class, so a bad wrapper string and a key
            // holding an empty array both give an empty list.
            return new ArrayList<>();
        }

        public String getEnd_status() {
            return end_status;
        }

        public void setEnd_status(String end_status) {
            this.end_status = end_status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One auction item. item_id is numeric, while times, prices and statuses are kept as the
         * text sent in the JSON, with no parsing or conversion here.
         */
        public static class ListBean {

            public int item_id;
            public String auction_status;
            public String start_time;
            public String end_time;
            public String closing_price;
            public String result;
            public String conclude_status;
            public String item_name;
            public String starting_price;
            public String now_price;

            public void setAuction_status(String auction_status) {
                this.auction_status = auction_status;
            }

            public String getAuction_status() {
                return auction_status;
            }

            public static ListBean objectFromData(String str) {

                return new Gson().fromJson(str, ListBean.class);
            }

            public static ListBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ListBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<ListBean> arrayListBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ListBean>>() {
                }.getType();

                // A JSON text of null makes Gson return null here, not an empty list.
                return new Gson().fromJson(str, listType);
            }

            public static List<ListBean> arrayListBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ListBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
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

            public String getClosing_price() {
                return closing_price;
            }

            public void setClosing_price(String closing_price) {
                this.closing_price = closing_price;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getConclude_status() {
                return conclude_status;
            }

            public void setConclude_status(String conclude_status) {
                this.conclude_status = conclude_status;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getStarting_price() {
                return starting_price;
            }

            public void setStarting_price(String starting_price) {
                this.starting_price = starting_price;
            }

            public String getNow_price() {
                return now_price;
            }

            public void setNow_price(String now_price) {
                this.now_price = now_price;
            }

            @Override
            public String toString() {
                // Single-quotes each text field, so a null field prints as 'null' in quotes and an
                // empty one as ''.
                return "ListBean{" +
                        "item_id=" + item_id +
                        ", auction_status='" + auction_status + '\'' +
                        ", start_time='" + start_time + '\'' +
                        ", end_time='" + end_time + '\'' +
                        ", closing_price='" + closing_price + '\'' +
                        ", result='" + result + '\'' +
                        ", conclude_status='" + conclude_status + '\'' +
                        ", item_name='" + item_name + '\'' +
                        ", starting_price='" + starting_price + '\'' +
                        ", now_price='" + now_price + '\'' +
                        '}';
            }
        }
    }
}
