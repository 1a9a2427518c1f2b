/*
 * Parses payment data returned as JSON into AliPayment objects with Gson, either from the whole
 * string or from the value under one key of an outer object, and holds the three strings returned.
 */
package com.bravano.dcloudauction.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里支付返回的数据
 */

public class AliPayment implements Serializable {

    /**
     * Gson fills these by field name, so the JSON keys must match exactly, including the
     * underscore in sign_type.
     */
    public String signStr;
    public String paramStr;
    public String sign_type;

    public static AliPayment objectFromData(String str) {

        return new Gson().fromJson(str, AliPayment.class);
    }

    /**
     * JSONObject.getString reads the value under key, and Gson parses it a second time. A missing
     * key or malformed outer JSON throws JSONException, which is caught and yields null. Gson's
     * own parse errors are not caught.
     */
    public static AliPayment objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AliPayment.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<AliPayment> arrayAliPaymentFromData(String str) {

        Type listType = new TypeToken<ArrayList<AliPayment>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Same lookup as the keyed objectFromData, but a JSONException yields an empty list instead of
     * null.
     */
    public static List<AliPayment> arrayAliPaymentFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AliPayment>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<AliPayment>();
    }

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
