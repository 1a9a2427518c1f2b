/*
 * Holds one order in full. The outer DataBean carries order-wide facts: times, delivery choice,
 * recipient or pick-up contact, amounts, margin figures and invoice. Its list holds one ListBean
 * per lot. Every value arrives as text; only ListBean converts, handing its price, commission and
 * insurance text to the helpers of PaymentOrderResponse.DataBean.ListBean, so both replies parse
 * amounts the same way. The invoice reuses InvoiceDataBean, the type behind InvoiceResponse's
 * records.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;
import com.bravano.dcloudauction.bean.InvoiceDataBean;
import java.util.List;

/**
 * Reply of getMyOrderDetail: the order, its delivery, amounts, invoice and lots.
 */
public class OrderDetailInfoResponse extends BaseResponse2 {

    /**
     * Order-level fields; none is computed from list, so item_count and order_amount are taken as
     * sent and are not checked against the rows.
     */
    public static class DataBean {

        /**
         * One lot of the order; its own order_no and delivery_way repeat on each row, so a row can
         * be handled apart from the parent.
         */
        public static class ListBean {

            /**
             * Raw text fields; use the numeric getters below instead of parsing closing_price,
             * commission_amount or insurance_amount again.
             */
            public String item_name;
            public String number;
            public String item_cover;
            public String closing_price;
            public String commission_amount;
            public String insurance_amount;
            public String item_margin_payment;
            /**
             * logistics_number is held per lot, so one order can carry several numbers, one on
             * each row.
             */
            public String logistics_number;
            public String order_no;
            public String delivery_way;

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

            public String getItem_margin_payment() {
                return item_margin_payment;
            }

            public void setItem_margin_payment(String item_margin_payment) {
                this.item_margin_payment = item_margin_payment;
            }

            public String getLogistics_number() {
                return logistics_number;
            }

            public void setLogistics_number(String logistics_number) {
                this.logistics_number = logistics_number;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getDelivery_way() {
                return delivery_way;
            }

            public void setDelivery_way(String delivery_way) {
                this.delivery_way = delivery_way;
            }

            /**
             * Closing price as a whole number; an empty or missing price counts as 0.
             */
            public long getClosingLongPrice() {
                // Editing toLong changes this value and the payment-order price together, so check
                // both replies after any change.
                return PaymentOrderResponse.DataBean.ListBean.toLong(closing_price);
            }

            public double getCommissionAmount() {
                return PaymentOrderResponse.DataBean.ListBean.toDouble(commission_amount);
            }

            /**
             * Same shared helper as getCommissionAmount, so both amounts follow one parsing rule.
             */
            public double getInsuranceAmount() {
                return PaymentOrderResponse.DataBean.ListBean.toDouble(insurance_amount);
            }
        }

        /**
         * This is the parent order's number; each row also carries an order_no of its own.
         */
        public String order_no;
        /**
         * ctime and payment_time are text in the format sent; they are not turned into dates here.
         */
        public String ctime;
        public String payment_time;
        /**
         * Order-wide delivery choice; each row also has a delivery_way, and nothing here checks
         * that the two agree.
         */
        public String delivery_way;
        /**
         * item_count is text, so compare it with the list size only after parsing.
         */
        public String item_count;
        public String room_name;
        public String buyer_message;
        /**
         * recipient, shipping_address and phone form the delivery contact, and
         * take_delivery_address and take_delivery_phone form the pick-up contact. Both sets are
         * fields of the same bean, and either may be null.
         */
        public String recipient;
        public String shipping_address;
        public String phone;
        /**
         * Same keys and types as in MentionInfoResponse.DataBean.
         */
        public String take_delivery_address;
        public String take_delivery_phone;
        /**
         * Amounts stay text, and unlike the rows DataBean has no numeric getters, so parse
         * order_amount and balance_amount with care for null or empty text.
         */
        public String order_amount;
        public String balance_amount;
        /**
         * The three room_margin_ fields are separate strings; nothing here derives the refund from
         * the payment or the amount.
         */
        public String room_margin_refund;
        public String room_margin_payment;
        public String room_margin_amount;
        /**
         * invoice_type is text that sits beside the invoice object; guard against null before
         * reading either.
         */
        public String invoice_type;
        /**
         * Typed InvoiceDataBean, the same parent as InvoiceResponse's EntBean and IndiBean, so one
         * reader serves both.
         */
        public InvoiceDataBean invoice;
        /**
         * Null until set; check for null and size before reading rows.
         */
        public List<ListBean> list;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getDelivery_way() {
            return delivery_way;
        }

        public void setDelivery_way(String delivery_way) {
            this.delivery_way = delivery_way;
        }

        public String getItem_count() {
            return item_count;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public void setBuyer_message(String buyer_message) {
            this.buyer_message = buyer_message;
        }

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public String getShipping_address() {
            return shipping_address;
        }

        public void setShipping_address(String shipping_address) {
            this.shipping_address = shipping_address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTake_delivery_address() {
            return take_delivery_address;
        }

        public void setTake_delivery_address(String take_delivery_address) {
            this.take_delivery_address = take_delivery_address;
        }

        public String getTake_delivery_phone() {
            return take_delivery_phone;
        }

        public void setTake_delivery_phone(String take_delivery_phone) {
            this.take_delivery_phone = take_delivery_phone;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getBalance_amount() {
            return balance_amount;
        }

        public void setBalance_amount(String balance_amount) {
            this.balance_amount = balance_amount;
        }

        public String getRoom_margin_refund() {
            return room_margin_refund;
        }

        public void setRoom_margin_refund(String room_margin_refund) {
            this.room_margin_refund = room_margin_refund;
        }

        public String getRoom_margin_payment() {
            return room_margin_payment;
        }

        public void setRoom_margin_payment(String room_margin_payment) {
            this.room_margin_payment = room_margin_payment;
        }

        public String getRoom_margin_amount() {
            return room_margin_amount;
        }

        public void setRoom_margin_amount(String room_margin_amount) {
            this.room_margin_amount = room_margin_amount;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public InvoiceDataBean getInvoice() {
            return invoice;
        }

        public void setInvoice(InvoiceDataBean invoice) {
            this.invoice = invoice;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * Outer status; code is an int that reads 0 when unset, while data stays null until set.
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
