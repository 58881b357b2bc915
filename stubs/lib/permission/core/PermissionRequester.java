// Stand-in for RxPermissions-style requesters (b.m.a.b_2, lib.permission.core.PermissionRequester): asks the system through a headless Fragment and reports each permission.
package lib.permission.core;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequester(Fragment fragment) {
        activity = fragment.requireActivity();
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * The subscriber hears once per permission: at once for those already held, the others when
     * the system dialog answers.
     */
    public Request requestEach(String... permissions) {
        return callback -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    deliver(callback, new PermissionResult(true, false));
                } else {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = missing.toArray(new String[0]);
                fragment.callback = callback;
                fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss();
            }
        };
    }

    static void deliver(Callback callback, PermissionResult result) {
        try {
            callback.accept(result);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public interface Request {
        void subscribe(Callback callback);
    }

    public interface Callback {
        void accept(PermissionResult result) throws Throwable;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system: nobody waits for this answer any more.
                remove();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            for (int i = 0; i < names.length; i++) {
                boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
                deliver(callback, new PermissionResult(granted, !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
