package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One decoded call: the X-* form fields as sent and the JSON object carried in X-DT (deciphered
 * when the call used the signed path).
 */
public final class ApiRequest {

    public final String path;
    public final Map<String, String> fields;
    public final JsonObject data;
    public final boolean signed;

    ApiRequest(String path, Map<String, String> fields, JsonObject data, boolean signed) {
        this.path = path;
        this.fields = fields;
        this.data = data;
        this.signed = signed;
    }

    public String field(String name) {
        return fields.get(name);
    }

    /** The device token the call was made with, or "-1". */
    public String token() {
        return fields.get("X-TK");
    }

    /** A string value of X-DT, or null when absent. */
    public String dataString(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A string value of X-DT that the call cannot do without. */
    public String require(String key) throws ApiError {
        String value = dataString(key);
        if (value == null || value.isEmpty()) {
            throw new ApiError(ApiError.MISSING_FIELD, "missing " + key);
        }
        return value;
    }
}
