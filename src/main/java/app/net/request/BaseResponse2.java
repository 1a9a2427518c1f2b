/*
 * Models the common envelope of a server response as Gson reads it: a status code, a server time,
 * an error map and an error URL. Gson fills the fields by their serialized names, and the
 * alternate names let either JSON key reach the same field. The status predicates compare the
 * status against the three constants' values. getErrMsgStatus gets a numeric code out of the error
 * map through findErrMsg; if that throws, it logs the exception and returns 0.
 */
package app.net.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import app.util.Logger;

import java.math.BigDecimal;
import java.util.Iterator;

public class BaseResponse2 {
    public static final int LOGIN_KICK = 1215;
    public static final int OK = 1;
    public static final int SYS_ERR = 100500;
    @SerializedName("errorMessage")
    public LinkedTreeMap errMsg;
    @SerializedName("err_url")
    public String errUrl;
    /**
     * Gson reads this from "s1" or from "status".
     */
    @SerializedName(alternate = {"status"}, value = "s1")
    public int status;
    /**
     * ResponseParser.syncServerTime treats this as seconds and multiplies it by 1000.
     */
    @SerializedName(alternate = {"time"}, value = "s2")
    public long time;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean respOK() {
        return this.status == 1;
    }

    public boolean respKick() {
        return this.status == 1215;
    }

    public boolean sysErr() {
        return this.status == 100500;
    }

    public LinkedTreeMap getErrMsg() {
        return this.errMsg;
    }

    public void setErrMsg(LinkedTreeMap errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * A null map makes keySet() throw inside findErrMsg, so callers see 0 when there is no map and
     * -1 when the map has no numeric value.
     */
    public int getErrMsgStatus() {
        int res = 0;
        try {
            res = BaseResponse2.findErrMsg(this.errMsg);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return res;
    }

    // Returns the first non-null value of the error map that parses as a number, or -1.
    public static int findErrMsg(LinkedTreeMap errMsg) {
        int res = -1;
        // LinkedTreeMap keeps insertion order, so "first" means the first key as it appeared in
        // the JSON.
        Iterator it = errMsg.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                return res;
            }
            Object key = it.next();
            Object value = errMsg.get(key);
            if (value != null) {
                try {
                    // BigDecimal accepts forms like "2003.0" or "1e3", and intValue truncates, so
                    // "2003.7" gives 2003. A value that does not parse is logged and the loop
                    // moves on to the next key.
                    res = new BigDecimal(value.toString()).intValue();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                continue;
            }
        }
        return res;
    }

    @Override
    public String toString() {
        return "BaseResponse2{status=" + this.status + ", time=" + this.time + ", errMsg=" + this.errMsg + '}';
    }

    public String getErrUrl() {
        return this.errUrl;
    }

    public void setErrUrl(String errUrl) {
        this.errUrl = errUrl;
    }
}
