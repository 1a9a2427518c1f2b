package com.bravano.dcloudauction.bean;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * A WeChat pay request; the fields (appId, partnerId, prepayId, packageValue, nonceStr, timeStamp,
 * sign) are those of the SDK's PayReq, which IWXAPI.sendReq takes.
 */
public class WxPayReq extends PayReq {
}
