/*
 * Keeps one process-wide socket.io client wired to a single callback. getInstance builds the
 * socket once and attaches listeners for connect, onmessage, ontime and disconnect. The static
 * connect, close and release methods then act on that static socket, so they do nothing until
 * getInstance has run.
 */
package app.socket;

import app.callback.SocketMarker;
import app.util.Logger;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

/**
 * socket管理类
 * 
 * @className SocketManager
 */
public class SocketManager {

	public static volatile SocketManager instance = null;
	public static Socket socket;

	/**
	 * Double-checked locking on the volatile instance means path and callback are used only by the
	 * first call; later calls ignore their arguments and return the existing manager.
	 */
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
			IO.Options opts = new IO.Options();
			opts.reconnection = true;
			opts.reconnectionDelay = 500L;
			// IO.socket throws URISyntaxException for a malformed path; the catch below only
			// prints it and leaves the static socket unchanged.
			socket = IO.socket(path);
			Emitter.Listener listener  = new MessageListener(this, callback);
			socket.on("connect", new ConnectListener(this, callback));
			socket.on("onmessage", listener);
			socket.on("ontime", listener);
			socket.on("disconnect", new DisconnectListener(this, callback));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public static boolean isConnected() {
		if(socket != null) {
			return socket.connected();
		}
		return false;
	}

	/**
	 * Opens the connection of the socket built by getInstance; nothing happens before one is built.
	 */
	public static void connect() {
		if(socket != null) {
			socket.connect();
		}
	}

	public static void close() {
		if(socket != null) {
			socket.close();
		}
	}

	public static void release() {
		if(socket == null) {
			return;
		}
		// off() with no arguments removes every listener before disconnecting, and clearing
		// instance lets the next getInstance build a fresh socket.
		socket.off();
		socket.disconnect();
		instance = null;
		Logger.log("socket清除单例------------------------------------------");
	}
}
