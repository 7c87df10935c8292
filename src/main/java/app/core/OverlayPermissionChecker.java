/*
 * Reports whether the app may draw overlay windows: true below API 23, otherwise
 * Settings.canDrawOverlays decides.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class OverlayPermissionChecker extends PermissionRomBase {
    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
