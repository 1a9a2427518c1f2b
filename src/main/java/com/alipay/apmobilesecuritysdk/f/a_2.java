/*
 * Keeps string values by name and key in two stores, passing each value through f.b.a.b.t.c_2 with
 * c_2.a() on the way in and on the way out. The Context overloads read from and write to the store
 * reached through e_2. The other pair reads a JSON object of key-value pairs from
 * f.b.a.b.w.b_2.a(name); on write, it clears the System property of that name and the file
 * .SystemConfig/<name> on external storage. Every method swallows its exceptions, so callers see
 * null on any read failure and nothing at all on a write failure.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import f.b.a.b.w.e_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {

    public a_2() {
    }

    /**
     * Returns null when context is null, when u.a_2.a flags name, key or the stored text, or when
     * the c_2.b step throws, because result is set only by that call.
     */
    public static String a(Context context, String name, String key) {
        String result = null;
        if (context != null && !f.b.a.b.u.a_2.a(name)) {
            if (f.b.a.b.u.a_2.a(key)) {
                return result;
            }
            try {
                String stored = e_2.a(context, name, key, "");
                if (f.b.a.b.u.a_2.a(stored)) {
                    return null;
                }
                result = f.b.a.b.t.c_2.b(f.b.a.b.t.c_2.a(), stored);
            } catch (Throwable ignored) {
            }
            return result;
        } else {
            return result;
        }
    }

    /**
     * Locked on the class like the JSON write overload, so the two never run at once.
     * JSONObject.getString throws when the key is missing, which lands in the catch and yields
     * null, as does stored text that is not valid JSON.
     */
    public static synchronized String a(String name, String key) {
        String result = null;

        if (!f.b.a.b.u.a_2.a(name)) {
            if (f.b.a.b.u.a_2.a(key)) {
                return result;
            }
            try {
                String stored = f.b.a.b.w.b_2.a(name);
                if (f.b.a.b.u.a_2.a(stored)) {
                    return result;
                }
                String encrypted = new JSONObject(stored).getString(key);
                if (f.b.a.b.u.a_2.a(encrypted)) {
                    return result;
                } else {
                    return f.b.a.b.t.c_2.b(f.b.a.b.t.c_2.a(), encrypted);
                }
            } catch (Throwable ignored) {
                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Hands e_2.a a one-entry map of key to transformed value, so no other key is touched; nothing
     * happens when context is null or when name or key is flagged.
     */
    public static void a(Context context, String name, String key, String value) {
        if (!f.b.a.b.u.a_2.a(name) && !f.b.a.b.u.a_2.a(key) && context != null) {
            try {
                String encrypted = f.b.a.b.t.c_2.a(f.b.a.b.t.c_2.a(), value);
                Map<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                e_2.a(context, name, map);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Nothing happens when name or key is flagged by u.a_2.a, mirroring the read overload.
     */
    public static synchronized void a(String name, String key, String value) {

        JSONObject jsonobject;
        if (!f.b.a.b.u.a_2.a(name)) {
            if (f.b.a.b.u.a_2.a(key)) {
                return;
            }
            try {
                String stored = f.b.a.b.w.b_2.a(name);
                // Starts from the stored JSON only when u.a_2.b accepts it and it parses;
                // otherwise it starts from an empty object, so a corrupt stored string does not
                // stop the rest of the method.
                if (f.b.a.b.u.a_2.b(stored)) {
                    try {
                        jsonobject = new JSONObject(stored);
                    } catch (Exception exception) {
                        jsonobject = new JSONObject();
                    }
                } else {
                    jsonobject = new JSONObject();
                }
                // The encrypted entry is built but not stored; the old property and external file are removed.
                jsonobject.put(key, f.b.a.b.t.c_2.a(f.b.a.b.t.c_2.a(), value));
                jsonobject.toString();
                // The property clear has its own try, so a failure there still lets the file
                // removal run.
                try {
                    System.clearProperty(name);
                } catch (Throwable ignored) {
                }

                if (f.b.a.b.w.c_2.a()) {
                    // For name "cfg" the path is .SystemConfig/cfg, relative to the external
                    // storage root; only a regular file is deleted, never a directory of that
                    // name.
                    String path = (new StringBuilder(".SystemConfig")).append(File.separator).append(name).toString();
                    try {
                        if (f.b.a.b.w.c_2.a()) {
                            File file = new File(Environment.getExternalStorageDirectory(), path);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }
            } catch (Throwable ignored) {

            }
        }
    }
}
