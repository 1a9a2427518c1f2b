package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;
import java.util.List;

/**
 * Reply of getPendingPaymentList: the won lots that still wait for an order, each with its pay
 * deadline (count_down_time, epoch seconds) and the room margin of its room.
 */
public class PaymentOrderResponse extends BaseResponse2 {

    public static class DataBean {

        /**
         * One pending lot. checked starts false and changes only through setChecked.
         */
        public static class ListBean {

            public String item_id;
            public String room_id;
            public String room_name;
            public String item_name;
            public String number;
            public String item_cover;
            /**
             * Price and fee fields stay as text. Read them as numbers through getClosingLongPrice,
             * getPremiumLong and getCommissionRate so the same conversion rules apply everywhere.
             */
            public String closing_price;
            public String commission_rate;
            public String premium;
            public String item_margin_amount;
            public String room_margin_amount;
            public String item_margin_payment;
            public String commission_amount;
            public String insurance_amount;
            /**
             * Held as text like the amounts. toLong turns it into a whole number for countdown
             * arithmetic, with 0 for a missing value.
             */
            public String count_down_time;
            public String time;
            public String pay_time_limit;
            public String total;
            public int is_room;
            public boolean checked;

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

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getItem_cover() {
                return item_cover;
            }

            public void setItem_cover(String item_cover) {
                this.item_cover = item_cover;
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

            public String getItem_margin_amount() {
                return item_margin_amount;
            }

            public void setItem_margin_amount(String item_margin_amount) {
                this.item_margin_amount = item_margin_amount;
            }

            public String getRoom_margin_amount() {
                return room_margin_amount;
            }

            public void setRoom_margin_amount(String room_margin_amount) {
                this.room_margin_amount = room_margin_amount;
            }

            public String getItem_margin_payment() {
                return item_margin_payment;
            }

            public void setItem_margin_payment(String item_margin_payment) {
                this.item_margin_payment = item_margin_payment;
            }

            public String getCommission_amount() {
                return commission_amount;
            }

            public void setCommission_amount(String commission_amount) {
                this.commission_amount = commission_amount;
            }

            public String getInsurance_amount() {
                return insurance_amount;
            }

            public void setInsurance_amount(String insurance_amount) {
                this.insurance_amount = insurance_amount;
            }

            public String getCount_down_time() {
                return count_down_time;
            }

            public void setCount_down_time(String count_down_time) {
                this.count_down_time = count_down_time;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPay_time_limit() {
                return pay_time_limit;
            }

            public void setPay_time_limit(String pay_time_limit) {
                this.pay_time_limit = pay_time_limit;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public int getIs_room() {
                return is_room;
            }

            public void setIs_room(int is_room) {
                this.is_room = is_room;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Closing price as a whole number; an empty or missing price counts as 0.
             */
            public long getClosingLongPrice() {
                // Rounds through toLong, so "1299.5" gives 1300 and "abc" gives 0. A zero result
                // cannot tell a real zero price from a missing or malformed one.
                return toLong(closing_price);
            }

            public long getPremiumLong() {
                // Same conversion for premium: "88.4" gives 88 and null gives 0.
                return toLong(premium);
            }

            /**
             * Commission rate in percent; an empty or missing rate counts as 0.
             */
            public double getCommissionRate() {
                // Returns the rate unrounded, so "2.5" stays 2.5 and callers choose their own
                // rounding for money arithmetic.
                return toDouble(commission_rate);
            }

            /**
             * Trims before parsing, so " 12.5 " gives 12.5. Only NumberFormatException becomes 0.
             * Double.parseDouble still accepts forms such as "1e3" (1000.0), "NaN" and "Infinity",
             * and these come through as those doubles.
             */
            public static double toDouble(String value) {
                if (value == null || value.trim().isEmpty()) {
                    return 0;
                }
                try {
                    return Double.parseDouble(value.trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            public static long toLong(String value) {
                // Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2. NaN gives 0. Values
                // past the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE, so "Infinity"
                // becomes Long.MAX_VALUE.
                return Math.round(toDouble(value));
            }
        }

        /**
         * Null until filled or set. Callers check it before iterating.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * code stays 0 until the reply or setCode fills it.
     */
    public int code;
    public String message;
    public DataBean data;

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

}
