package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dallevex.permissions.check.PermissionChecker;

/**
 * Checks the grant state and, where the permission has an app op, that the op is allowed too.
 */
public final class PrimaryPermissionChecker implements PermissionChecker {

    @Override
    public boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // before M every permission is granted at install time
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager appOps = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            String op = AppOpsManager.permissionToOp(permission);
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            if (appOps == null) {
                appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            }
            if (appOps == null) {
                continue;
            }
            int mode = appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
            if (mode != AppOpsManager.MODE_ALLOWED && mode != AppOpsManager.MODE_FOREGROUND) {
                return false;
            }
        }
        return true;
    }
}
