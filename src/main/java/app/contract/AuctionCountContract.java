/*
 * One call fetches the counters; the reply goes to the given listener.
 */
package app.contract;

import app.callback.SocketResultListener;

/**
 * Fetching the counters of my page.
 */
public interface AuctionCountContract {

    void fetchCount(SocketResultListener callBack);
}
