/*
 * Holds a chosen payment way as text, together with an address bean and a MentionBean, reachable
 * both as public fields and through getters and setters. Java serialization of this bean also
 * serializes both referenced beans, which must then be Serializable.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;

public class PayWayBean implements Serializable {
    public String payWay;
    public UserReceiveAddressInfoBean bean;
    public MentionBean mentionBean;

    public UserReceiveAddressInfoBean getBean() {
        return bean;
    }

    public void setBean(UserReceiveAddressInfoBean bean) {
        this.bean = bean;
    }

    public MentionBean getMentionBean() {
        return mentionBean;
    }

    public void setMentionBean(MentionBean mentionBean) {
        this.mentionBean = mentionBean;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
