/*
 * Sends a margin payment request through MarginPayModel, for one entry or for all, and picks the
 * channel from the bean's pay method. A pay method of 1 means WeChat Pay and any other value means
 * Alipay, each paired with its own reply callback. startWxPay takes the signed data of a WeChat
 * reply and hands it to the installed WeChat app through its SDK. The static accessors give anyone
 * holding only the presenter its view.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bravano.dcloudauction.bean.PayMarginBean;
import com.bravano.dcloudauction.bean.WxPayReq;
import com.bravano.dcloudauction.response.PaymentWxResponse;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.auction.model2.MarginPayModel;
import app.base.BasePresenter;
import app.callback.SocketResultListener;
import app.contract.ActivityView;
import app.contract.MarginPayContract2;
import app.util.ToastUtils2;

public class MarginPayPresenter extends BasePresenter<ActivityView> implements MarginPayContract2 {
    /**
     * Receives every payment request built here; each presenter has its own instance.
     */
    public MarginPayModel marginApi = new MarginPayModel();
    /**
     * Shared by all instances and replaced on every startWxPay call, so it holds the last created
     * WeChat API handle.
     */
    public static IWXAPI wxApi;

    @Override
    public void paySingleMargin(PayMarginBean bean, Activity mActivity) {
        String item_id = bean.getItem_id();
        int payMethod = bean.getPayMethod();
        // Only the value 1 selects WeChat; 0, 2 or any other value falls through to Alipay.
        if (payMethod==1){
            SocketResultListener wxCallBack = new WxPayCallback(this);
            Log.i("PayDebug",
              "paySingleMarginToPay: "+bean.getBatch_number()+bean.getMapParams().get(0));
            marginApi.addSingleMarginToWxPay(bean.getMapParams(),  wxCallBack);
        }else {
            // Unlike the WeChat callback, which gets only the presenter, the Alipay callback also
            // receives the Activity and the bean.
            SocketResultListener aliCallback =
              new AliPayCallback(this,mActivity,bean);
            Log.i("PayDebug",
              "paySingleMarginToPay: "+bean.getBatch_number()+bean.getMapParams().get(0));
            marginApi.addSingleMarginToAliPay( bean.getMapParams(),  aliCallback);
        }
    }


    public void payAllMargin(PayMarginBean bean, Activity mActivity) {
        String item_id = bean.getItem_id();
        int payMethod = bean.getPayMethod();
        // Same split as paySingleMargin, but with the all-entries model calls and the
        // Margin-prefixed callbacks.
        if (payMethod==1){
            SocketResultListener wxCallBack = new MarginWxPayCallback(this);
            Log.i("PayDebug",
              "payAllMarginToPay: "+bean.getBatch_number()+bean.getMapParams().get(0));
            marginApi.addAllMarginToWxPay(bean.getMapParams(), wxCallBack);
        }else {
            SocketResultListener aliCallback = new MarginAliPayCallback(
              this,mActivity,bean);
            marginApi.addAllMarginToAliPay(bean.getMapParams(), aliCallback);
        }
    }

    /**
     * The request fields are copied one by one from the reply data, with the numeric timestamp
     * turned into a string, e.g. 12345 becomes "12345".
     */
    public static void startWxPay(Context mContext, PaymentWxResponse.DataBean dataBean) {
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Registration runs before the install check, so it happens even when WeChat is missing.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxApi != null) {
            boolean isPaySupported = wxApi.isWXAppInstalled();
            // Without the WeChat app installed, no request is sent and only a toast is shown.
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
                ToastUtils2.show("未安装");
            }
        } else {
            ToastUtils2.show("付款失败");
        }
    }


    /**
     * The screen of a presenter, as the reply callbacks reach it.
     */
    public static ActivityView getView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    /**
     * Returns the same view field as getView, as does every accessor below; they differ only in
     * name.
     */
    public static ActivityView getWxSuccessView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getWxErrorView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getAliResultView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getAliErrorView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getMarginAliResultView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getMarginAliErrorView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getMarginWxResultView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getMarginWxSuccessView(MarginPayPresenter presenter) {
        return presenter.view;
    }

    public static ActivityView getMarginWxErrorView(MarginPayPresenter presenter) {
        return presenter.view;
    }
}
