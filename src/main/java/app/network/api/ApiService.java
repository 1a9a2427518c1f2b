package app.network.api;

import g.a.n_2;

import i.A;
import i.H;
import i.J;

import java.util.Map;

import m.c.c_2;
import m.c.d_2;
import m.c.j_2;
import m.c.m_2;
import m.c.o;
import m.c.p;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the instance
 * ServiceFactory takes from AuctionApp. Casing differs between groups, such as api/MyAuction and
 * api/myAuction, or api/Margin and api/margin, so copy paths exactly as written. Every method
 * except saveUserInfo carries d_2, takes one Map<String, String> and returns n_2<J>. saveUserInfo
 * instead carries j_2 and takes an A.c_2 part plus a map of H values.
 */
public interface ApiService {

    //登出
    @d_2
    @m_2("manager/data/logout")
    n_2<J> logout(@c_2 Map<String, String> params);

    //游客
    @d_2
    @m_2("manager/data/getGuestUserId")
    n_2<J> getGuestUserId(@c_2 Map<String, String> params);

    //保存用户地址
    @d_2
    @m_2("api/MyAuction/saveAddress")
    n_2<J> saveAddress(@c_2 Map<String, String> params);

    //支付状态
    @d_2
    @m_2("api/MyAuction/checkRoomPayStatusNew")
    n_2<J> checkRoomPayStatusNew(@c_2 Map<String, String> params);

    //获取用户地址
    @d_2
    @m_2("api/MyAuction/getAddress")
    n_2<J> getAddress(@c_2 Map<String, String> params);

    //获取拍卖场信息
    @d_2
    @m_2("api/data/roomInfo")
    n_2<J> getRoomInfo(@c_2 Map<String, String> params);

    //登录
    @d_2
    @m_2("manager/data/login")
    n_2<J> login(@c_2 Map<String, String> params);

    /**
     * This method has the same path as payItemMarginAgain, so keep the two in step if the path
     * changes.
     */
    @d_2
    @m_2("api/margin/payItemMargin")
    n_2<J> payItemMargin(@c_2 Map<String, String> params);

    //取消竞投
    @d_2
    @m_2("api/Auct/cancelTrustBid")
    n_2<J> cancelTrustBid(@c_2 Map<String, String> params);

    //获取我的拍卖信息
    @d_2
    @m_2("api/myAuction/myAuctionInfo")
    n_2<J> getMyAuctionInfo(@c_2 Map<String, String> params);

    //获取客服信息
    @d_2
    @m_2("api/myAuction/getCustomerService")
    n_2<J> getCustomerService(@c_2 Map<String, String> params);

