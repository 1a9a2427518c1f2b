/*
 * Callback contract that reports either a result object or an error string.
 */
package app.callback;

public interface SocketResultListener {

    void onResult(Object result);

    void onError(String error);
}
