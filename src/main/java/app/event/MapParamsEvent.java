/*
 * Carries a HashMap of string parameters. The constructor stores the map reference as given,
 * without copying it.
 */
package app.event;

import java.util.HashMap;

public class MapParamsEvent {

    public HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public MapParamsEvent(HashMap<String, String> params) {
        this.params = params;
    }
}
