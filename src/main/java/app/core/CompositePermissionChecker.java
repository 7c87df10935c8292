/*
 * Grants permissions only when two checkers both agree, combining a primary and a default check
 * behind the single PermissionChecker interface.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.permissions.check.PermissionChecker;

public final class CompositePermissionChecker implements PermissionChecker {
    public static final PermissionChecker firstChecker = new PrimaryPermissionChecker();
    public static final PermissionChecker secondChecker = new DefaultPermissionChecker();

    @Override
    public boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // The && short-circuits, so the second checker is never asked when the first one refuses.
        return firstChecker.hasPermissions(context, permissions) && secondChecker.hasPermissions(context, permissions);
    }
}
