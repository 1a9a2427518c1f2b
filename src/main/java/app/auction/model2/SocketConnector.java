package app.auction.model2;

import app.event.ErrorEvent;
import app.callback.SocketMarker;
import app.socket.SocketManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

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
        disposables.add(Completable.create(emitter -> {
            // getInstance must run before connect. It receives whatever fetchSocketUrl returned, which
            // can be null.
            SocketManager.getInstance(socketUrlManager.fetchSocketUrl(disposables), socketCallBack);
            SocketManager.connect();
        })
                               .subscribeOn(Schedulers.io())
                               .subscribe(() -> {
                               }, throwable -> {
                                   Logger.logError(throwable);
                                   EventBus.getDefault().post(new ErrorEvent(throwable));
                               }));
    }
}
