package com.dallevex.permissions.option;

import androidx.annotation.NonNull;

import app.core.InstallOption;
import app.core.OverlayOption;
import app.core.RuntimePermissionOption;

/**
 * Hands out the install, overlay and runtime permission option objects; each accessor is declared
 * non-null.
 */
public interface Options {

    @NonNull
    InstallOption install();
    @NonNull
    OverlayOption overlay();
    @NonNull
    RuntimePermissionOption runtime();
}
