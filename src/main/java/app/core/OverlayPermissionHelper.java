package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.duowan.kiwi.floats.permission.IRomManager;
import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;
import com.duowan.kiwi.floats.permission.floating.state.PermissionApplyState;

/**
 * The permission to draw over other apps, which the floating video window needs, and the tip that
 * asks for it.
 */
public class OverlayPermissionHelper implements IRomManager {

    private static final OverlayPermissionHelper INSTANCE = new OverlayPermissionHelper();

    public static OverlayPermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Before Android 6 the permission is granted at install.
     */
    @Override
    public boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean hasOverlayPermission(Context context) {
        return hasPermission(context);
    }

    public boolean checkPermission(Context context) {
        return hasPermission(context);
    }

    public boolean checkFloatPermission(Context context) {
        return hasPermission(context);
    }

    /**
     * A new live room starts with no answer to the permission tip recorded.
     */
    public void start() {
        PermissionApplyState.setDialogState(PermissionApplyState.STATE_NO);
    }

    @Override
    public void dismissTip() {
        if (ExitLiveRoomPermissionTip.sDialog != null) {
            ExitLiveRoomPermissionTip.sDialog.dismiss();
        }
    }

    /**
     * Shows the tip over activity; its buttons go to listener. Nothing shows for a finishing
     * activity.
     */
    @Override
    public void showPermissionTip(Activity activity, int requestCode, boolean ignore, boolean setting, String extraMsg,
                                  ExitLiveRoomPermissionTip.OnPermissionTipListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ExitLiveRoomPermissionTip.instance(activity, listener).show();
    }

    public void showTip(Activity activity, int requestCode, boolean ignore, boolean setting, String extraMsg,
                        ExitLiveRoomPermissionTip.OnPermissionTipListener listener) {
        showPermissionTip(activity, requestCode, ignore, setting, extraMsg, listener);
    }

    public void requestPermission(Activity activity, int requestCode, boolean ignore, boolean setting, String extraMsg,
                                  ExitLiveRoomPermissionTip.OnPermissionTipListener listener) {
        showPermissionTip(activity, requestCode, ignore, setting, extraMsg, listener);
    }
}
