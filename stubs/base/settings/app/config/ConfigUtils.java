// Stand-in for the maker's settings flags (base.settings.app.config.ConfigUtils).
package base.settings.app.config;

public class ConfigUtils {

    /** The map's approval number is always shown. */
    public static boolean isShowMapNotice() {
        return true;
    }
}
