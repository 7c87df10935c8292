/*
 * Abstracts per-device floating-window permission handling: checking the permission, and showing
 * or dismissing a tip whose button result reaches an ExitLiveRoomPermissionTip listener.
 */
package com.duowan.kiwi.floats.permission;

import android.app.Activity;
import android.content.Context;

import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;

public interface IRomManager {
    boolean hasPermission(Context context);

    void dismissTip();

    void showPermissionTip(Activity activity, int requestCode, boolean ignore, boolean setting, String extraMsg, ExitLiveRoomPermissionTip.OnPermissionTipListener listener);
}
