package com.dalmelin.pj333.net;

import com.dalmelin.pj333.net.event.AutoLoginEvent;
import com.dalmelin.pj333.net.event.DeleteUserEvent;
import com.dalmelin.pj333.net.event.RegisterLoginEvent;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class InterfaceManager {

    /**
     * Account calls. Each answers through an EventBus event posted on the main thread.
     */
    public static class LoginInterface {
        /**
         * The anonymous subclass keeps the generic type for Gson.
         */
        private static final Type CONFIGS = new TypeToken<Map<String, String>>() {
        }.getType();

        /**
         * Loads the backend config into CacheUtils, then posts AutoLoginEvent.
         */
        public static void loadConfigs() {
            withConfigs(configs -> EventBus.getDefault().post(new AutoLoginEvent(configs.isSuccess(), configs.getMsg())));
        }

        /**
         * Loads the config, then logs in; on success the account and the user's features are
         * stored. Posts AutoLoginEvent with the login's outcome.
         */
        public static void login(String name, String password) {
            withConfigs(configs -> {
                // The login is sent whether or not the config arrived; the config answer is
                // ignored here.
                Http.<CacheUtils.LoginData>call(() -> Http.post("api/login", account(name, password), CacheUtils.LoginData.class), login -> {
                    if (login.isSuccess()) {
                        // Stored only on success, so a failed login keeps the previous account.
                        CacheUtils.saveLogin(name, password, login.getData());
                    }
                    EventBus.getDefault().post(new AutoLoginEvent(login.isSuccess(), login.getMsg()));
                });
            });
        }

        /**
         * Registers an account; posts RegisterLoginEvent with name and password on success, with only
         * msg on failure.
         */
        public static void register(String name, String password) {
            // The answer's data is not used; only success and msg matter.
            Http.call(() -> Http.post("api/register", account(name, password), CacheUtils.LoginData.class), response -> {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new RegisterLoginEvent(name, password, response.getMsg()));
                } else {
                    EventBus.getDefault().post(new RegisterLoginEvent(null, null, response.getMsg()));
                }
            });
        }

        /**
         * Deletes the logged-in account, giving reason; on success the stored login is cleared.
         * Posts DeleteUserEvent.
         */
        public static void logoutAccount(String reason) {
            // Read at call time on the caller's thread, so the body is fixed before the request
            // runs.
            CacheUtils.UserPassword user = CacheUtils.getUserPassword();
            Map<String, String> body = account(user.getUserName(), user.getPassword());
            body.put("reason", reason);
            Http.call(() -> Http.post("api/user/delete", body, Object.class), response -> {
                if (response.isSuccess()) {
                    // On failure the stored login stays.
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(response.isSuccess(), response.getMsg()));
            });
        }

        /**
         * Loads the backend config, stores it in CacheUtils when it came, then hands on the answer.
         */
        private static void withConfigs(Consumer<DataResponse<Map<String, String>>> then) {
            Http.<Map<String, String>>call(() -> Http.get("api/config", CONFIGS), configs -> {
                // A failed load leaves the stored config untouched, and then still gets the
                // failure.
                if (configs.isSuccess()) {
                    CacheUtils.saveConfigs(configs.getData());
                }
                then.accept(configs);
            });
        }

        /**
         * A new mutable map each call, so logoutAccount can add reason.
         */
        private static Map<String, String> account(String name, String password) {
            Map<String, String> body = new HashMap<>();
            body.put("name", name);
            body.put("password", password);
            return body;
        }
    }
}
