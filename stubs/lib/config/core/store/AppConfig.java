// Stand-in for the maker's config flags (lib.config.core.store.AppConfig).
package lib.config.core.store;

public class AppConfig {

    /** The measuring screen's extra view is always shown. */
    public static boolean isExtraViewEnabled() {
        return true;
    }
}
