/*
 * Treats overlay permission as granted below API 23. From API 23 on, it asks
 * Settings.canDrawOverlays, which does not exist on older versions.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class OverlayPermissionChecker2 extends PermissionRomBase {
    @Override
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context) ;
    }
}
