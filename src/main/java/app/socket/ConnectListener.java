package app.socket;

import app.callback.SocketMarker;
import app.callback.SocketMessageHandler;
import app.util.Logger;

import g.b.c.a_2.a_3;

/**
 * socket连接监听
 * 
 * @className ConnectListener
 */
public class ConnectListener implements a_3 {

	public final SocketMarker callback;

	public ConnectListener(SocketManager manager, SocketMarker callback) {
		this.callback = callback;
	}

	@Override
	public void a(Object... args) {
		Logger.log("socket链接成功------------------------------------------");
		((SocketMessageHandler) callback).onOpen();
	}
}
