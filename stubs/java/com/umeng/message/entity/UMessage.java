// Stand-in for the Umeng push SDK class com.umeng.message.entity.UMessage (not served by Maven Central).
// Holds the message JSON and its common fields.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String custom;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        this.raw = json;
        this.msg_id = json.optString("msg_id");
        this.display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            this.title = body.optString("title");
            this.text = body.optString("text");
            this.custom = body.optString("custom");
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
