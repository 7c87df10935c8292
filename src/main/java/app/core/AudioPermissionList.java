package app.core;

import android.Manifest;

/**
 * Permissions a user needs to speak on a mic seat.
 */
public final class AudioPermissionList {
    public static final String[] permissions = {Manifest.permission.RECORD_AUDIO};
}
