/*
 * One call: the parameter map goes in and the order reply comes back through the
 * SocketResultListener.
 */
package app.repo;

import app.callback.SocketResultListener;

import java.util.Map;

/**
 * Fetching one order.
 */
public interface OrderDetailRepo {

    void fetchOrderDetail(Map<String, String> params, SocketResultListener callBack);
}
