/*
 * Carries a HashMap of string parameters, stored by reference and returned by getParams.
 */
package app.event;

import java.util.HashMap;

public class RequestParamsEvent {

    public HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public RequestParamsEvent(String url, HashMap<String,String> params) {
        this.params = params;
    }
}
