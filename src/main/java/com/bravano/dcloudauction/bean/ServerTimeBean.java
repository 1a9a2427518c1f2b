/*
 * Keeps server_time as text and offers it as a rounded long.
 */
package com.bravano.dcloudauction.bean;

import android.text.TextUtils;

public class ServerTimeBean {

    public String server_time;

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    /**
     * Empty or null gives 0, "42.6" rounds to 43, and non-numeric text throws
     * NumberFormatException.
     */
    public long getServerTimeLong() {
        return !TextUtils.isEmpty(server_time) ?
                Math.round(Double.valueOf(server_time)) : 0;
    }
}
