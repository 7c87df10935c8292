/*
 * Static helpers for the gang-up permission flow. Two methods open system settings pages for the
 * dialog's items. checkGangUpPermission reports voice and float-window permission to a callback.
 * needShowPermissionDialog rate-limits the permission dialog using a timestamp and a count kept in
 * the Config store named GangUpPermission, which every call reads and updates.
 */
package com.duowan.kiwi.gangup.permission;

import android.app.Activity;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

import ryxq.FloatWindowPermissionChecker;
import ryxq.FloatWindowSettings;
import app.core.ServiceCenter2;

public class GangUpPermissionHelper {
    private static final String TAG = "GangUpPermissionHelper";

    private static final String CONFIG_NAME = "GangUpPermission";
    private static final String KEY_DIALOG_SHOWN_MILLIS = "DialogShownMillis";
    private static final String KEY_DIALOG_SHOWN_COUNT = "DialogShownCount";
    private static final int MAX_DIALOG_SHOW_COUNT = 3;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the int product fits and is then widened to long.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public interface OnCheckGangUpPermissionResult {
        void onResult(boolean hasVoicePermission, boolean hasFloatWindowPermission);
    }

    public static void openFloatWindowSettings(Activity activity) {
        FloatWindowSettings.INSTANCE.openSettings(activity, 0, false);
    }

    public static void openVoiceSettings(Activity activity) {
        PermissionUtils.openPermissionSettings(activity, 0);
    }

    /**
     * The callback is invoked from inside the voice check's own callback, so it fires when
     * PermissionUtils reports, not necessarily before this method returns; when no
     * ISPringBoardHelper service is registered, float-window permission is reported as true
     * without being checked.
     */
    public static void checkGangUpPermission(final OnCheckGangUpPermissionResult callback) {
        PermissionUtils.checkVoicePermission(new PermissionUtils.VoicePermissionCallback() {
            @Override
            public void onResult(boolean hasVoicePermission) {
                ISPringBoardHelper springBoardHelper = ServiceCenter2.getService(ISPringBoardHelper.class);

                if (springBoardHelper == null) { //没有这个service时直接回调true
                    callback.onResult(hasVoicePermission, true);
                } else {
                    boolean hasFloatWindowPermission = FloatWindowPermissionChecker.getInstance().hasPermission(BaseApp.gContext);
                    KLog.debug(TAG, "[checkGangUpPermission] hasVoicePermission = %s, hasFloatWindowPermission = %s", hasVoicePermission, hasFloatWindowPermission);
                    callback.onResult(hasVoicePermission, hasFloatWindowPermission);
                }
            }
        });
    }

    /**
     * Each true result counts itself, so call this only when the dialog will really be shown. A
     * gap of at least one day since the stored time starts a new window (store now, count 1);
     * inside a window, calls return true while the count is below 3 and bump it. Example: window
     * opened 10 hours ago with count 2 → count becomes 3, true; the next call → false. With
     * nothing stored, the time defaults to 0, so the first call always opens a window.
     */
    public static boolean needShowPermissionDialog() {
        Config config = Config.getInstance(BaseApp.gContext, CONFIG_NAME);
        long shownMillis = config.getLong(KEY_DIALOG_SHOWN_MILLIS, 0);
        int shownCount = config.getInt(KEY_DIALOG_SHOWN_COUNT, 0);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - shownMillis >= ONE_DAY_MILLIS) {
            config.setLong(KEY_DIALOG_SHOWN_MILLIS, currentTimeMillis);
            config.setInt(KEY_DIALOG_SHOWN_COUNT, 1);
            return true;
        }

        if (shownCount < MAX_DIALOG_SHOW_COUNT) {
            config.setInt(KEY_DIALOG_SHOWN_COUNT, ++shownCount);
            return true;
        }

        KLog.debug(TAG, "[needShowPermissionDialog] should not show permission dialog");

        return false;
    }

}
