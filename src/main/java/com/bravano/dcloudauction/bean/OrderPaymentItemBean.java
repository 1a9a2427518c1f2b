/*
 * Holds one room's group of payment-order list entries, named by room_id and room_name, with a
 * selection flag and a margin flag. If the bean is Java-serialized, each element in listBeans must
 * itself be Serializable.
 */
package com.bravano.dcloudauction.bean;

import com.bravano.dcloudauction.response.PaymentOrderResponse;

import java.io.Serializable;
import java.util.List;

public class OrderPaymentItemBean implements Serializable {

    /**
     * isChecked is both a field name and a getter name, which Java allows because fields and
     * methods are kept apart, so setChecked writes this field.
     */
    public boolean isChecked;

    public boolean isAllMargin;

    public String room_id;
    public String room_name;

    public List<PaymentOrderResponse.DataBean.ListBean> listBeans;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<PaymentOrderResponse.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<PaymentOrderResponse.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public boolean isAllMargin() {
        return isAllMargin;
    }

    public void setAllMargin(boolean allMargin) {
        isAllMargin = allMargin;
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
}
