/*
 * Forwards socket message events to the callback's onMessage with their raw arguments.
 */
package app.socket;

import app.callback.SocketMarker;
import app.callback.SocketMessageHandler;

import io.socket.emitter.Emitter;

/**
 * socket消息监听
 *
 * @className MessageListener
 */
public class MessageListener implements Emitter.Listener {

	public final SocketMarker callback;

	public MessageListener(SocketManager manager, SocketMarker callback) {
		this.callback = callback;
	}

	@Override
	public void call(Object... args) {
		// Locking on this serialises onMessage calls; SocketManager registers one instance for
		// both onmessage and ontime, so both events share the lock.
		synchronized (this) {
			((SocketMessageHandler) callback).onMessage(args);
		}
	}

}
