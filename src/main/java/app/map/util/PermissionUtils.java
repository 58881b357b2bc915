package app.map.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b.m.a.b_2;

/**
 * 权限
 */
public class PermissionUtils {
    /**
     * Default location pair; permissionTip names it in the dialog text.
     */
    public static String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String permissionTip = "定位权限";


    public static boolean hasPermission(Context context, String permission) {
        // Checked against the application context, so any context passed works.
        int check = ContextCompat.checkSelfPermission(context.getApplicationContext(), permission);
        return check == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array yields true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission))
                return false;
        }
        return true;
    }

    /**
     * Below Android 6 permissions are granted at install, so success is reported at once, as it is
     * when all are already held; otherwise only the dialog's authorize button starts the system
     * request.
     */
    public static void requestPermission(Fragment fragment,String permissionTip, String[] permissions, PermissionCallback permissionCallback) {
        Context context = fragment.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onGranted();
            return;
        }
        if (hasAllPermissions(context, permissions)) {
            permissionCallback.onGranted();
            return;
        }
        b.j.a.a_2.b_2 builder = new b.j.a.a_2.b_2();
        builder.q("权限请求");
        //配置对话框参数
        builder.b(params -> {
            params.j = true;
        });
        builder.r(0.5f);
        builder.p("当前功能需要用到"+permissionTip+"，请打开该权限，否则无法正常使用。");
        // Cancel invokes neither callback, so the caller gets no result.
        builder.k("取消", null);
        builder.l("授权", view -> {
            new b_2(fragment)
                    .p(permissions)
                    .w(permissionResult -> {
                        // When neither flag is set, neither callback fires.
                        if (permissionResult.b) {
                            permissionCallback.onGranted();
                        } else if (permissionResult.c_4) {
                            permissionCallback.onDenied();
                        }
                    });
            return true;
        });

        // Shown in the child fragment manager so the dialog belongs to this fragment.
        builder.s(fragment.getChildFragmentManager());
    }

    /**
     * Same flow as requestPermission, hosted by the activity's fragment manager.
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
        b.j.a.a_2.b_2 builder = new b.j.a.a_2.b_2();
        builder.q("权限请求");
        //配置对话框参数
        builder.b(params -> {
            params.j = true;
        });
        builder.r(0.5f);
        builder.p("当前功能需要用到"+permissionTip+"，请打开该权限，否则无法正常使用。");
        builder.k("取消", null);
        builder.l("授权", view -> {
            new b_2(activity)
                    .p(permissions)
                    .w(permissionResult -> {
                        if (permissionResult.b) {
                            permissionCallback.onGranted();
                        } else if (permissionResult.c_4) {
                            permissionCallback.onDenied();
                        }
                    });
            return true;
        });

        builder.s(activity.getSupportFragmentManager());
    }
    /**
     * Never asks: calls onGranted when already allowed and otherwise returns without calling
     * either callback.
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
