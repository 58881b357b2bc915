// Stand-in for the maker's log helper (com.logging.core.util.LogUtil), over android.util.Log.
package com.logging.core.util;

import android.util.Log;

public class LogUtil {

    public static void log(String message) {
        Log.d("LogUtil", message);
    }
}
