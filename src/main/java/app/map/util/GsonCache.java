package app.map.util;

import com.google.gson.Gson;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

import java.lang.reflect.Type;
import java.util.List;

public class GsonCache {
    /**
     * Stores the list as one JSON string in shared preferences under key.
     */
    public static void putCache(String key, List o) {
        Gson gson = new Gson();
        String ss = gson.toJson(o);
        SharePreferenceUtils.put(key, ss);
    }

    /**
     * type must describe what putCache stored under key, such as the same list type.
     */
    public static <T> T getCache(String key, Type type) {
        Gson gson = new Gson();
        String ss = (String) SharePreferenceUtils.get(key, "");
        return gson.fromJson(ss, type);
    }
}
