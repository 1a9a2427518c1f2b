package app.socket;

import app.callback.SocketMarker;
import app.callback.SocketMessageHandler;

import g.b.c.a_2.a_3;

/**
 * socket消息监听
 *
 * @className MessageListener
 */
public class MessageListener implements a_3 {

	public final SocketMarker callback;

	public MessageListener(SocketManager manager, SocketMarker callback) {
		this.callback = callback;
	}

	@Override
	public void a(Object... args) {
		synchronized (this) {
			((SocketMessageHandler) callback).onMessage(args);
		}
	}

}
