/*
 * Keeps the saved account and the backend's last answers in one LoginData, held in memory and
 * stored as JSON in the preferences. init must run first: it sets the application that Http reads
 * the backend address from, reloads the stored LoginData and republishes its config to AppConfigs.
 * saveConfigs and saveLogin each change part of LoginData and write the whole object back.
 * exitLogin clears the account part and keeps the config.
 */
package com.dalmelin.pj333.net;

import android.app.Application;
import android.text.TextUtils;

import app.common.data.AppConfigs;

import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.net.constants.SysConfigEnum;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

import java.util.List;
import java.util.Map;

/**
 * The stored account and what the backend last said: its config and the logged-in user's features.
 * Kept in the preferences, so it outlives the process.
 */
public class CacheUtils {
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_LOGIN_DATA = "login_data";

    /**
     * Package-visible so Http can read the manifest meta-data through it; null until init runs.
     */
    static Application application;
    private static LoginData loginData = new LoginData();

    public static void init(Application app) {
        application = app;
        String json = (String) SharePreferenceUtils.get(KEY_LOGIN_DATA, "");
        // An empty stored string gives a fresh LoginData, so a first start has no config and no
        // features.
        loginData = TextUtils.isEmpty(json) ? new LoginData() : Http.GSON.fromJson(json, LoginData.class);
        updateServerConfig();
    }

    public static UserPassword getUserPassword() {
        // Read from the preferences on every call, with "" passed as the default for each missing
        // value.
        return new UserPassword((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    public static LoginData getLoginData() {
        return loginData;
    }

    public static String getConfig(String key, String defaultValue) {
        return loginData.getConfig(key, defaultValue);
    }

    public static String getConfig(SysConfigEnum config) {
        return loginData.getConfig(config.key, "");
    }

    /**
     * Payment counts as required unless the backend config says "false".
     */
    public static boolean isNeedPay() {
        // A missing key gives "" from getConfig, which is not "false"; with no config loaded at
        // all, the result is therefore true.
        return !"false".equals(getConfig(SysConfigEnum.NEED_PAY));
    }

    /**
     * True only for a logged-in user whose features, as the backend listed them at login, hold
     * feature.
     */
    public static boolean canUse(FeatureEnum feature) {
        return !TextUtils.isEmpty(getUserPassword().getUserName())
                && loginData.features != null && loginData.features.contains(feature.name());
    }

    public static void exitLogin() {
        SharePreferenceUtils.put(KEY_USER_NAME, "");
        SharePreferenceUtils.put(KEY_PASSWORD, "");
        // Only the account part is cleared; configs stay, so the backend config survives a logout.
        loginData.userName = null;
        loginData.features = null;
        save();
    }

    static void saveConfigs(Map<String, String> configs) {
        loginData.configs = configs;
        // Runs after the assignment because updateServerConfig reads loginData.configs.
        updateServerConfig();
        save();
    }

    static void saveLogin(String name, String password, LoginData user) {
        SharePreferenceUtils.put(KEY_USER_NAME, name);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
        // Only the name and features are copied from the answer; the configs from the earlier
        // config call stay in place.
        loginData.userName = user.userName;
        loginData.features = user.features;
        save();
    }

    private static void save() {
        SharePreferenceUtils.put(KEY_LOGIN_DATA, Http.GSON.toJson(loginData));
    }

    private static void updateServerConfig() {
        if (loginData.configs == null) {
            // With no config loaded, AppConfigs.serverConfig keeps whatever value it already had.
            return;
        }
        AppConfigs.ServerConfig serverConfig = new AppConfigs.ServerConfig();
        // A key that the config lacks becomes "" here.
        serverConfig.suggestionUrl = getConfig(SysConfigEnum.SUGGESTION_URL);
        serverConfig.abroadSuggestionUrl = getConfig(SysConfigEnum.ABROAD_SUGGESTION_URL);
        serverConfig.streetViewServer = getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER);
        AppConfigs.serverConfig = serverConfig;
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * The backend's config and, after a login, the user's name and paid features.
     */
    public static class LoginData {
        String userName;
        List<String> features;
        Map<String, String> configs;

        /**
         * The config value under key, or defaultValue when the config lacks it or is not loaded.
         */
        public String getConfig(String key, String defaultValue) {
            String value = configs == null ? null : configs.get(key);
            return TextUtils.isEmpty(value) ? defaultValue : value;
        }
    }
}
