/*
 * Package-install request that asks for no permission and goes straight to installation.
 */
package app.core;

import androidx.annotation.NonNull;

public class StartupRequest2 extends PackageInstallRequest {
    public StartupRequest2(@NonNull PermissionChecker2 target) {
        super(target);
    }

    @Override
    public void startRequest() {
        // Granted is reported before installApk runs, on every call.
        notifyGranted();
        installApk();
    }

}
