/*
 * Declares the server endpoints as Retrofit methods that hand back the raw response body wrapped
 * in an RxJava Observable, so each caller reads and parses the body itself. Instances come from
 * passing ApiService.class to ServiceFactory.getService, and Retrofit sends a request only when
 * the returned Observable is subscribed. Account, login, code and app-info calls sit under
 * manager/data; auctions, bids, margins, orders, collections, invoices, reminders, search and
 * server time sit under the api groups.
 */
package app.network.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the instance
 * ServiceFactory takes from AuctionApp. Casing differs between groups, such as api/MyAuction and
 * api/myAuction, or api/Margin and api/margin, so copy paths exactly as written. Every method
 * except saveUserInfo carries FormUrlEncoded, takes one Map<String, String> and returns Observable<ResponseBody>. saveUserInfo
 * instead carries Multipart and takes a MultipartBody.Part plus a map of RequestBody values.
 */
public interface ApiService {

    //登出
    @FormUrlEncoded
    @POST("manager/data/logout")
    Observable<ResponseBody> logout(@FieldMap Map<String, String> params);

    //游客
    @FormUrlEncoded
    @POST("manager/data/getGuestUserId")
    Observable<ResponseBody> getGuestUserId(@FieldMap Map<String, String> params);

    //保存用户地址
    @FormUrlEncoded
    @POST("api/MyAuction/saveAddress")
    Observable<ResponseBody> saveAddress(@FieldMap Map<String, String> params);

    //支付状态
    @FormUrlEncoded
    @POST("api/MyAuction/checkRoomPayStatusNew")
    Observable<ResponseBody> checkRoomPayStatusNew(@FieldMap Map<String, String> params);

    //获取用户地址
    @FormUrlEncoded
    @POST("api/MyAuction/getAddress")
    Observable<ResponseBody> getAddress(@FieldMap Map<String, String> params);

    //获取拍卖场信息
    @FormUrlEncoded
    @POST("api/data/roomInfo")
    Observable<ResponseBody> getRoomInfo(@FieldMap Map<String, String> params);

    //登录
    @FormUrlEncoded
    @POST("manager/data/login")
    Observable<ResponseBody> login(@FieldMap Map<String, String> params);

    /**
     * The same path is declared again as payItemMarginAgain, so the two methods send identical
     * requests. This method uses the lower-case api/margin group, while getRoomMargin,
     * getMarginList and getMarginDetail use api/Margin.
     */
    @FormUrlEncoded
    @POST("api/margin/payItemMargin")
    Observable<ResponseBody> payItemMargin(@FieldMap Map<String, String> params);

    //取消竞投
    @FormUrlEncoded
    @POST("api/Auct/cancelTrustBid")
    Observable<ResponseBody> cancelTrustBid(@FieldMap Map<String, String> params);

    //获取我的拍卖信息
    @FormUrlEncoded
    @POST("api/myAuction/myAuctionInfo")
    Observable<ResponseBody> getMyAuctionInfo(@FieldMap Map<String, String> params);

    //获取客服信息
    @FormUrlEncoded
    @POST("api/myAuction/getCustomerService")
    Observable<ResponseBody> getCustomerService(@FieldMap Map<String, String> params);

    //获取订单详情
    @FormUrlEncoded
    @POST("api/MyOrder/getMyOrderDetail")
    Observable<ResponseBody> getMyOrderDetail(@FieldMap Map<String, String> params);

    /**
     * Belongs to the api/data group together with roomInfo, itemInfo, search and time.
     */
    @FormUrlEncoded
    @POST("api/data/pageData")
    Observable<ResponseBody> getPageData(@FieldMap Map<String, String> params);

    //获取拍卖场保证金
    @FormUrlEncoded
    @POST("api/Margin/getRoomMargin")
    Observable<ResponseBody> getRoomMargin(@FieldMap Map<String, String> params);

    // 保证金列表
    @FormUrlEncoded
    @POST("api/Margin/getMarginList")
    Observable<ResponseBody> getMarginList(@FieldMap Map<String, String> params);

    // 获取发票信息
    @FormUrlEncoded
    @POST("api/myAuction/getInvoice")
    Observable<ResponseBody> getInvoice(@FieldMap Map<String, String> params);

