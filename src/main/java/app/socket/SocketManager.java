package app.socket;

import app.callback.SocketMarker;
import app.util.Logger;

import g.b.b.K;
import g.b.b.b_2;
import g.b.b.b_2.a_2;
import g.b.c.a_2.a_3;

import java.net.URISyntaxException;

/**
 * socket管理类
 * 
 * @className SocketManager
 */
public class SocketManager {

	public static volatile SocketManager instance = null;
	public static K socket;

	public static SocketManager getInstance(String path,SocketMarker callback) {
		if (instance == null) {
			synchronized (SocketManager.class) {
				if (instance == null) {
					Logger.log("初始化socket-----------------------------------------");
					instance = new SocketManager(path,callback);
				}
			}
		}
		Logger.log("返回单例scoket-----------------------------------------");
		return instance;
	}

	/**
	 * 构造函数
	 */
	public SocketManager(String path,SocketMarker callback) {
		try {
			a_2 opts = new a_2();
			opts.r = true;
			opts.t = 500L;
			socket = b_2.a(path);
			a_3 listener  = new MessageListener(this, callback);
			socket.b("connect", new ConnectListener(this, callback));
			socket.b("onmessage", listener);
			socket.b("ontime", listener);
			socket.b("disconnect", new DisconnectListener(this, callback));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public static boolean isConnected() {
		if(socket != null) {
			return socket.e();
		}
		return false;
	}

	public static void close() {
		if(socket != null) {
			socket.d();
		}
	}

	public static void release() {
		if(socket == null) {
			return;
		}
		socket.g();
		socket.c();
		instance = null;
		Logger.log("socket清除单例------------------------------------------");
	}
}
