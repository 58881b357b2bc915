/*
 * Static Android helpers with no shared state. They read the app's manifest meta-data, label and
 * icon, check a runtime permission, round a double, hide the soft keyboard and rescale a bitmap.
 * Each call stands alone and needs only the Context, View or Bitmap passed in.
 */
package com.dalmelin.pj333.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PublicUtil {

    /**
     * The manifest meta-data value under key, as text; "" when the key is absent.
     */
    public static String metadata(Context context, String key) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo carries no metaData bundle, so
            // every lookup would fall through to "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf turns non-text meta-data into text; for example, an integer entry
                // 5 comes back as "5".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; if it does, the trace is printed
            // and the method returns "".
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * The application icon's resource id, 0 when the manifest sets none.
     */
    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static boolean isAccredit(Context context, String permission) {
        // Returns false for any state other than granted, including denied.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Rounds half up to scale decimals, e.g. round(2.345, 2) is 2.35.
     */
    public static double round(double value, int scale) {
        // Building the BigDecimal from Double.toString starts from the shortest decimal text. new
        // BigDecimal(2.345) would hold 2.34499999… and round down to 2.34.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static void closeKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the view's window, and flag 0 applies no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A copy of bitmap scaled to width x height.
     */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Scale factors are target size over source size; for example, 200x100 resized to 100x100
        // gives 0.5 across and 1.0 down. The last argument, true, filters while scaling.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
