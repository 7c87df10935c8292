package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.duowan.biz.util.ToastUtil;

import com.duowan.ark.util.KLog;

/**
 * Keeps track of the one system permission request that is open at a time.
 */
public class PermissionHelper {

    public static int lastRequestId = 0;
    public static int openRequestId = 0;

    /**
     * Opens a request for the permission and returns its id, never 0.
     */
    public static synchronized int beginRequest(Activity activity, String permission) {
        openRequestId = ++lastRequestId;
        KLog.info("PermissionHelper", "beginRequest %s id=%s activity=%s", permission, openRequestId, activity);
        return openRequestId;
    }

    /**
     * Closes the request with this id; 0 or an id that is no longer open changes nothing.
     */
    public static synchronized void endRequest(Activity activity, int requestId) {
        if (requestId != 0 && requestId == openRequestId) {
            KLog.info("PermissionHelper", "endRequest id=%s activity=%s", requestId, activity);
            openRequestId = 0;
        }
    }

    /**
     * Opens a request for the permission whose id the caller does not keep.
     */
    public static void requestPermission(Activity activity, String permission) {
        beginRequest(activity, permission);
    }

    /**
     * Closes the open request once the caller is done with the permission.
     */
    public static void releasePermission(Activity activity, String permission) {
        endRequest(activity, openRequestId);
    }

    /**
     * Closes the open request when its prompt is dismissed.
     */
    public static void dismissPermission(Activity activity, String permission) {
        endRequest(activity, openRequestId);
    }

    /**
     * Tells the user why the permission is about to be asked: its title and message.
     */
    public static void showPermissionTip(Activity activity, String title, String message) {
        KLog.info("PermissionHelper", "showPermissionTip %s activity=%s", title, activity);
        ToastUtil.showToast(title + "\n" + message);
    }

    /**
     * Opens this app's page of the system settings, where the permission can be granted.
     */
    public static void openPermissionSettings(Activity activity, String permission) {
        KLog.info("PermissionHelper", "openPermissionSettings %s", permission);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            KLog.error("PermissionHelper", "openPermissionSettings failed: %s", e);
        }
    }
}
