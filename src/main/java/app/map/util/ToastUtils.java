/*
 * Shows a toast from a string resource or from message text, with a given duration or the short
 * default.
 */
package app.map.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToastResId(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
