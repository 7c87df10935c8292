/*
 * Sets the launcher icon badge count by choosing a mechanism from the lowercased device brand.
 * Each brand setter sends either a broadcast Intent or a ContentResolver.call request that names
 * this app's package and, in most cases, its launch activity class found through
 * getLaunchComponent. Each brand setter catches its own exceptions, logs them and returns false,
 * so a caller gets a boolean instead of a throw. isBadgeBrand is a separate yes/no check on a
 * fixed brand list and does not call setBadgeCount.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DesktopBadgeUtils {

    private static final String TAG = "DesktopBadgeUtils";

    // Provider URI used only by setHuaweiBadge, together with the "change_badge" call method.
    private static final String BADGE_CONTENT_URI = "content://com.huawei.android.launcher.settings/badge/";
    // Provider URI shared by setLenovoBadge, setOPPOBadge and the fallback in setOPPOBadge2, each
    // calling "setAppBadgeCount".
    private static final String BADGE_CONTENT_URI_2 = "content://com.android.badge/badge";

    // The brand is lowercased so the case labels match however the system capitalises it; any
    // brand outside the six labels returns false.
    public static boolean isBadgeBrand() {
        String brand = SystemInfoUtils.getBrand().toLowerCase();
        switch (brand) {
            case "huawei": // 华为
            case "honor": // 荣耀
            case "samsung": //三星
            case "lenovo": //联想
            case "htc": //HTC
            case "oppo": //OPPO
                return true;
            default:
                return false;
        }
    }

    // Negative counts and a null context return false before any system call; zero passes through
    // to the brand setter unchanged.
    public static boolean setBadgeCount(int count, Context context) {
        if (count < 0 || context == null) {
            return false;
        }
        // The brand is logged only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "BRAND " + SystemInfoUtils.getBrand());
        }
        String brand = SystemInfoUtils.getBrand().toLowerCase();
        switch (brand) {
            case "huawei":
            case "honor":
                return setHuaweiBadge(count, context);
            case "samsung":
                return setSamsungBadge(count, context);
            case "oppo":
                // Because of the short-circuiting ||, setOPPOBadge2 runs only when setOPPOBadge
                // returns false, which happens only when its provider call throws.
                return setOPPOBadge(count, context) || setOPPOBadge2(count, context);
            case "vivo":
                return setVivoBadge(count, context);
            case "lenovo":
                return setLenovoBadge(count, context);
            case "htc":
                return setHtcBadge(count, context);
            // An unlisted brand attempts nothing and reports false.
            default:
                return false;
        }
    }

    // Returns true as soon as the broadcast is sent, whether or not any receiver handles it;
    // returns false only when no launch activity class resolves or sending throws.
    @Deprecated
    public static boolean setVivoBadge(int count, Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", launcherClassName);
            intent.putExtra("notificationNum", count);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        }
    }

    // Sends an empty shortcut id list along with the count. Success is judged by the provider
    // returning a non-null Bundle, unlike setOPPOBadge, which ignores the result.
    public static boolean setLenovoBadge(int count, Context context) {
        try {
            Bundle bundle = new Bundle();
            ArrayList<String> shortcutIds = new ArrayList<>();
            bundle.putStringArrayList("app_shortcut_custom_id", shortcutIds);
            bundle.putInt("app_badge_count", count);
            Uri uri = Uri.parse(BADGE_CONTENT_URI_2);
            Bundle bundleResult = context.getContentResolver().call(uri, "setAppBadgeCount", null, bundle);
            return bundleResult != null;
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        }
    }

    // Sends two broadcasts with the same count: the first names the flattened short component (for
    // example "com.example/.Main"), the second names only the package. Returns false when no
    // launch component exists.
    public static boolean setHtcBadge(int count, Context context) {
        try {
            ComponentName componentName = getLaunchComponent(context);
            if (componentName == null) {
                return false;
            }
            Intent notificationIntent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            notificationIntent.putExtra("com.htc.launcher.extra.COMPONENT", componentName.flattenToShortString());
            notificationIntent.putExtra("com.htc.launcher.extra.COUNT", count);
            context.sendBroadcast(notificationIntent);
            Intent shortcutIntent = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
            shortcutIntent.putExtra("packagename", componentName.getPackageName());
            shortcutIntent.putExtra("count", count);
            context.sendBroadcast(shortcutIntent);
            return true;
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        }
    }

    // The count travels twice, as the call's string argument and in the bundle. The returned
    // Bundle is ignored, so only an exception gives false.
    @Deprecated
    public static boolean setOPPOBadge(int count, Context context) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setOPPOBadge");
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("app_badge_count", count);
            context.getContentResolver().call(Uri.parse(BADGE_CONTENT_URI_2), "setAppBadgeCount", String.valueOf(count), bundle);
            return true;
        } catch (Exception e) {
            KLog.error(TAG, "setOPPOBadge error", e);
        }
        return false;
    }

    // Broadcasts only if at least one receiver is registered for the action, otherwise falls back
    // to the provider call with a null argument. True means one of the two paths completed without
    // throwing.
    @Deprecated
    public static boolean setOPPOBadge2(int count, Context context) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setOPPOBadge2");
        }
        try {
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("number", count);
            intent.putExtra("upgradeNumber", count);
            // Flags 0 means no extra match filtering; the list size alone decides between
            // broadcast and provider call.
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (resolveInfoList.size() > 0) {
                context.sendBroadcast(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("app_badge_count", count);
                context.getContentResolver().call(Uri.parse(BADGE_CONTENT_URI_2), "setAppBadgeCount", null, bundle);
            }
            return true;
        } catch (Exception e) {
            KLog.error(TAG, "setOPPOBadge2 error", e);
        }
        return false;
    }

    // Needs the launch activity class; an empty name returns false before anything is sent.
    public static boolean setSamsungBadge(int count, Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        }
    }

    // The provider call's result is not checked. True means the call completed; a missing launch
    // class and an exception both fall through to false.
    public static boolean setHuaweiBadge(int count, Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            if (!TextUtils.isEmpty(launcherClassName)) {
                Bundle bundle = new Bundle();
                bundle.putString("package", context.getPackageName());
                bundle.putString("class", launcherClassName);
                bundle.putInt("badgenumber", count);
                context.getContentResolver().call(Uri.parse(BADGE_CONTENT_URI), "change_badge", null, bundle);
                return true;
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return false;
    }

    // Gives "" instead of null when there is no launch component, which is why the setters test
    // the result with TextUtils.isEmpty.
    public static String getLauncherClassName(Context context) {
        ComponentName componentName = getLaunchComponent(context);
        return componentName == null ? "" : componentName.getClassName();
    }

    // Null when the package has no launch Intent or that Intent carries no explicit component.
    public static ComponentName getLaunchComponent(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Intent launcherIntent = SystemInfoUtils.getLaunchIntentForPackage(pm, packageName);
        return launcherIntent == null ? null : launcherIntent.getComponent();
    }
}
