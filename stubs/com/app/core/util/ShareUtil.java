// Stand-in for the maker's share helper (com.app.core.util.ShareUtil): a plain-text ACTION_SEND share of the app.
package com.app.core.util;

import android.content.Context;
import android.content.Intent;

import com.dalmelin.pj333.net.CacheUtils;

public class ShareUtil {

    /** Adds the configured download URL. */
    public static void shareWithUrl(Context context) {
        share(context, appText(context) + "，下载地址：" + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    public static void shareWithoutUrl(Context context) {
        share(context, appText(context));
    }

    private static String appText(Context context) {
        return "推荐一款好用的应用：" + context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    private static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
