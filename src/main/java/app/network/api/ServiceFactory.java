/*
 * Creates one shared ServiceFactory lazily, using double-checked locking on a volatile field. It
 * turns a Retrofit interface such as ApiService into a proxy, asking AuctionApp.getRetrofit for
 * the Retrofit instance on every call.
 */
package app.network.api;

import app.base.AuctionApp;

public class ServiceFactory {
    public static volatile ServiceFactory instance = null;

    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory();
                }
            }
        }
        return instance;
    }


    public final <S> S createService(Class<S> clz) {
        return AuctionApp.getRetrofit().create(clz);
    }

    public <T> T getService(Class<T> service) {
        return createService(service);
    }
}
