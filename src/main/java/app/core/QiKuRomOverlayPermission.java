/*
 * Checks and requests the overlay permission on this ROM: below KitKat the permission is reported
 * as granted without any check, otherwise checkOp from the base class decides. The settings screen
 * is opened through an explicit component intent to the system settings app.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;

/**
 * 奇酷360 ROM 浮窗权限适配
 */
public class QiKuRomOverlayPermission extends PermissionRomBase
{
    @Override
    public boolean checkPermission(Context context)
    {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || checkOp(context, 24);
    }

    @Override
    public void openPermissionSettings(Activity context, int requestCode)
    {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        // Resolving first avoids launching a screen this ROM may lack; both the unresolved case
        // and a launch exception end with the same failed-settings toast.
        if (canResolveIntent(intent, context))
        {
            try
            {
                // The outcome comes back to the calling activity's result callback under
                // requestCode.
                context.startActivityForResult(intent, requestCode);
            }
            catch (Exception e)
            {
                KLog.error("QiKuRomFactory", e);
                PermissionUtils.showSettingsFailedToast();
            }
        }
        else
        {
            if (ArkValue.debuggable())
            {
                KLog.debug("QiKuRomFactory", "can't open permission page");
            }
            PermissionUtils.showSettingsFailedToast();
        }

    }
}
