/*
 * Models an authentication reply for Gson: an integer code, a text message and a VerifyInfoBean
 * under data. The static factories parse a whole JSON string, or the value stored under a key of a
 * JSON object, into one response or a list of them.
 */
package com.bravano.dcloudauction.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravano.dcloudauction.bean.VerifyInfoBean;

import app.net.request.BaseResponse2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationResponse extends BaseResponse2 {

    public int code;
    public String message;
    public VerifyInfoBean data;

    public static AuthenticationResponse objectFromData(String str) {
        return new Gson().fromJson(str, AuthenticationResponse.class);
    }

    public static AuthenticationResponse objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // If str is not a JSON object or lacks key, the JSONException is printed and null is
            // returned; a value that Gson cannot map still throws.
            return new Gson().fromJson(jsonObject.getString(key), AuthenticationResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<AuthenticationResponse> arrayAuthenticationResponseFromData(String str) {

        // TypeToken keeps the ArrayList element type, so Gson builds AuthenticationResponse
        // elements.
        Type listType = new TypeToken<ArrayList<AuthenticationResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AuthenticationResponse> arrayAuthenticationResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AuthenticationResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failed keyed list parse gives an empty list rather than null.
        return new ArrayList<>();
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

    public VerifyInfoBean getData() {
        return data;
    }

    public void setData(VerifyInfoBean data) {
        this.data = data;
    }
}
