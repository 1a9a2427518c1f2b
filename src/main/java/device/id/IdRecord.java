/*
 * Converts a device id record to and from JSON text, storing the timestamp under "ts". toString
 * and parse reverse each other for the four fields.
 */
package device.id;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stored device id record: the id (mid), the Android id and IMEI it was made on, and when it
 * was saved. Its text form is a JSON object.
 */
public final class IdRecord {
    public String mid = null;
    public String androidId = null;
    public String imei = null;
    public long timestamp = 0;

    /** The record of a JSON text; an empty record when the text is not one. */
    public static IdRecord parse(String text) {
        IdRecord record = new IdRecord();
        if (text == null) {
            return record;
        }
        try {
            JSONObject json = new JSONObject(text);
            // new JSONObject throws before any field is set, so bad text yields a record with all
            // nulls and timestamp 0, never a half-filled one. Missing keys give the same defaults
            // one by one.
            record.mid = json.optString("mid", null);
            record.androidId = json.optString("androidId", null);
            record.imei = json.optString("imei", null);
            record.timestamp = json.optLong("ts", 0L);
        } catch (JSONException e) {
            // not a record: stays empty
        }
        return record;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // put leaves a null field out of the text, so that field comes back as null from
            // parse.
            json.put("mid", mid);
            json.put("androidId", androidId);
            json.put("imei", imei);
            json.put("ts", timestamp);
        } catch (JSONException e) {
            // keys are fixed and values plain: cannot happen
        }
        return json.toString();
    }
}
