/*
 * Reads and writes one app-wide SharedPreferences file kept in a static field. init must run
 * before get or put, because both dereference that field.
 */
package com.dalmelin.pj333.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One app-wide preference file. The type of the default value picks the stored type (String,
 * Boolean or Long), and get returns an object of that type.
 */
public class SharePreferenceUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // MODE_PRIVATE limits the "share_data" file to this app.
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        // Only Boolean, Long and String defaults are accepted. get("k", 0) throws, because 0 boxes
        // to Integer; pass 0L instead.
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        }
        // A null default also lands here, since every instanceof check fails on null.
        throw new IllegalArgumentException("unsupported preference type for " + key);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // The editor is discarded before apply, so an unsupported value writes nothing.
            throw new IllegalArgumentException("unsupported preference type for " + key);
        }
        // apply updates the in-memory values at once, so a following get sees the new value while
        // the disk write finishes in the background.
        editor.apply();
    }
}
