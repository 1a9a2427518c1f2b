/*
 * Holds the user's receive address under recipient_* fields. Setters fill it and getMapParams
 * turns it into the request map; recipient_mtime is carried along but never sent.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The receive (mailing) address of the user.
 */
public class UserReceiveAddressInfoBean implements Serializable {

    /**
     * Named like the recipient_* fields of AddressInfoResponse.DataBean, so a loaded receive
     * address can be copied across field by field.
     */
    public String recipient_name;
    public String recipient_phone;
    public String recipient_address;
    public String recipient_detailed;
    /**
     * Left out of getMapParams, so changing it does not affect a submitted address.
     */
    public String recipient_mtime;

    public String getRecipient_name() {
        return recipient_name;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public String getRecipient_phone() {
        return recipient_phone;
    }

    public void setRecipient_phone(String recipient_phone) {
        this.recipient_phone = recipient_phone;
    }

    public String getRecipient_address() {
        return recipient_address;
    }

    public void setRecipient_address(String recipient_address) {
        this.recipient_address = recipient_address;
    }

    public String getRecipient_detailed() {
        return recipient_detailed;
    }

    public void setRecipient_detailed(String recipient_detailed) {
        this.recipient_detailed = recipient_detailed;
    }

    public String getRecipient_mtime() {
        return recipient_mtime;
    }

    public void setRecipient_mtime(String recipient_mtime) {
        this.recipient_mtime = recipient_mtime;
    }

    /**
     * The request keys of this bean. A HashMap, because the request builders take one; a null value
     * is sent as an empty text.
     */
    public HashMap<String, String> getMapParams() {
        // A new map on each call, with all four keys always present. A null field is sent as an
        // empty text rather than left out, so the request has the same shape whatever was filled
        // in.
        HashMap<String, String> params = new HashMap<>();
        params.put("recipient_name", recipient_name == null ? "" : recipient_name);
        params.put("recipient_phone", recipient_phone == null ? "" : recipient_phone);
        params.put("recipient_address", recipient_address == null ? "" : recipient_address);
        params.put("recipient_detailed", recipient_detailed == null ? "" : recipient_detailed);
        return params;
    }
}
