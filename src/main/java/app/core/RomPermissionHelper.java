/*
 * Checks whether the app holds the floating-window permission and opens a settings page where the
 * user can grant it, choosing the path by Android SDK level. On older releases it probes app ops
 * or launches vendor system-manager activities directly. From SDK 23 to 25 it defers to the base
 * class. From 26 on it tries the vendor permission manager first. Launch failures are caught and
 * logged, and each path falls back to another page; the legacy path shows a toast only when every
 * attempt failed.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;

public class RomPermissionHelper extends PermissionRomBase {

    /**
     * 检测悬浮窗权限。
     */
    @Override
    public boolean checkPermission(Context context) {
        // SDK 19–22 ask the app-op check with op code 24. Below 19 the permission is taken as
        // granted. SDK 23 and above use the base class's check.
        if(Build.VERSION.SDK_INT < 23){
            if (Build.VERSION.SDK_INT >= 19) {
                return checkOp(context, 24);
            } else { // 4.4 以下
                return true;
            }
        } else {
            return super.checkPermission(context);
        }
    }

    /**
     * 打开权限设置界面
     */
    @Override
    public void openPermissionSettings(Activity activity, int requestCode) {
        // For example, SDK 22 takes the legacy vendor pages, SDK 24 uses the base class, and SDK
        // 28 uses the vendor permission manager, which has its own fallback to the base class.
        if(Build.VERSION.SDK_INT < 23){
            requestPermissionLegacy(activity, requestCode);
        } else if(Build.VERSION.SDK_INT < 26) {
            super.openPermissionSettings(activity, requestCode);
        } else{
            openPermissionManager(activity, requestCode);
        }
    }


    // 6.0 以下使用。
    public final void requestPermissionLegacy(Activity activity, int requestCode) {
        // 只有在各个跳转都失败时才提示
        boolean failed = false;

        // The first intent's component is swapped in place, so one Intent object serves both
        // vendor pages.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));//悬浮窗管理页面
            String romVersion = SystemProperties2.getRomVersion();
            // With no ROM version, the method returns before any activity starts. Since failed is
            // still false, the finally block shows no toast.
            if (romVersion == null) {
                ArkUtils.crashIfDebug("LintAutoFix" ,new Exception("run applyPermission before romVersion is not null"));
                return;
            }

            // Only the exact string "3.1" opens the floating-window page; any other version opens
            // the notification management page.
            if("3.1".equals(romVersion)){ // emui 3.1 直接打开悬浮窗管理页面
                activity.startActivityForResult(intent, requestCode);
                return;
            }

            // 其他版本打开通知管理页面
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
            activity.startActivityForResult(intent, requestCode);
            return;
        } catch (SecurityException e) {
            // A SecurityException from either vendor page leads to a retry on the vendor
            // permission manager's main activity. Failure is recorded only if that retry also
            // throws.
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity"));
                activity.startActivityForResult(intent, requestCode);
                KLog.error("HuaWeiRomFactory", e);
                return;
            } catch (Exception e1) {
                failed = true;
                KLog.error("HuaWeiRomFactory", e1);
            }
        } catch (ActivityNotFoundException e) {
            // 回退到系统设置的权限页面
            try {
                // If the vendor activity doesn't exist, the system settings permission tab is
                // tried next. The original exception is logged only after that launch succeeds.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.permission.TabItem"));
                activity.startActivityForResult(intent, requestCode);
                e.printStackTrace();
                if (ArkValue.debuggable()) {
                    KLog.debug("HuaWeiRomFactory", Log.getStackTraceString(e));
                }
                return;
            } catch (Exception e1) {
                failed = true;
                KLog.error("HuaWeiRomFactory", e1);
            }
        } catch (Exception e) {
            // Any other exception gets no retry and counts as failure straight away.
            failed = true;
            KLog.error("HuaWeiRomFactory", e);
        }finally {
            // The finally block also runs after each early return, but failed is set only inside
            // catch blocks whose launch attempt threw.
            if(failed && activity != null){
                PermissionUtils.showSettingsFailedToast();
            }
        }
    }

    // 8.0 及以上使用
    public final void openPermissionManager(Activity activity, int requestCode){
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            activity.startActivityForResult(intent, requestCode);
        }catch (Exception e){
            // Any exception from the vendor page, not only ActivityNotFoundException, falls back
            // to the base class's settings flow.
            super.openPermissionSettings(activity, requestCode);
        }
    }
}
