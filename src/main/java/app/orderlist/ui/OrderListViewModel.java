/*
 * Holds four LiveData streams for pending-payment and paid orders, each split into a first-page
 * stream and a load-more stream. Each load method builds a page_size/offset/condition map, calls
 * the repository on an RxJava io thread and posts the returned list, which may be null, to its own
 * stream. Failures are logged and broadcast as an ErrorEvent on the EventBus.
 */
package app.orderlist.ui;

import androidx.lifecycle.MutableLiveData;

import com.bravano.dcloudauction.bean.OrderPaymentItemBean;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import app.auction.model2.BaseViewModel;
import app.event.ErrorEvent;
import app.orderlist.data.OrderRepository;
import app.util.Logger;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class OrderListViewModel extends BaseViewModel {
    public final MutableLiveData<List<OrderPaymentItemBean>> paymentOrders = new MutableLiveData<>();
    public final MutableLiveData<List<OrderPaymentItemBean>> morePaymentOrders = new MutableLiveData<>();
    public final MutableLiveData<List<PayedOrderListResponse.DataBean.ListBean>> payedOrders = new MutableLiveData<>();
    public final MutableLiveData<List<PayedOrderListResponse.DataBean.ListBean>> morePayedOrders = new MutableLiveData<>();
    /**
     * Shared singleton, so every instance of this view model uses the same repository and API
     * service.
     */
    public final OrderRepository repository = OrderRepository.getInstance();

    public MutableLiveData<List<OrderPaymentItemBean>> getPaymentOrders() {
        return paymentOrders;
    }

    public MutableLiveData<List<OrderPaymentItemBean>> getMorePaymentOrders() {
        return morePaymentOrders;
    }

    public MutableLiveData<List<PayedOrderListResponse.DataBean.ListBean>> getPayedOrders() {
        return payedOrders;
    }

    public MutableLiveData<List<PayedOrderListResponse.DataBean.ListBean>> getMorePayedOrders() {
        return morePayedOrders;
    }

    /**
     * Results go to payedOrders rather than morePayedOrders; the refresh listener calls this
     * method with offset 0.
     */
    public void loadPayedOrders(int pageSize, int offset, String condition) {
        disposables.add(
                io.reactivex.Completable.create(emitter -> {
                    // Raw HashMap holding two boxed ints and a string, passed to the repository as
                    // mapParams.
                    HashMap params = new HashMap();
                    params.put("page_size", pageSize);
                    params.put("offset", offset);
                    params.put("condition", condition);
                    // The inherited disposables are passed down, so the repository's inner request
                    // subscription is held by the same composite as this outer one.
                    List<PayedOrderListResponse.DataBean.ListBean> listBeans = repository.loadPayedOrders(disposables, params);
                    // Uses postValue rather than setValue because this code runs on an io thread,
                    // and setValue may only be called on the main thread.
                    payedOrders.postValue(listBeans);
                }).subscribeOn(Schedulers.io())
                        .subscribe(
                                () -> {},
                                throwable -> {
                                    // Exceptions thrown inside the create block, such as the
                                    // repository's encoding or JSON exceptions, arrive here as the
                                    // error.
                                    Logger.logError(throwable);
                                    EventBus.getDefault().post(new ErrorEvent(throwable));
                                }));
    }

    /**
     * Same as loadPayedOrders, but posts to morePayedOrders; the load-more listener calls it with
     * offset pageIndex * 10, for example 20 on the second load-more.
     */
    public void loadMorePayedOrders(int pageSize, int offset, String condition) {
        disposables.add(
                io.reactivex.Completable.create(emitter -> {
                    HashMap params = new HashMap();
                    params.put("page_size", pageSize);
                    params.put("offset", offset);
                    params.put("condition", condition);
                    List<PayedOrderListResponse.DataBean.ListBean> listBeans = repository.loadPayedOrders(disposables, params);
                    morePayedOrders.postValue(listBeans);
                }).subscribeOn(Schedulers.io())
                        .subscribe(
                                () -> {},
                                throwable -> {
                                    Logger.logError(throwable);
                                    EventBus.getDefault().post(new ErrorEvent(throwable));
                                }));
    }

    /**
     * Pending-payment counterpart: the repository groups the results by room before they are
     * posted to paymentOrders.
     */
    public void loadPaymentOrders(int pageSize, int offset, String condition) {
        disposables.add(
                io.reactivex.Completable.create(emitter -> {
                    HashMap params = new HashMap();
                    params.put("page_size", pageSize);
                    params.put("offset", offset);
                    params.put("condition", condition);
                    List<OrderPaymentItemBean> listBeans = repository.loadPaymentOrders(disposables, params);
                    paymentOrders.postValue(listBeans);
                }).subscribeOn(Schedulers.io())
                        .subscribe(
                                () -> {},
                                throwable -> {
                                    Logger.logError(throwable);
                                    EventBus.getDefault().post(new ErrorEvent(throwable));
                                }));
    }

    /**
     * Posts grouped pending-payment results to morePaymentOrders, kept separate from paymentOrders
     * so that observers can tell the first page from later pages.
     */
    public void loadMorePaymentOrders(int pageSize, int offset, String condition) {
        disposables.add(
                io.reactivex.Completable.create(emitter -> {
                    HashMap params = new HashMap();
                    params.put("page_size", pageSize);
                    params.put("offset", offset);
                    params.put("condition", condition);
                    List<OrderPaymentItemBean> listBeans = repository.loadPaymentOrders(disposables, params);
                    morePaymentOrders.postValue(listBeans);
                }).subscribeOn(Schedulers.io())
                        .subscribe(
                                () -> {},
                                throwable -> {
                                    Logger.logError(throwable);
                                    EventBus.getDefault().post(new ErrorEvent(throwable));
                                }));
    }
}
