package app.core;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dallevex.permissions.check.PermissionChecker;

/**
 * Checks permissions by trying the guarded operation itself (query the calendar, open the camera ...),
 * for systems whose grant state can't be trusted; a permission without a probe counts as held.
 */
public final class DefaultPermissionChecker implements PermissionChecker {

    @Override
    public boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        try {
            switch (permission) {
                case Manifest.permission.READ_CALENDAR:
                    return new CalendarChecker(context).test();
                case Manifest.permission.CAMERA:
                    return new CameraSupportChecker(context).test();
                case Manifest.permission.READ_CONTACTS:
                    return new ContactsChecker(context).test();
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    return new NetworkLocationChecker(context).test();
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    return new LocationChecker(context).test();
                case Manifest.permission.WRITE_CALL_LOG:
                    return new CallLogTester(context).test();
                case Manifest.permission.ADD_VOICEMAIL:
                    return new CompatChecker(context).test();
                case Manifest.permission.BODY_SENSORS:
                    return new HeartRateSensorCheck(context).test();
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    return new ExternalStorageChecker(context).test();
                default:
                    return true;
            }
        } catch (Throwable e) {
            return false;
        }
    }
}
