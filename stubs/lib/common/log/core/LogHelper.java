// Stand-in for the maker's log helper (lib.common.log.core.LogHelper), over android.util.Log.
package lib.common.log.core;

import android.util.Log;

public class LogHelper {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
