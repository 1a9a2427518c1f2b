/*
 * Holds the user's contact address. Setters fill it and getMapParams turns it into the request
 * map; mtime is only carried and is never sent.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The contact address of the user (keys as in AppContants: name, phone, address, detailed).
 */
public class UserAdsaInfoBean implements Serializable {

    public String name;
    public String phone;
    public String address;
    public String detailed;
    /**
     * Left out of getMapParams, so setting it has no effect on a submitted address.
     */
    public String mtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    /**
     * The request keys of this bean. A HashMap, because the request builders take one; a null value
     * is sent as an empty text.
     */
    public HashMap<String, String> getMapParams() {
        // Builds a new map on each call. All four keys are always present, and a null field
        // becomes an empty text, so a partly filled bean still sends a complete set.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name == null ? "" : name);
        params.put("phone", phone == null ? "" : phone);
        params.put("address", address == null ? "" : address);
        params.put("detailed", detailed == null ? "" : detailed);
        return params;
    }
}
