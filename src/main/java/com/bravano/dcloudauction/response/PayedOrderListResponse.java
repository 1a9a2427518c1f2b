/*
 * Holds an order listing reply in three nested levels: the envelope (code, message, data),
 * DataBean with the page's list of orders, each ListBean one order with its status fields and its
 * lots, and each ItemsBean one lot of that order. Every value except code is text, so callers
 * convert amounts and statuses themselves. Each getter returns its field as it stands. A field
 * nobody filled is null (code is 0), and lists are handed out and stored without copying.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;
import java.util.List;

/**
 * Reply of getMyOrder: one page of orders with their lots.
 */
public class PayedOrderListResponse extends BaseResponse2 {

    /**
     * Payload of the reply. list stays null unless the reply or setList fills it, so callers check
     * it before iterating.
     */
    public static class DataBean {

        public static class ListBean {

            /**
             * One lot within an order: its name, lot number, cover and its own balance_amount,
             * which is separate from the order-level balance_amount in ListBean.
             */
            public static class ItemsBean {

                public String item_name;
                public String number;
                public String item_cover;
                public String balance_amount;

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

                public String getBalance_amount() {
                    return balance_amount;
                }

                public void setBalance_amount(String balance_amount) {
                    this.balance_amount = balance_amount;
                }

            }

            /**
             * Order-level fields. balance_amount here belongs to the whole order, while each entry
             * of items carries its own.
             */
            public String order_no;
            public String room_name;
            public String order_status;
            public String payment_status;
            public String payment_type;
            public String balance_amount;
            /**
             * Lots of this order. The list is null when not filled and may also be empty, so check
             * both before reading the first lot.
             */
            public List<ItemsBean> items;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getPayment_status() {
                return payment_status;
            }

            public void setPayment_status(String payment_status) {
                this.payment_status = payment_status;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            public String getBalance_amount() {
                return balance_amount;
            }

            public void setBalance_amount(String balance_amount) {
                this.balance_amount = balance_amount;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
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

    /**
     * Status code of the reply. It stays 0 unless the reply or setCode fills it.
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
