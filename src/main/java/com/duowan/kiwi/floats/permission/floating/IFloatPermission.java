package com.duowan.kiwi.floats.permission.floating;

import android.app.Activity;
import android.content.Context;

import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;

/**
 * float permission
 */
public interface IFloatPermission {
    /**
     * 检查权限
     * @return true:有权限
     */
    boolean checkPermission(Context context);

    /**
     * 显示权限的Dialog
     */
    void showPermissionTip(Activity activity, int type, boolean isTeamRoom, boolean isPortrait, String streamName, ExitLiveRoomPermissionTip.OnPermissionTipListener listener);
}
