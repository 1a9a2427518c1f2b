/*
 * Starts payment of an order. payOrder fills the user fields of the query and then, by payment
 * type, sends it to OrderPayModel for WeChat Pay or Alipay or asks for unpaid-order info. For any
 * other type it hides loading and posts the params on EventBus. The reply callbacks created here
 * store the order number in orderNo once the server returns payment data. startWxPay passes a
 * WeChat reply to the installed WeChat app.
 */
package app.pay;

import android.content.Context;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.OrderQueryBean;
import com.bravano.dcloudauction.bean.WxPayReq;
import com.bravano.dcloudauction.response.PaymentWxResponse;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.auction.model2.OrderPayModel;
import app.base.BasePresenter;
import app.callback.SocketResultListener;
import app.contract.OrderPayContract2;
import app.contract.PaymentView;
import app.event.MapParamsEvent;
import com.google.gson.JsonObject;
import app.util.AppContext;
import app.util.InvoiceStorage;
import app.util.ToastUtils2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class OrderPayPresenter extends BasePresenter<PaymentView> implements OrderPayContract2 {

    public OrderPayModel orderApi = new OrderPayModel();
    public static IWXAPI wxApi;

    /**
     * Written by AliPayRunnable2, UnPayOrderCallback and WxPayCallback2 when a reply carries
     * payment data, and read through getOrderNo.
     */
    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void payOrder(OrderQueryBean orderQueryBean) {
        getView().showLoading();

        // The user id fills both identifier fields, the member id fills the nick name, and the
        // company id is always the string "3".
        orderQueryBean.setUser_identifier(InvoiceStorage.getUserId());
        orderQueryBean.setNick_name(InvoiceStorage.getMemberId());
        orderQueryBean.setUserIdentifier(InvoiceStorage.getUserId());
        orderQueryBean.setCompanyId(String.valueOf(3));
        Map<String, String> mapParams = orderQueryBean.getMapParams();
        int size = orderQueryBean.getItem_list().size();
        // The list is copied into an array of its own size, e.g. two items give a JsonObject[2].
        JsonObject [] item_list = orderQueryBean.getItem_list().toArray(new JsonObject[size]);
        String payment_type = orderQueryBean.getPayment_type();
        SocketResultListener wxCallBack = new WxPayCallback2(this);
        SocketResultListener aliCallback = new AliPayCallback2(this);
        // payment_type must not be null, since equals is called on it: 3010 routes to WeChat Pay,
        // 3020 to Alipay, 3040 to the unpaid-order lookup, and anything else to the event below.
        if (payment_type.equals("3010")) {
            orderApi.addOrderToWxPay(mapParams, item_list, wxCallBack);
        } else if (payment_type.equals("3020")) {
            orderApi.addOrderToAliPay(mapParams, item_list, aliCallback);
        } else if (payment_type.equals("3040")) {
            try {
                // Encoding or JSON exceptions from the lookup are only printed.
                orderApi.fetchUnPayOrderInfo(mapParams, new UnPayOrderCallback(this));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            getView().hideLoading();
            // The map must be a HashMap at runtime, or this cast throws ClassCastException.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MapParamsEvent((HashMap<String, String>) mapParams));
        }
    }


    /**
     * Same steps as MarginPayPresenter.startWxPay, but with this class's own static wxApi and with
     * toasts taken from string resources.
     */
    public static void startWxPay(Context mContext, PaymentWxResponse.DataBean dataBean) {
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxApi != null) {
            boolean isPaySupported = wxApi.isWXAppInstalled();
            if (isPaySupported) {
                WxPayReq req = new WxPayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = dataBean.getPartnerid();
                req.prepayId = dataBean.getPrepayid();
                req.packageValue = dataBean.getPackageX();
                req.nonceStr = dataBean.getNoncestr();
                req.timeStamp = String.valueOf(dataBean.getTimestamp());
                req.sign = dataBean.getSign();
                wxApi.sendReq(req);
            } else {
                ToastUtils2.show(AppContext.getString2(R.string.not_install));
            }
        } else {
            ToastUtils2.show(AppContext.getString2(R.string.pay_failed));
        }
    }

}
