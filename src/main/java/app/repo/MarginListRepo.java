/*
 * One call: the parameter map goes in and the reply comes back through the SocketResultListener.
 */
package app.repo;

import app.callback.SocketResultListener;

import java.util.Map;

/**
 * Fetching the margin records of the user.
 */
public interface MarginListRepo {

    void fetchMarginList(Map<String, String> hashmap, SocketResultListener callBack);
}
