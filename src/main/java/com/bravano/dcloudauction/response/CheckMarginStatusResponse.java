/*
 * Models a margin-status reply with code, message, result text and a nested MarginInfoBean whose
 * amounts arrive as strings. The bean's *Long getters turn those strings into rounded whole
 * numbers and treat null or empty text as zero, and getMarginLong also replaces zero with 3000.
 */
package com.bravano.dcloudauction.response;

import android.text.TextUtils;

import app.net.request.BaseResponse2;

public class CheckMarginStatusResponse extends BaseResponse2 {

    public MarginInfoBean margin_info;
    public int code;
    public String message;
    public String result;

    public MarginInfoBean getMargin_info() {
        return margin_info;
    }

    /**
     * Returns the same String as getResult despite the is prefix.
     */
    public String isResult() {
        return result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMargin_info(MarginInfoBean margin_info) {
        this.margin_info = margin_info;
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

    @Override
    public String toString() {
        return "CheckMarginStatusResponse{" +
                "margin_info=" + margin_info +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    public static class MarginInfoBean {
        public String margin;
        public String total_price;
        public String surplus;
        public String margin_rate;

        public long getMarginRate(){
            // margin_rate must be whole-number text: null, empty or decimal text such as "0.5"
            // makes Long.valueOf throw NumberFormatException.
            return Long.valueOf(margin_rate);
        }

        public long getMarginLong() {
            Long rsp = 0L;
            if (!TextUtils.isEmpty(margin)) {
                // Parses the text as a double and rounds half up, so "1234.5" gives 1235 and
                // "1234.4" gives 1234; non-numeric text throws NumberFormatException.
                rsp = Math.round(Double.valueOf(margin));
            }
            // A missing margin and any value that rounds to zero, such as "0.4", both come out as
            // 3000.
            return rsp==0L ? 3000L : rsp;
        }

        public long getTotalPriceLong() {
            Long rsp = 0L;
            if (!TextUtils.isEmpty(total_price)) {
                rsp = Math.round(Double.valueOf(total_price));
            }
            // Unlike getMarginLong, zero and missing text stay 0 here.
            return rsp;
        }

        public long getSurplusLong() {
            Long rsp = 0L;
            if (!TextUtils.isEmpty(surplus)) {
                rsp = Math.round(Double.valueOf(surplus));
            }
            // Same parsing as getTotalPriceLong: "-2.5" rounds to -2, and missing text gives 0.
            return rsp;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getMargin_rate() {
            return margin_rate;
        }

        public void setMargin_rate(String margin_rate) {
            this.margin_rate = margin_rate;
        }

        @Override
        public String toString() {
            // Only margin is quoted; the other three fields print bare, so a null one shows as
            // null without quotes.
            return "MarginInfoBean{" +
                    "margin='" + margin + '\'' +
                    ", total_price=" + total_price +
                    ", surplus=" + surplus +
                    ", margin_rate=" + margin_rate +
                    '}';
        }
    }
}
