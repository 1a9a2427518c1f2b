package app.auction.model2;

import app.event.ErrorEvent;
import app.callback.SocketMarker;
import app.socket.SocketManager;

import g.a.i.b_2;

import k.a.a.d_2;

import app.util.Logger;

/**
 * Keeps the connection subscription in its own disposables, apart from the URL manager.
 */
public class SocketConnector extends BaseViewModel {

    public final SocketUrlManager socketUrlManager;

    public SocketConnector() {
        socketUrlManager = SocketUrlManager.getInstance();
    }

    // Fetches the socket host and connects on a background scheduler; failures are logged and posted as an event.
    public void connectSocket(SocketMarker socketCallBack) {
        disposables.b(g.a.b_2.a(emitter -> {
            // init must run before connect. It receives whatever fetchSocketUrl returned, which
            // can be null.
            SocketManager.init(socketUrlManager.fetchSocketUrl(disposables), socketCallBack);
            SocketManager.connect();
        })
                               .a(b_2.b())
                               .a(() -> {
                               }, throwable -> {
                                   Logger.logError(throwable);
                                   d_2.b().a(new ErrorEvent(throwable));
                               }));
    }
}
