/*
 * Relays the socket.io disconnect event to the shared callback after logging the lost link.
 */
package app.socket;

import app.callback.SocketMarker;
import app.callback.SocketMessageHandler;
import app.util.Logger;

import io.socket.emitter.Emitter;

/**
 * socket断开连接监听
 * 
 * @className DisconnectListener
 */
public class DisconnectListener implements Emitter.Listener {

	public final SocketMarker callback;

	public DisconnectListener(SocketManager manager, SocketMarker callback) {
		this.callback = callback;
	}

	/**
	 * Passes the event arguments unchanged to onFailed; the callback must implement
	 * SocketMessageHandler, or the cast throws ClassCastException.
	 */
	@Override
	public void call(Object... args) {
		Logger.log("socket链接丢失-----------------------------------------");
		((SocketMessageHandler) callback).onFailed(args);
	}
}
