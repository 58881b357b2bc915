// Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport): the served SDK
// reports to Tencent's servers as soon as it starts, which this machine can't and mustn't reach.
// Records the set-up only.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
