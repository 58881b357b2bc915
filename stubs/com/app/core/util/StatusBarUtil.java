// Stand-in for the maker's status bar helper (com.app.core.util.StatusBarUtil).
package com.app.core.util;

import android.app.Activity;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
