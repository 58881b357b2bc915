/*
 * Stores a list as JSON text in shared preferences under a key, and reads the text back by key
 * into the requested type.
 */
package app.map.util;

import com.google.gson.Gson;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

import java.lang.reflect.Type;
import java.util.List;

public class GsonCache {
    public static void putCache(String key, List list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharePreferenceUtils.put(key, json);
    }

    public static <T> T getCache(String key, Type type) {
        Gson gson = new Gson();
        String json = (String) SharePreferenceUtils.get(key, "");
        // Pass a full generic Type, such as one from a TypeToken, so that list elements come back
        // as their own class.
        return gson.fromJson(json, type);
    }
}
