/*
 * WeChat and Alipay orders take the base parameters plus item_list, an array of JSON objects, and
 * reply through the listener; the UnionPay call takes no item list and may also throw on encoding
 * or JSON errors.
 */
package app.contract;

import com.google.gson.JsonObject;

import app.callback.SocketResultListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;

/**
 * Creating an order to pay by WeChat, by Alipay, or for a UnionPay transaction number.
 */
public interface OrderPayContract {

    void addOrderToWxPay(Map<String, String> params, JsonObject[] item_list, SocketResultListener callBack);

    void addOrderToAliPay(Map<String, String> params, JsonObject[] item_list, SocketResultListener callBack);

    void fetchUnPayOrderInfo(Map<String, String> params, SocketResultListener callBack)
            throws UnsupportedEncodingException, JSONException;
}
