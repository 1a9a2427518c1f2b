/*
 * Models an ID-check reply for Gson whose data is a single boolean, with the same whole-string and
 * keyed factories as the other response classes. A reply without a data field leaves data false,
 * and one without code leaves code 0, because Gson leaves primitive fields at their defaults.
 */
package com.bravano.dcloudauction.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.net.request.BaseResponse2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckIDResponse extends BaseResponse2 {

    public int code;
    public String message;
    public boolean data;

    public static CheckIDResponse objectFromData(String str) {

        return new Gson().fromJson(str, CheckIDResponse.class);
    }

    public static CheckIDResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString hands the nested value's text to Gson; a JSONException from a non-object
            // str or a missing key yields null after the trace is printed.
            return new Gson().fromJson(jsonObject.getString(key), CheckIDResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<CheckIDResponse> arrayCheckIDResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<CheckIDResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<CheckIDResponse> arrayCheckIDResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<CheckIDResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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

    /**
     * Serves as the boolean getter for data; false covers both an explicit false and an absent
     * field.
     */
    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
