/*
 * Wraps the list of margin records as rows that can travel between Android components. Each
 * ListBean is Parcelable: it writes its eight strings in a fixed order and rebuilds itself from a
 * Parcel in that same order through CREATOR. data holds the list, and the outer code and message
 * sit beside it. The read and write sequences must stay in step, because a Parcel holds values by
 * position, not by name.
 */
package com.bravano.dcloudauction.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.request.BaseResponse2;
import java.util.List;

/**
 * Reply of getMarginList: the margin records of the user.
 */
public class MarginInfoListResponse extends BaseResponse2 {

    /**
     * list is null until set, so a missing list and an empty one look different to callers; check
     * for null before calling size.
     */
    public static class DataBean {

        /**
         * Parcelable, as the margin list pages get their rows through their arguments.
         */
        public static class ListBean implements Parcelable {

            public String margin_id;
            public String item_name;
            public String series_name;
            public String payment_amount;
            public String mtime;
            public String margin_status;
            public String refund_amount;
            public String deduction_amount;

            /**
             * The no-argument constructor leaves every field null, so the bean can be filled field
             * by field.
             */
            public ListBean() {
            }

            /**
             * Must read the fields in exactly the order writeToParcel wrote them; if mtime and
             * margin_status swapped places here, each would silently receive the other's value.
             */
            protected ListBean(Parcel in) {
                margin_id = in.readString();
                item_name = in.readString();
                series_name = in.readString();
                payment_amount = in.readString();
                mtime = in.readString();
                margin_status = in.readString();
                refund_amount = in.readString();
                deduction_amount = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null and readString returns it as null, so unset fields
                // survive the round trip.
                dest.writeString(margin_id);
                dest.writeString(item_name);
                dest.writeString(series_name);
                dest.writeString(payment_amount);
                dest.writeString(mtime);
                dest.writeString(margin_status);
                dest.writeString(refund_amount);
                dest.writeString(deduction_amount);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }

            /**
             * The platform looks up this public static final field named CREATOR to rebuild
             * ListBean objects, so renaming it breaks unparcelling.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, which the platform then
                    // fills.
                    return new ListBean[size];
                }
            };

            public String getMargin_id() {
                return margin_id;
            }

            public void setMargin_id(String margin_id) {
                this.margin_id = margin_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getSeries_name() {
                return series_name;
            }

            public void setSeries_name(String series_name) {
                this.series_name = series_name;
            }

            public String getPayment_amount() {
                return payment_amount;
            }

            public void setPayment_amount(String payment_amount) {
                this.payment_amount = payment_amount;
            }

            public String getMtime() {
                return mtime;
            }

            public void setMtime(String mtime) {
                this.mtime = mtime;
            }

            public String getMargin_status() {
                return margin_status;
            }

            public void setMargin_status(String margin_status) {
                this.margin_status = margin_status;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getDeduction_amount() {
                return deduction_amount;
            }

            public void setDeduction_amount(String deduction_amount) {
                this.deduction_amount = deduction_amount;
            }

        }

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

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
