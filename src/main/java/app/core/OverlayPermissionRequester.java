package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

/**
 * Opens the system page where the user allows drawing over other apps (Android M and later); where
 * a system has no such page, the app's details page is opened instead.
 */
public class OverlayPermissionRequester {
    @NonNull
    public final PermissionChecker2 source;

    public OverlayPermissionRequester(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    public void request(int requestCode) {
        Context context = source.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = appDetailsIntent(context);
        }
        source.startActivityForResult(intent, requestCode);
    }

    @NonNull
    public static Intent appDetailsIntent(@NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
