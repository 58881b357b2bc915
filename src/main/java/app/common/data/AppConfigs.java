package app.common.data;

/**
 * Server addresses the map URLs read. CacheUtils fills serverConfig from the backend config; it
 * stays null until a config has been loaded once.
 */
public class AppConfigs {
    public static ServerConfig serverConfig;

    public static class ServerConfig {
        /**
         * Place suggestion URL template: %s keyword, then %s region.
         */
        public String suggestionUrl;
        /**
         * Overseas place suggestion URL template: %s keyword.
         */
        public String abroadSuggestionUrl;
        /**
         * Read only through serverConfig, which is null until a config has loaded, so check that
         * first.
         */
        public String streetViewServer;
    }
}
