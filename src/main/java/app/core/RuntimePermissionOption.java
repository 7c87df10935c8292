package app.core;

import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Runtime (dangerous) permissions: asked through the system from Android M, only checked before.
 */
public class RuntimePermissionOption {
    @NonNull
    public final PermissionChecker2 source;

    public RuntimePermissionOption(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    @NonNull
    public PermissionRequest2 request(@NonNull String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new PermissionRequestImpl2(source, permissions);
        }
        return new PermissionRequest(source, permissions);
    }

    public boolean hasPermission(@NonNull String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionRequestImpl2.appOpsChecker.hasPermissions(source.getContext(), permission);
        }
        return PermissionRequest.checker.hasPermissions(source.getContext(), permission);
    }

    /**
     * True when the system would still show its request dialog for each permission, i.e. none was
     * denied with "don't ask again".
     */
    public boolean canRequestAgain(@NonNull String... permissions) {
        for (String permission : permissions) {
            if (!source.isShowRationalePermission(permission)) {
                return false;
            }
        }
        return true;
    }
}
