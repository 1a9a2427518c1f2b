/*
 * Fetches paid and pending-payment order lists through the API service. Each call builds request
 * parameters under a fixed code string, subscribes with the caller's CompositeDisposable and
 * parses the body with ResponseParser. Pending-payment results are regrouped by room into
 * OrderPaymentItemBean entries. One lazily created shared instance holds the service.
 */
package app.orderlist.data;

import com.bravano.dcloudauction.bean.OrderPaymentItemBean;
import com.bravano.dcloudauction.response.PayedOrderListResponse;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.util.Logger;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class OrderRepository {
    /**
     * Built once from ServiceFactory; because the repository is a singleton, every caller shares
     * this service.
     */
    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);
    public static volatile OrderRepository instance = null;

    /**
     * Double-checked locking: the volatile field makes the unlocked first read see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static OrderRepository getInstance() {
        if (instance == null) {
            synchronized (OrderRepository.class) {
                if (instance == null) instance = new OrderRepository();
            }
        }
        return instance;
    }

    /**
     * The list comes back through an AtomicReference that the success callback sets and that is
     * read as soon as subscribe returns. It is non-null only if that callback has already run and
     * the response parsed as OK; otherwise the method returns null. Request errors go to Logger
     * and do not reach the caller.
     */
    public List<PayedOrderListResponse.DataBean.ListBean> loadPayedOrders(CompositeDisposable compositeDisposable, HashMap mapParams) throws UnsupportedEncodingException, JSONException {
        AtomicReference<List<PayedOrderListResponse.DataBean.ListBean>> listAtomicReference = new AtomicReference<>();
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000022", mapParams);
        compositeDisposable.add(api.getMyOrder(param).subscribe(responseBody -> {
            PayedOrderListResponse resp = ResponseParser.parseResponseWithKick(responseBody, param, PayedOrderListResponse.class);
            if (resp != null && resp.respOK()) listAtomicReference.set(resp.getData().getList());
        }, Logger::logError));
        return listAtomicReference.get();
    }

    /**
     * Same flow as loadPayedOrders, except that an OK response is grouped by room before it is
     * stored.
     */
    public List<OrderPaymentItemBean> loadPaymentOrders(CompositeDisposable compositeDisposable, HashMap mapParams) throws UnsupportedEncodingException, JSONException {
        AtomicReference<List<OrderPaymentItemBean>> listAtomicReference = new AtomicReference<>();
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000021", mapParams);
        compositeDisposable.add(api.getPendingPaymentList(param).subscribe(responseBody -> {
            PaymentOrderResponse resp = ResponseParser.parseResponseWithKick(responseBody, param, PaymentOrderResponse.class);
            if (resp != null && resp.respOK()) listAtomicReference.set(groupByRoom(resp));
        }, Logger::logError));
        return listAtomicReference.get();
    }

    /**
     * Walks the items in order and keys them on room id in a LinkedHashMap, so each room appears
     * once, in order of first appearance, with its items appended. For example, rooms A, B, A give
     * two entries: A holds the first and third items, and B holds the second.
     */
    public List<OrderPaymentItemBean> groupByRoom(PaymentOrderResponse resp) {
        List<PaymentOrderResponse.DataBean.ListBean> list;
        // Missing data, a null list and an empty list all end in an empty result rather than a
        // failure.
        if (resp.getData() == null) {
            list = new ArrayList<>();
        } else {
            list = resp.getData().getList();
        }
        LinkedHashMap<String, OrderPaymentItemBean> orderListMap = new LinkedHashMap<>();
        if (CollectionUtils.isEmpty(list)) list = new ArrayList<>();
        int size = list.size();
        for (int position = 0; position < size; position++) {
            final PaymentOrderResponse.DataBean.ListBean listBean = list.get(position);
            // Every item is stamped with the response-level time as a string.
            listBean.setTime(String.valueOf(resp.getTime()));
            if (orderListMap.get(listBean.getRoom_id()) != null) {  //保证LinkedHashMap有序（当前数据存进去的顺序）
                OrderPaymentItemBean orderPaymentItemBean = orderListMap.get(listBean.getRoom_id());
                List<PaymentOrderResponse.DataBean.ListBean> listBeans = orderPaymentItemBean.getListBeans();
                listBeans.add(listBean);
                orderPaymentItemBean.setListBeans(listBeans);
                orderListMap.put(listBean.getRoom_id(), orderPaymentItemBean);
            } else {
                List<PaymentOrderResponse.DataBean.ListBean> listBeanList = new ArrayList<>();
                OrderPaymentItemBean orderPaymentItemBean = new OrderPaymentItemBean();
                // Room-level fields come from the first item seen for that room; later items of
                // the same room leave them unchanged.
                orderPaymentItemBean.setAllMargin(listBean.getIs_room() == 1);
                orderPaymentItemBean.setRoom_name(listBean.getRoom_name());
                orderPaymentItemBean.setRoom_id(listBean.getRoom_id());                     //先set值
                listBeanList.add(listBean);
                orderPaymentItemBean.setListBeans(listBeanList);
                orderListMap.put(listBean.getRoom_id(), orderPaymentItemBean);
            }
        }
        List<OrderPaymentItemBean> orderPaymentItemBeans = new ArrayList<>(orderListMap.values());
        return orderPaymentItemBeans;
    }
}
