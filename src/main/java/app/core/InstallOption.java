package app.core;

import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Installing an APK: from Android O (device and target SDK) the unknown-sources permission is asked
 * first, before that the install starts at once.
 */
public class InstallOption {
    @NonNull
    public final PermissionChecker2 source;

    public InstallOption(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    @NonNull
    public PackageInstallRequest request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && source.getTargetSdkVersion() >= Build.VERSION_CODES.O) {
            return new PermissionRequest4(source);
        }
        return new StartupRequest2(source);
    }
}
