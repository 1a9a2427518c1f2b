/*
 * Callback contract for a socket's lifecycle: open, close and each received text message.
 */
package app.callback;

public interface SocketOpenListener {

    void onOpen();

    void onClose();

    void onMessage(String data);


}
