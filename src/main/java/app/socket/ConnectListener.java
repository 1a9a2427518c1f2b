/*
 * Relays the socket.io connect event to the shared callback by logging the success and calling
 * onOpen.
 */
package app.socket;

import app.callback.SocketMarker;
import app.callback.SocketMessageHandler;
import app.util.Logger;

import io.socket.emitter.Emitter;

/**
 * socket连接监听
 * 
 * @className ConnectListener
 */
public class ConnectListener implements Emitter.Listener {

	public final SocketMarker callback;

	public ConnectListener(SocketManager manager, SocketMarker callback) {
		this.callback = callback;
	}

	/**
	 * The callback must implement SocketMessageHandler, or this cast throws ClassCastException
	 * when the event fires.
	 */
	@Override
	public void call(Object... args) {
		Logger.log("socket链接成功------------------------------------------");
		((SocketMessageHandler) callback).onOpen();
	}
}
