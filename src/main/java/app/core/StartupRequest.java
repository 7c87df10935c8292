/*
 * Completes every request by calling the granted path directly, with no check or prompt in
 * between.
 */
package app.core;

import androidx.annotation.NonNull;

public class StartupRequest extends PermissionRequest3 {
    public StartupRequest(@NonNull PermissionChecker2 checkee) {
        super(checkee);
    }

    @Override
    public void startRequest() {
        invokeGranted();
    }
}
