/*
 * Contract that reports, as a single boolean, whether a context has the given permissions.
 */
package com.dallevex.permissions.check;

import android.content.Context;

import androidx.annotation.NonNull;

public interface PermissionChecker {
    boolean hasPermissions(@NonNull Context context, @NonNull String... permissions);
}
