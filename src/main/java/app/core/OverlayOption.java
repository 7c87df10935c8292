package app.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public class OverlayOption {
    @NonNull
    public final PermissionChecker2 host;
    @NonNull
    public final BasePermissionRequest requester;

    /**
     * The requester is chosen once: PermissionRequestImpl only when both the device and the target
     * SDK are at least M, otherwise PermissionRequestTask.
     */
    public OverlayOption(@NonNull PermissionChecker2 host) {
        this.host = host;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && host.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
            this.requester = new PermissionRequestImpl(this.host);
        } else {
            this.requester = new PermissionRequestTask(this.host);
        }
    }

    public boolean isGranted() {
        Context context = host.getContext();
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && host.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
            // With the runtime model, the dialog is tried only when overlays can already be drawn;
            // otherwise this returns false without trying.
            return host.canDrawOverlays() && BasePermissionRequest.tryDisplayDialog(context);
        } else {
            return BasePermissionRequest.tryDisplayDialog(context);
        }
    }

    @NonNull
    public BasePermissionRequest request() {
        // Returns the same requester on every call.
        return requester;
    }
}
