/*
 * Holds a string map; no constructor sets it, so it starts null.
 */
package app.event;

import java.util.HashMap;

public class ParamMapHolder {
    public HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }
}
