/*
 * Checks runtime permissions and, when any is missing, shows a dialog explaining why before
 * requesting them. Both request methods report success at once below Android M or when every
 * permission is already held. Otherwise the dialog's confirm button starts a PermissionRequester
 * on the fragment or activity and maps each emitted result to the callback. ensurePermission makes
 * only those two checks and shows nothing.
 */
package app.map.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import lib.permission.core.PermissionRequester;

/**
 * 权限
 */
public class PermissionUtils {
    /**
     * Default location permissions and tip text; the request methods take their own arguments and
     * do not read these fields.
     */
    public static String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String permissionTip = "定位权限";


    public static boolean hasPermission(Context context, String permission) {
        // Checks against the application context, so any context from the app gives the same
        // answer.
        int check = ContextCompat.checkSelfPermission(context.getApplicationContext(), permission);
        return check == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission))
                return false;
        }
        return true;
    }

    public static void requestPermission(Fragment fragment,String permissionTip, String[] permissions, PermissionCallback permissionCallback) {
        Context context = fragment.getContext();
        // Below M, permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onGranted();
            return;
        }
        if (hasAllPermissions(context, permissions)) {
            permissionCallback.onGranted();
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle("权限请求");
        //配置对话框参数
        builder.configTitle(params -> {
            params.isShowBottomDivider = true;
        });
        builder.setWidth(0.5f);
        // The tip is spliced into the message, for example 定位权限 for location.
        builder.setText("当前功能需要用到"+permissionTip+"，请打开该权限，否则无法正常使用。");
        // Cancel has no listener, so the callback hears nothing when the user dismisses the
        // dialog.
        builder.setNegative("取消", null);
        builder.setPositive("授权", view -> {
            new PermissionRequester(fragment)
                    .requestEach(permissions)
                    .subscribe(permissionResult -> {
                        // Runs for each emitted result, so onGranted can fire more than once per
                        // request; a denial with rationale calls onDenied, and a denial without it
                        // calls neither method.
                        if (permissionResult.granted) {
                            permissionCallback.onGranted();
                        } else if (permissionResult.shouldShowRationale) {
                            permissionCallback.onDenied();
                        }
                    });
            return true;
        });

        // Shown through the fragment's child fragment manager, which ties the dialog to that
        // fragment.
        builder.show(fragment.getChildFragmentManager());
    }

    /**
     * Same flow as requestPermission, except that the requester and the dialog use the activity
     * and its support fragment manager.
     */
    public static void requestPermissionFromActivity(FragmentActivity activity,String permissionTip,String[] permissions, PermissionCallback permissionCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onGranted();
            return;
        }
        if (hasAllPermissions(activity, permissions)) {
            permissionCallback.onGranted();
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle("权限请求");
        //配置对话框参数
        builder.configTitle(params -> {
            params.isShowBottomDivider = true;
        });
        builder.setWidth(0.5f);
        builder.setText("当前功能需要用到"+permissionTip+"，请打开该权限，否则无法正常使用。");
        builder.setNegative("取消", null);
        builder.setPositive("授权", view -> {
            new PermissionRequester(activity)
                    .requestEach(permissions)
                    .subscribe(permissionResult -> {
                        if (permissionResult.granted) {
                            permissionCallback.onGranted();
                        } else if (permissionResult.shouldShowRationale) {
                            permissionCallback.onDenied();
                        }
                    });
            return true;
        });

        builder.show(activity.getSupportFragmentManager());
    }
    /**
     * When permissions are missing on M or later, this returns without a callback or a dialog.
     */
    public static void ensurePermission(FragmentActivity activity,String permissionTip, String[] permissions, PermissionCallback permissionCallback){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onGranted();
            return;
        }
        if (hasAllPermissions(activity, permissions)) {
            permissionCallback.onGranted();
            return;
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