    //竞价
    @FormUrlEncoded
    @POST("api/Auct/bid")
    Observable<ResponseBody> bid(@FieldMap Map<String, String> params);

    //修改密码
    @FormUrlEncoded
    @POST("manager/data/changePwd")
    Observable<ResponseBody> changePassword(@FieldMap Map<String, String> params);

    //拍品关注列表
    @FormUrlEncoded
    @POST("api/MyCollection/getMyCollectionList")
    Observable<ResponseBody> getMyCollectionList(@FieldMap Map<String, String> params);

    //我的拍卖列表
    @FormUrlEncoded
    @POST("api/MyAuction/getMyAuctionList")
    Observable<ResponseBody> getMyAuctionList(@FieldMap Map<String, String> params);

    //获取App信息
    @FormUrlEncoded
    @POST("manager/data/getAppInfo")
    Observable<ResponseBody> getAppInfo(@FieldMap Map<String, String> params);

    //添加关注
    @FormUrlEncoded
    @POST("api/MyCollection/addMyCollection")
    Observable<ResponseBody> addMyCollection(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("manager/data/regist")
    Observable<ResponseBody> regist(@FieldMap Map<String, String> params);

    /**
     * 注销用户
     */
    @FormUrlEncoded
    @POST("manager/data/cancelUser")
    Observable<ResponseBody> cancelUser(@FieldMap Map<String, String> params);

    /**
     * 删除发票
     */
    @FormUrlEncoded
    @POST("api/myAuction/deleteInvoice")
    Observable<ResponseBody> deleteInvoice(@FieldMap Map<String, String> params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("manager/data/getCode")
    Observable<ResponseBody> getCode(@FieldMap Map<String, String> params);

    /**
     * 保存个人信息
     */
    @Multipart
    @POST("manager/data/saveUserInfo")
    Observable<ResponseBody> saveUserInfo(@Part MultipartBody.Part requestBody, @PartMap Map<String, RequestBody> param);

    /**
     * 待支付列表
     */
    @FormUrlEncoded
    @POST("api/MyOrder/getPendingPaymentList")
    Observable<ResponseBody> getPendingPaymentList(@FieldMap Map<String, String> params);

    /**
     * 检查身份证号码
     */
    @FormUrlEncoded
    @POST("api/myAuction/checkIDCard")
     Observable<ResponseBody> checkIDCard(@FieldMap Map<String, String> params);

    /**
     * Differs from verifyRealName only by its get prefix and path; both live in the lower-case
     * api/myAuction group with checkIDCard.
     */
    @FormUrlEncoded
    @POST("api/myAuction/getVerifyRealName")
     Observable<ResponseBody> getVerifyRealName(@FieldMap Map<String, String> params);

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("manager/data/getUserInfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 获取单个商品信息
     */
    @FormUrlEncoded
    @POST("api/data/itemInfo")
     Observable<ResponseBody> getItemInfo(@FieldMap Map<String, String> params);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("manager/data/verifyCode")
    Observable<ResponseBody> verifyCode(@FieldMap Map<String, String> params);

    /**
     * 竞价记录
     */
    @FormUrlEncoded
    @POST("api/Auct/getBidList")
    Observable<ResponseBody> getBidList(@FieldMap Map<String, String> params);

    /**
     * Pairs with cancelTrustBid; bid, getBidList and getSocketHost share the same api/Auct group.
     */
    @FormUrlEncoded
    @POST("api/Auct/trustBid")
     Observable<ResponseBody>trustBid(@FieldMap Map<String, String> params);

    /**
     * Token
     */
    @FormUrlEncoded
    @POST("manager/data/setToken")
     Observable<ResponseBody>setToken(@FieldMap Map<String, String> params);

    /**
     * api/MyOrder also serves getMyOrderDetail, getPendingPaymentList, addOrderToPay and
     * getUserInfoCount.
     */
    @FormUrlEncoded
    @POST("api/MyOrder/getMyOrder")
     Observable<ResponseBody>getMyOrder(@FieldMap Map<String, String> params);

    /**
     * addOrderToPayAgain posts to this same path, so calling either sends the same request.
     */
    @FormUrlEncoded
    @POST("api/MyOrder/addOrderToPay")
     Observable<ResponseBody> addOrderToPay(@FieldMap Map<String, String> params);

    /**
     * Uses the capitalised api/MyAuction group, unlike myAuctionInfo and todayAuctionList, which
     * use api/myAuction.
     */
    @FormUrlEncoded
    @POST("api/MyAuction/deleteMyAuction")
    Observable<ResponseBody> deleteMyAuction(@FieldMap Map<String, String> params);

    /**
     * Sits under api/MyOrder, not under manager/data where getUserInfo is posted.
     */
    @FormUrlEncoded
    @POST("api/MyOrder/getUserInfoCount")
    Observable<ResponseBody> getUserInfoCount(@FieldMap Map<String, String> params);

    /**
     * The lower-case api/myAuction group, shared with getVerifyRealName.
     */
    @FormUrlEncoded
    @POST("api/myAuction/verifyRealName")
    Observable<ResponseBody> verifyRealName(@FieldMap Map<String, String> params);

    /**
     * The host comes back in the raw body like every other call, so the caller extracts it before
     * opening a socket.
     */
    @FormUrlEncoded
    @POST("api/Auct/getSocketHost")
    Observable<ResponseBody> getSocketHost(@FieldMap Map<String, String> params);

    /**
     * Identical path to addOrderToPay; only the Java method name differs.
     */
    @FormUrlEncoded
    @POST("api/MyOrder/addOrderToPay")
    Observable<ResponseBody> addOrderToPayAgain(@FieldMap Map<String, String> params);

    /**
     * The method name adds a get prefix that the path segment todayAuctionList does not have.
     */
    @FormUrlEncoded
    @POST("api/myAuction/todayAuctionList")
    Observable<ResponseBody> getTodayAuctionList(@FieldMap Map<String, String> params);

    /**
     * Pairs with addRemind, and both sit in the capitalised api/MyAuction group.
     */
    @FormUrlEncoded
    @POST("api/MyAuction/deleteRemind")
    Observable<ResponseBody> deleteRemind(@FieldMap Map<String, String> params);

    /**
     * The method name getServerTime maps to the shorter path segment time.
     */
    @FormUrlEncoded
    @POST("api/data/time")
    Observable<ResponseBody> getServerTime(@FieldMap Map<String, String> params);

    /**
     * The same path is declared again as payRoomMarginAgain, so both send identical requests.
     */
    @FormUrlEncoded
    @POST("api/margin/payRoomMargin")
    Observable<ResponseBody> payRoomMargin(@FieldMap Map<String, String> params);

    /**
     * 获取提货信息
     */
    @FormUrlEncoded
    @POST("api/MyAuction/getTakeDelivery")
    Observable<ResponseBody> getTakeDelivery(@FieldMap Map<String, String> params);

    /**
     * Part of the api/data group; the search terms travel in the form field map like every other
     * parameter.
     */
    @FormUrlEncoded
    @POST("api/data/search")
    Observable<ResponseBody> search(@FieldMap Map<String, String> params);

    /**
     * 支付单个商品的保证金
     */
    @FormUrlEncoded
    @POST("api/margin/payItemMargin")
    Observable<ResponseBody> payItemMarginAgain(@FieldMap Map<String, String> params);

    /**
     * Duplicate of payRoomMargin's path; the two methods are interchangeable on the wire.
     */
    @FormUrlEncoded
    @POST("api/margin/payRoomMargin")
    Observable<ResponseBody> payRoomMarginAgain(@FieldMap Map<String, String> params);

    /**
     * 添加提醒
     */
    @FormUrlEncoded
    @POST("api/MyAuction/addRemind")
    Observable<ResponseBody> addRemind(@FieldMap Map<String, String> params);

    /**
     * Sits with getInvoice and deleteInvoice in the lower-case api/myAuction group.
     */
    @FormUrlEncoded
    @POST("api/myAuction/saveInvoice")
    Observable<ResponseBody> saveInvoice(@FieldMap Map<String, String> params);

    // 获取保证金细节
    @FormUrlEncoded
    @POST("api/Margin/getMarginDetail")
    Observable<ResponseBody> getMarginDetail(@FieldMap Map<String, String> params);

    // 删除关注
    @FormUrlEncoded
    @POST("api/MyCollection/deleteMyCollection")
    Observable<ResponseBody> deleteMyCollection(@FieldMap Map<String, String> params);
}
