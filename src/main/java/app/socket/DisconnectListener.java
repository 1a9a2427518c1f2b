package app.socket;

import app.callback.SocketMarker;
import app.callback.SocketMessageHandler;
import app.util.Logger;

import g.b.c.a_2.a_3;

/**
 * socket断开连接监听
 * 
 * @className DisconnectListener
 */
public class DisconnectListener implements a_3 {

	public final SocketMarker callback;

	public DisconnectListener(SocketManager manager, SocketMarker callback) {
		this.callback = callback;
	}

	@Override
	public void a(Object... args) {
		Logger.log("socket链接丢失-----------------------------------------");
		((SocketMessageHandler) callback).onFailed(args);
	}
}
