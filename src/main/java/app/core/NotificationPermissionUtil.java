package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.duowan.ark.util.KLog;

/**
 * 通知权限：是否已开启，以及打开本应用的系统通知设置页
 */
public class NotificationPermissionUtil {
    private static final String TAG = "NotificationPermissionUtil";

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 系统中有能打开本应用通知设置（或应用详情）的页面
     */
    public static boolean isCanDirectStartNotificationSetting(Context context) {
        return context != null && getSettingIntent(context).resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 8.0 起打开本应用的通知设置，之前打开应用详情；页面打不开时返回 false
     */
    public static boolean startNotificationSettingCompact(Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            activity.startActivity(getSettingIntent(activity));
            return true;
        } catch (Exception e) {
            KLog.error(TAG, "startNotificationSettingCompact error: %s", e);
            return false;
        }
    }

    private static Intent getSettingIntent(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
