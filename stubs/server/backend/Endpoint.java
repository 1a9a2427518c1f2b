package backend;

import com.google.gson.JsonObject;

/**
 * Handler of one path. It returns the reply fields; the server adds {@code status} 1 and the
 * server time when the handler does not set them, and encodes the reply the way the call came in.
 */
public interface Endpoint {

    JsonObject handle(ApiRequest request) throws ApiError;
}
