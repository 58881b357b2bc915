// Stand-in for the permission requester's result (lib.permission.core.PermissionResult): the answer for one permission.
package lib.permission.core;

public class PermissionResult {
    public final boolean granted;
    /** Denied, and the system would still show its request dialog. */
    public final boolean shouldShowRationale;

    PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