    //获取订单详情
    @d_2
    @m_2("api/MyOrder/getMyOrderDetail")
    n_2<J> getMyOrderDetail(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/data/pageData")
    n_2<J> getPageData(@c_2 Map<String, String> params);

    //获取拍卖场保证金
    @d_2
    @m_2("api/Margin/getRoomMargin")
    n_2<J> getRoomMargin(@c_2 Map<String, String> params);

    // 保证金列表
    @d_2
    @m_2("api/Margin/getMarginList")
    n_2<J> getMarginList(@c_2 Map<String, String> params);

    // 获取发票信息
    @d_2
    @m_2("api/myAuction/getInvoice")
    n_2<J> getInvoice(@c_2 Map<String, String> params);

    //竞价
    @d_2
    @m_2("api/Auct/bid")
    n_2<J> bid(@c_2 Map<String, String> params);

    //修改密码
    @d_2
    @m_2("manager/data/changePwd")
    n_2<J> changePassword(@c_2 Map<String, String> params);

    //拍品关注列表
    @d_2
    @m_2("api/MyCollection/getMyCollectionList")
    n_2<J> getMyCollectionList(@c_2 Map<String, String> params);

    //我的拍卖列表
    @d_2
    @m_2("api/MyAuction/getMyAuctionList")
    n_2<J> getMyAuctionList(@c_2 Map<String, String> params);

    //获取App信息
    @d_2
    @m_2("manager/data/getAppInfo")
    n_2<J> getAppInfo(@c_2 Map<String, String> params);

    //添加关注
    @d_2
    @m_2("api/MyCollection/addMyCollection")
    n_2<J> addMyCollection(@c_2 Map<String, String> params);

    /**
     * 注册
     */
    @d_2
    @m_2("manager/data/regist")
    n_2<J> regist(@c_2 Map<String, String> params);

    /**
     * 注销用户
     */
    @d_2
    @m_2("manager/data/cancelUser")
    n_2<J> cancelUser(@c_2 Map<String, String> params);

    /**
     * 删除发票
     */
    @d_2
    @m_2("api/myAuction/deleteInvoice")
    n_2<J> deleteInvoice(@c_2 Map<String, String> params);

    /**
     * 获取验证码
     */
    @d_2
    @m_2("manager/data/getCode")
    n_2<J> getCode(@c_2 Map<String, String> params);

    /**
     * 保存个人信息
     */
    @j_2
    @m_2("manager/data/saveUserInfo")
    n_2<J> saveUserInfo(@o A.c_2 requestBody, @p Map<String, H> param);

    /**
     * 待支付列表
     */
    @d_2
    @m_2("api/MyOrder/getPendingPaymentList")
    n_2<J> getPendingPaymentList(@c_2 Map<String, String> params);

    /**
     * 检查身份证号码
     */
    @d_2
    @m_2("api/myAuction/checkIDCard")
     n_2<J> checkIDCard(@c_2 Map<String, String> params);

    /**
     * This method uses getVerifyRealName, a separate path from verifyRealName further down.
     */
    @d_2
    @m_2("api/myAuction/getVerifyRealName")
     n_2<J> getVerifyRealName(@c_2 Map<String, String> params);

    /**
     * 用户信息
     */
    @d_2
    @m_2("manager/data/getUserInfo")
    n_2<J> getUserInfo(@c_2 Map<String, String> params);

    /**
     * 获取单个商品信息
     */
    @d_2
    @m_2("api/data/itemInfo")
     n_2<J> getItemInfo(@c_2 Map<String, String> params);

    /**
     * 校验验证码
     */
    @d_2
    @m_2("manager/data/verifyCode")
    n_2<J> verifyCode(@c_2 Map<String, String> params);

    /**
     * 竞价记录
     */
    @d_2
    @m_2("api/Auct/getBidList")
    n_2<J> getBidList(@c_2 Map<String, String> params);

    /**
     * This method is paired with cancelTrustBid above, which uses api/Auct/cancelTrustBid.
     */
    @d_2
    @m_2("api/Auct/trustBid")
     n_2<J>trustBid(@c_2 Map<String, String> params);

    /**
     * Token
     */
    @d_2
    @m_2("manager/data/setToken")
     n_2<J>setToken(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/MyOrder/getMyOrder")
     n_2<J>getMyOrder(@c_2 Map<String, String> params);

    /**
     * This method has the same path as addOrderToPayAgain, so keep the two in step if the path
     * changes.
     */
    @d_2
    @m_2("api/MyOrder/addOrderToPay")
     n_2<J> addOrderToPay(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/MyAuction/deleteMyAuction")
    n_2<J> deleteMyAuction(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/MyOrder/getUserInfoCount")
    n_2<J> getUserInfoCount(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/myAuction/verifyRealName")
    n_2<J> verifyRealName(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/Auct/getSocketHost")
    n_2<J> getSocketHost(@c_2 Map<String, String> params);

    /**
     * This method has the same path as addOrderToPay under a second name.
     */
    @d_2
    @m_2("api/MyOrder/addOrderToPay")
    n_2<J> addOrderToPayAgain(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/myAuction/todayAuctionList")
    n_2<J> getTodayAuctionList(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/MyAuction/deleteRemind")
    n_2<J> deleteRemind(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/data/time")
    n_2<J> getServerTime(@c_2 Map<String, String> params);

    /**
     * This method has the same path as payRoomMarginAgain, so keep the two in step if the path
     * changes.
     */
    @d_2
    @m_2("api/margin/payRoomMargin")
    n_2<J> payRoomMargin(@c_2 Map<String, String> params);

    /**
     * 获取提货信息
     */
    @d_2
    @m_2("api/MyAuction/getTakeDelivery")
    n_2<J> getTakeDelivery(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/data/search")
    n_2<J> search(@c_2 Map<String, String> params);

    /**
     * 支付单个商品的保证金
     */
    @d_2
    @m_2("api/margin/payItemMargin")
    n_2<J> payItemMarginAgain(@c_2 Map<String, String> params);

    /**
     * This method shares its path with payRoomMargin.
     */
    @d_2
    @m_2("api/margin/payRoomMargin")
    n_2<J> payRoomMarginAgain(@c_2 Map<String, String> params);

    /**
     * 添加提醒
     */
    @d_2
    @m_2("api/MyAuction/addRemind")
    n_2<J> addRemind(@c_2 Map<String, String> params);

    @d_2
    @m_2("api/myAuction/saveInvoice")
    n_2<J> saveInvoice(@c_2 Map<String, String> params);

    // 获取保证金细节
    @d_2
    @m_2("api/Margin/getMarginDetail")
    n_2<J> getMarginDetail(@c_2 Map<String, String> params);

    // 删除关注
    @d_2
    @m_2("api/MyCollection/deleteMyCollection")
    n_2<J> deleteMyCollection(@c_2 Map<String, String> params);
}
