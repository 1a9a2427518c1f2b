/*
 * Groups the items an order holds from one auction room under the room name and its delivery way,
 * reusing the list element type from OrderDetailInfoResponse.
 */
package com.bravano.dcloudauction.bean;

import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import java.io.Serializable;
import java.util.List;

public class OrderDetailItemBean implements Serializable {

    //拍卖会名称
    public String room_name;

    //拍卖会中的商品
    public List<OrderDetailInfoResponse.DataBean.ListBean> listBeans;

    public String getDelivery_way() {
        return delivery_way;
    }

    public void setDelivery_way(String delivery_way) {
        this.delivery_way = delivery_way;
    }

    //配送方式
    public String delivery_way;

    /**
     * The list is stored and returned by reference, so changes made through the returned list show
     * up in this bean.
     */
    public List<OrderDetailInfoResponse.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<OrderDetailInfoResponse.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
