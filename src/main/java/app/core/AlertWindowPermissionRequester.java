package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Before Android M the floating-window switch has no system page of its own: the app's details page
 * is where the system (or its ROM) shows it.
 */
public class AlertWindowPermissionRequester {
    @NonNull
    public final PermissionChecker2 source;

    public AlertWindowPermissionRequester(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    public void request(int requestCode) {
        Context context = source.getContext();
        if (context == null) {
            return;
        }
        source.startActivityForResult(OverlayPermissionRequester.appDetailsIntent(context), requestCode);
    }
}
