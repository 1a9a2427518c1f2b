/*
 * Holds process-wide settings in five static strings, plus a token cache map, all reached through
 * static methods that mostly lock on the class. The a(b_2) and a(c_2) overloads copy a settings
 * object in, g() copies the five strings back out into a new c_2, and h() empties everything.
 * Token entries live in the map under keys prefixed with "apdidTokenCache". a(Context, String)
 * tells whether a time kept through h_2 is still within a timeout.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {

    public static String a = "";

    public static String b = "";

    public static String c = "";

    public static String d = "";

    public static String e = "";

    public static Map<String, String> f_4 = new HashMap<>();

    public static synchronized void a() {
    }

    /**
     * A null config leaves every field as it was; only a, b and c are copied, so d and e keep
     * their earlier values.
     */
    public static synchronized void a(b_2 config) {
        if (config != null) {
            a = config.a;
            b = config.b;
            c = config.c;
        }
    }

    public static synchronized void a(c_2 config) {
        if (config != null) {
            a = config.a;
            b = config.b;
            d = config.d;
            e = config.e;
            c = config.c;
        }
    }

    /**
     * Stores under "apdidTokenCache" plus key, so key "x" becomes "apdidTokenCachex"; a later call
     * for the same key replaces the value.
     */
    public static synchronized void a(String key, String value) {
        String cacheKey = "apdidTokenCache" + key;
        if (f_4.containsKey(cacheKey)) {
            f_4.remove(cacheKey);
        }
        f_4.put(cacheKey, value);
    }

    /**
     * Returns the cached value only when it is present and accepted by f.b.a.b.u.a_2.b; otherwise
     * it returns the empty string.
     */
    public static synchronized String a(String key) {
        String cacheKey = "apdidTokenCache" + key;
        if (f_4.containsKey(cacheKey) && f.b.a.b.u.a_2.b(f_4.get(cacheKey))) {
            return f_4.get(cacheKey);
        } else {
            return "";
        }
    }

    /**
     * Returns true when the time kept by h_2.h for this key lies within the timeout of now, in
     * either direction. With the one-day fallback, a time set one hour ago gives 3600000 <
     * 86400000, so true; any failure while reading gives false.
     */
    public static synchronized boolean a(Context context, String key) {
        long timeout;
        try {
            if ((timeout = h_2.a(context)) < 0L) {
                // fall back to one day in milliseconds
                timeout = 86400000L;
            }
        } catch (Throwable throwable) {
            timeout = 86400000L;
        }
        try {
            long elapsed = System.currentTimeMillis() - h_2.h(context, key);
            return Math.abs(elapsed) < timeout;
        } catch (Throwable throwable) {
            com.alipay.apmobilesecuritysdk.c.a_2.a(throwable);
            return false;
        }
    }

    public static synchronized String b() {
        return a;
    }

    /**
     * Mind the letters: setter b(String) writes a, c writes b, d writes c, e writes d and f writes
     * e, while getter d() reads d, e() reads e and f() reads c.
     */
    public static void b(String value) {
        a = value;
    }

    public static synchronized String c() {
        return b;
    }

    public static void c(String value) {
        b = value;
    }

    public static synchronized String d() {
        return d;
    }

    public static void d(String value) {
        c = value;
    }

    public static synchronized String e() {
        return e;
    }

    public static void e(String value) {
        d = value;
    }

    public static synchronized String f() {
        return c;
    }

    public static void f(String value) {
        e = value;
    }

    public static synchronized c_2 g() {
        return new c_2(a, b, c, d, e);
    }

    /**
     * Empties the cache and resets all five strings to "", without taking the class lock.
     */
    public static void h() {
        f_4.clear();
        a = "";
        b = "";
        d = "";
        e = "";
        c = "";
    }
}
