/*
 * Offers two styles of call: single-lot and all-room margins go to WeChat or Alipay asynchronously
 * and report to a listener, while the room payment calls return their response directly and may
 * throw on encoding or JSON errors.
 */
package app.contract;

import com.bravano.dcloudauction.response.PaymentAliReponse;
import com.bravano.dcloudauction.response.PaymentWxResponse;
import com.bravano.dcloudauction.response.UnPayInfoResponse;

import app.callback.SocketResultListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;

/**
 * Paying a margin for one lot or for a whole room, by WeChat, Alipay or UnionPay.
 */
public interface MarginPayContract {

    void addSingleMarginToWxPay(Map<String, String> params, SocketResultListener callBack);

    void addSingleMarginToAliPay(Map<String, String> params, SocketResultListener callBack);

    PaymentWxResponse roomMarginPayWx(Map<String, String> params) throws UnsupportedEncodingException, JSONException;

    /**
     * The only UnionPay call here; there is no single-lot or listener-based UnionPay variant.
     */
    UnPayInfoResponse roomMarginPayUnPay(Map<String, String> params) throws UnsupportedEncodingException, JSONException;

    PaymentAliReponse roomMarginPayAli(Map<String, String> params) throws UnsupportedEncodingException, JSONException;

    void addAllMarginToWxPay(Map<String, String> params, SocketResultListener callBack);

    void addAllMarginToAliPay(Map<String, String> params, SocketResultListener callBack);
}
