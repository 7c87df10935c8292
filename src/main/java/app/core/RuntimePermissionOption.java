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
}
