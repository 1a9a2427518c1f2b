/*
 * Holds one margin record in full: its status, how and when it was paid, what was refunded,
 * deducted and cut off, and which series and item it belongs to. Every value is the raw String as
 * sent, so nothing is parsed here and an unset field stays null. The getters and setters only pass
 * the public fields through, so callers may use either form.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of getMarginDetail: one margin record with its payment, refund and deduction.
 */
public class MarginDetailInfoResponse extends BaseResponse2 {

    /**
     * Flat holder for one record. Amounts are decimal text rather than numbers, so any sum or
     * comparison must parse them first and handle null or empty text.
     */
    public static class DataBean {

        /**
         * Status is text and is not mapped to an enum here, so comparisons must use equals on the
         * exact string.
         */
        public String margin_status;
        public String payment_method;
        /**
         * Times are kept as text in whatever format is sent; they are not converted to dates here.
         */
        public String payment_time;
        /**
         * Serial numbers stay text, so leading zeros and long values survive unchanged.
         */
        public String payment_serial_no;
        /**
         * payment_amount, refund_amount, deduction_amount and cut_off_amount are separate strings;
         * any total, such as payment minus refund, is left to the caller.
         */
        public String payment_amount;
        public String refund_amount;
        public String refund_time;
        public String refund_serial_no;
        public String deduction_amount;
        public String deduction_time;
        public String cut_off_amount;
        /**
         * The series_ fields and the item_ fields are set independently, so either group may be
         * null while the other is present.
         */
        public String series_name;
        public String series_cover_url;
        public String item_id;
        public String item_cover;
        public String item_name;

        public String getMargin_status() {
            return margin_status;
        }

        public void setMargin_status(String margin_status) {
            this.margin_status = margin_status;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getPayment_serial_no() {
            return payment_serial_no;
        }

        public void setPayment_serial_no(String payment_serial_no) {
            this.payment_serial_no = payment_serial_no;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(String payment_amount) {
            this.payment_amount = payment_amount;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefund_serial_no() {
            return refund_serial_no;
        }

        public void setRefund_serial_no(String refund_serial_no) {
            this.refund_serial_no = refund_serial_no;
        }

        public String getDeduction_amount() {
            return deduction_amount;
        }

        public void setDeduction_amount(String deduction_amount) {
            this.deduction_amount = deduction_amount;
        }

        public String getDeduction_time() {
            return deduction_time;
        }

        public void setDeduction_time(String deduction_time) {
            this.deduction_time = deduction_time;
        }

        public String getCut_off_amount() {
            return cut_off_amount;
        }

        public void setCut_off_amount(String cut_off_amount) {
            this.cut_off_amount = cut_off_amount;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getSeries_cover_url() {
            return series_cover_url;
        }

        public void setSeries_cover_url(String series_cover_url) {
            this.series_cover_url = series_cover_url;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_cover() {
            return item_cover;
        }

        public void setItem_cover(String item_cover) {
            this.item_cover = item_cover;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

    }

    /**
     * The outer code and message sit beside data; code is an int, so an unset value reads as 0.
     */
    public int code;
    public String message;
    /**
     * Null until set, so guard before calling any getter on it.
     */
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
