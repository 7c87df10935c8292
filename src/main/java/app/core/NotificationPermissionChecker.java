/*
 * Decides whether the app may show notifications, choosing a check by platform level. From API 26
 * it asks the notification service. From API 19 it queries the app-ops post-notification
 * operation, and below 19 it assumes yes. Both checks reach hidden framework members through
 * reflection, using the app's package name and uid.
 */
package app.core;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionChecker {
    /**
     * Calls the hidden getService() of NotificationManager, then
     * areNotificationsEnabledForPackage(pkg, uid) on the object it returns. Any reflection failure
     * is printed and the method answers true.
     */
    public static boolean areNotificationsEnabledByService(Context context) {
        try {
            ApplicationInfo tempAppInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = tempAppInfo.uid;
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method m1 = nm.getClass().getDeclaredMethod("getService");
            m1.setAccessible(true);
            Object inotfication = m1.invoke(nm);
            Method m2 = inotfication.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            m2.setAccessible(true);
            return (boolean) m2.invoke(inotfication, pkg, uid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Reads the OP_POST_NOTIFICATION constant and calls checkOpNoThrow(op, uid, pkg) through
     * reflection. Only MODE_ALLOWED counts as permitted; any throwable, or an API level below 19,
     * gives false.
     */
    public static boolean isPostNotificationAllowedByAppOps(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo tempAppInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = tempAppInfo.uid;
                Class<?> appOpsClass = null;
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOp = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                int result = (Integer) checkOp.invoke(appOpsManager, value, uid, pkg);
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }

        }
        return false;

    }


    /**
     * Failures lean different ways by level: the service path falls back to true, the app-ops path
     * to false.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            return areNotificationsEnabledByService(context);
        } else if (Build.VERSION.SDK_INT >= 19)
            return isPostNotificationAllowedByAppOps(context);
        return true;
    }


}
