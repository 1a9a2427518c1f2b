/*
 * Empty marker interface; SocketMessageHandler implements it without gaining any methods from it.
 */
package app.callback;

public interface SocketMarker {

}
