/*
 * Checks a list of runtime permissions and reports the outcome through callbacks inherited from
 * PermissionRequest2. Each permission is checked with the shared static checker, nextAction gets a
 * per-permission result, and then grantedAction or deniedAction runs once with null.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dallevex.permissions.check.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest extends PermissionRequest2 {
    /**
     * Shared by all requests; startRequest checks permissions through this field.
     */
    public static final PermissionChecker checker = new DefaultPermissionChecker();


    public PermissionRequest(@NonNull PermissionChecker2 checker, @NonNull String... permissions) {
        super(checker, permissions);
    }

    /**
     * Start request the permissions.
     */
    @Override
    public void startRequest() {
        Context context = host.getContext();
        // Without a context nothing is checked and no callback runs.
        if (context == null) {
            return;
        }

        if (permissions == null) {
            throw new RuntimeException("the permissions must not be null.");
        }
        List<String> deniedFilteredPermissions = new ArrayList<>(1);

        // On devices whose manufacturer is oppo or vivo the loop below is skipped, so the denied
        // list stays empty, nextAction is never called and grantedAction runs.
        final boolean shouldVerifyEveryPermissionByOurSelf =
                "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
        if (!shouldVerifyEveryPermissionByOurSelf) {
            for (String permission : permissions) {
                boolean hasPermission = checker.hasPermissions(context, permission);
                if (!hasPermission) {
                    deniedFilteredPermissions.add(permission);
                }
                if (nextAction != null) {
                    nextAction.onAction(new Permission(permission, hasPermission));
                }
            }
        }

        // A single refused permission is enough for deniedAction; for example, two permissions
        // with one refused never reach grantedAction.
        if (deniedFilteredPermissions.isEmpty()) {
            if (grantedAction != null) {
                grantedAction.onAction(null);
            }
        } else {
            if (deniedAction != null) {
                deniedAction.onAction(null);
            }
        }
    }
}
