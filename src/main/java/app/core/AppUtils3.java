/*
 * Static helpers for an Android app: a network check that shows a toast, MD5 hex digests, fragment
 * transaction execution that recovers from failures, package queries (install times, installed app
 * lists, signatures, install state), unwrapping a Context to its Activity, cause-chain walking for
 * errors, and SDK level checks. The methods share no state. Package queries go through
 * PackageManager, taken from a passed Context or from BaseApp.gContext. getRealSignature feeds
 * signature bytes into toMd5Hex, isSameSignature compares two getSignature results, and
 * getVolleyErrorMsg builds on getRootCauseMessage. The executePendingSafely overloads all end in
 * executePendingSafelyWithFragment, with null for the arguments they lack.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Build.VERSION;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.SignaturesMsg;
import com.dallevex.mtp.utils.VersionUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class AppUtils3 {

    /**
     * Delegates with a fixed string resource id as the toast message.
     */
    public static boolean checkNetwork() {
        return checkNetworkAndToast(2131821390);
    }

    public static boolean checkNetworkAndToast(int stringResId) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(stringResId);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the lowercase hex MD5 of data, two characters per byte, so 32 characters in all.
     * Null input gives an empty string. If MD5 is unavailable, the exception is printed and the
     * still-empty buffer is returned.
     */
    public static String toMd5Hex(byte[] data) {
        if (data == null) {
            return "";
        } else {
            StringBuffer buffer = new StringBuffer();

            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.reset();
                md5.update(data);
                byte[] encrypted = md5.digest();

                // Each byte is masked with 0xFF to get 0..255. toHexString gives a single digit
                // below 16, so a 0 is prepended: byte 0x0A gives "a" and is written as "0a", which
                // keeps every byte at two characters.
                for (int i = 0; i < encrypted.length; ++i) {
                    if (Integer.toHexString(0xFF & ArrayUtils2.getByte(encrypted, i, (byte) 0))
                            .length() == 1) {
                        buffer.append("0").append(Integer
                                .toHexString(0xFF & ArrayUtils2.getByte(encrypted, i, (byte) 0)));
                    } else {
                        buffer.append(
                                Integer.toHexString(0xFF & ArrayUtils2.getByte(encrypted, i, (byte) 0)));
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            return buffer.toString();
        }
    }


    /**
     * Runs pending transactions with neither a transaction to adjust nor a fragment to remove on
     * failure.
     */
    public static void executePendingSafely(String tag, FragmentManager fragmentManager) {
        executePendingSafelyWithTransaction(tag, fragmentManager, null);
    }

    public static void executePendingSafelyWithTransaction(String tag, FragmentManager fragmentManager,
            FragmentTransaction transaction) {
        executePendingSafelyWithFragment(tag, fragmentManager, transaction, null);
    }

    /**
     * A null manager is reported through crashIfDebug, and the method returns without executing
     * anything.
     */
    public static void executePendingSafelyWithFragment(String tag, FragmentManager fragmentManager,
            FragmentTransaction transaction, Fragment fragment) {
        if (fragmentManager == null) {
            ArkUtils.crashIfDebug("executePendingTransactionsSafely fragmentManager == null");
            return;
        }
        try {
            KLog.info(tag, "executePendingTransactionsSafely %s, %s, %s", fragmentManager, transaction,
                    fragment);

            // On API level O and above, reordering is turned off on the passed transaction before
            // the pending queue runs. This method only adjusts the transaction and does not commit
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (transaction != null) {
                    transaction.setReorderingAllowed(false);
                }
            }
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            KLog.error(tag, e);
            //如果事务执行报错，把FragmentManager的mExecutingActions置为false
            try {
                // The reflective reset has its own catch, so if it fails the error is only logged,
                // and the fragment removal and the final crashIfDebug report still run.
                Reflect.on(fragmentManager).set("mExecutingActions", Boolean.FALSE);
            } catch (Exception e1) {
                KLog.error(tag, "set field value fail", e1);
            }
            // The fragment passed in is removed with a commit that tolerates state loss; that
            // commit queues a new transaction rather than executing it here.
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            ArkUtils.crashIfDebug(e, "executePendingTransactionsSafely", new Object[0]);
        }
    }

    /**
     * Counts an app as a user app when bit 128 of its flags is set, or otherwise when bit 1 is
     * clear. For example, flags 129 gives true through the first test, while flags 1 gives false
     * through the second.
     */
    public static boolean isUserApp(ApplicationInfo appInfo) {
        if ((appInfo.flags & 128) != 0) {
            return true;
        } else {
            return (appInfo.flags & 1) == 0;
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, returning null for a null context
     * or once the pass limit is hit. The counter is tested before it is incremented, so passes 0
     * through 9 run and the eleventh check returns null. A context that is neither an Activity nor
     * a ContextWrapper is re-tested unchanged until that limit.
     */
    @Nullable
    public static Activity getActivity(Context context) {
        int wrapReference = 0;

        do {
            if (wrapReference++ >= 10 || context == null) {
                return null;
            }

            if (context instanceof Activity) {
                return (Activity) context;
            }

            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        } while (true);
    }


    /**
     * Returns null only for a null context. If the package lookup throws, the failure is logged
     * and the pair holds 0 for both times. Otherwise it holds PackageInfo's install and update
     * times in epoch milliseconds.
     */
    public static Pair<Long, Long> getAppInstallAndUpdateTime(Context context) {
        if (context == null) {
            return null;
        }
        // 首次安装时间
        String packageName = context.getPackageName();
        long firstInstallTime = 0;
        long lastUpdateTime = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // 获取应用安装时间
            firstInstallTime = packageInfo.firstInstallTime;
            // 获取应用更新时间
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (Exception e) {
            KLog.error("AppUtils", "getAppInstallAndUpdateTime ", e);
        }

        KLog.info("AppUtils", "getAppInstallAndUpdateTime, firstInstallTime = %s, lastUpdateTime = %s",
                firstInstallTime, lastUpdateTime);
        return new Pair<>(firstInstallTime, lastUpdateTime);
    }

    /**
     * Maps each package name to its display label for the packages SystemInfoUtils returns with
     * flags 0. Any exception ends the loop silently and returns whatever was gathered so far, so a
     * late failure gives a partial map and an early one an empty map.
     */
    public static Map<String, String> getApps(Context context) {
        Map<String, String> apps = new HashMap();

        try {
            PackageManager pm = context.getPackageManager();
            KLog.info("AppListPermission",
                    "AppUtils getUserInstallApps: " + PermissionUtils.isAppListPermissionSupported(context));
            List<PackageInfo> list = SystemInfoUtils.getInstalledPackages(pm, 0);
            for (int i = 0, size = list.size(); i < size; i++) {
                PackageInfo appInfo = ListUtils.get(list, i, new PackageInfo());
                MapUtils.put(apps, appInfo.applicationInfo.packageName,
                        pm.getApplicationLabel(appInfo.applicationInfo).toString());
            }
        } catch (Exception e) {
        }

        return apps;
    }

    /**
     * Looks the package up with flags 64, and a NameNotFoundException from that lookup reaches the
     * caller. The first signature's bytes are then hashed with toMd5Hex, and any throwable while
     * taking or hashing that signature returns an empty string.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static String getRealSignature(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo p = context.getPackageManager().getPackageInfo(packageName, 64);

        try {
            return toMd5Hex(ArrayUtils2.get(p.signatures, 0, null).toByteArray());
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns the class name of the top activity in the first task that
     * SystemInfoUtils.getRunningTasks reports with a limit of 1. It returns null when the service,
     * the list, the task or the component is missing, or when any exception is thrown.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static String getRunningActivity() {
        try {
            ActivityManager activityManager = (ActivityManager) BaseApp.gContext.getSystemService("activity");
            if (activityManager == null) {
                return null;
            } else {
                List recentTasks = SystemInfoUtils.getRunningTasks(activityManager, 1);
                if (recentTasks != null && !recentTasks.isEmpty()) {
                    RunningTaskInfo task =
                            ListUtils.get(recentTasks, 0, (RunningTaskInfo) null);
                    if (task == null) {
                        return null;
                    } else {
                        ComponentName component = task.topActivity;
                        return component == null ? null : component.getClassName();
                    }
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the SHA1 text that SignaturesMsg builds from the package's signatures. A missing
     * package throws NameNotFoundException to the caller.
     */
    public static String getSignature(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        return SignaturesMsg.signatureSHA1(
                context.getPackageManager().getPackageInfo(packageName, 64).signatures);
    }

    /**
     * Works like getApps, but queries with flags 8192 and keeps only packages that isUserApp
     * accepts. The same silent catch returns a partial map on failure.
     */
    public static Map<String, String> getUserInstallApps(Context context) {
        Map<String, String> apps = new HashMap();

        try {
            PackageManager pm = context.getPackageManager();
            KLog.info("AppListPermission",
                    "AppUtils getUserInstallApps: " + PermissionUtils.isAppListPermissionSupported(context));
            List<PackageInfo> list = SystemInfoUtils.getInstalledPackages(pm, 8192);
            for (int i = 0, size = list.size(); i < size; i++) {
                PackageInfo p = ListUtils.get(list, i, new PackageInfo());
                ApplicationInfo appInfo = p.applicationInfo;
                if (isUserApp(p.applicationInfo)) {
                    MapUtils.put(apps, appInfo.packageName, pm.getApplicationLabel(appInfo).toString());
                }
            }
        } catch (Exception e) {
        }

        return apps;
    }

    /**
     * Follows getCause from error itself until a WupError is found, or returns null if the chain,
     * or error, is null first. For example, a RuntimeException wrapping a WupError returns the
     * inner WupError.
     */
    @Nullable
    public static WupError getWupError(Throwable error) {
        Throwable e;
        for (e = error; e != null && !(e instanceof WupError); e = e.getCause()) {
        }

        return (WupError) e;
    }

    /**
     * Returns null after crashIfDebug for a null fragment. When VersionUtil reports nested
     * fragment support, the child fragment manager is returned; otherwise the fragment's own
     * manager is.
     */
    public static FragmentManager getFragmentManagerSafely(Fragment fragment) {
        if (fragment == null) {
            ArkUtils.crashIfDebug("getFragmentManagerSafely fragment == null");
            return null;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        return VersionUtil.isSupportNestedFragment() ? fragment.getChildFragmentManager()
                : fragmentManager;
    }

    /**
     * Walks to the deepest cause and returns its toString, which is the class name plus the
     * message rather than the message alone. For example, an IOException wrapping a
     * SocketTimeoutException with message "timeout" gives "java.net.SocketTimeoutException:
     * timeout". error must not be null.
     */
    public static String getRootCauseMessage(Throwable error) {
        while (error.getCause() != null) {
            error = error.getCause();
        }

        return error.toString();
    }

    /**
     * Uses the root cause text, or a fixed fallback when FP.empty reports it empty, and logs the
     * result only in debuggable builds.
     */
    public static String getVolleyErrorMsg(Exception exception) {
        String errorMsg = getRootCauseMessage(exception);
        if (FP.empty(errorMsg)) {
            errorMsg = "get empty error msg";
        }

        if (ArkValue.debuggable()) {
            KLog.debug("Utils", "[getVolleyErrorMsg] errorMsg=%s", errorMsg);
        }

        return errorMsg;
    }

    /**
     * Each of these SDK checks returns whether the running platform level is at least the number
     * in its name.
     */
    public static boolean isApi9OrAbove() {
        return VERSION.SDK_INT >= 9;
    }

    public static boolean isApi11OrAbove() {
        return VERSION.SDK_INT >= 11;
    }

    public static boolean isApi12OrAbove() {
        return VERSION.SDK_INT >= 12;
    }

    public static boolean isApi19OrAbove() {
        return VERSION.SDK_INT >= 19;
    }

    public static boolean isApi21OrAbove() {
        return VERSION.SDK_INT >= 21;
    }


    /**
     * Treats the app as freshly installed when its first-install and last-update times are equal;
     * this holds until an update changes lastUpdateTime. A null context gives false. If the lookup
     * throws, both times stay 0 and the result is true.
     */
    public static boolean isFirstInstall(Context context) {
        if (context == null) {
            return false;
        } else {
            // 首次安装时间
            String packageName = context.getPackageName();
            long firstInstallTime = 0;
            long lastUpdateTime = 0;
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                // 获取应用安装时间
                firstInstallTime = packageInfo.firstInstallTime;
                lastUpdateTime = packageInfo.lastUpdateTime;
            } catch (Exception e) {
                e.printStackTrace();
                KLog.error("AppUtils", "isFirstInstall ", e);
            }
            KLog.info("AppUtils", "isFirstInstall firstInstallTime=%d, lastUpdateTime=%d",
                    firstInstallTime, lastUpdateTime);
            return firstInstallTime == lastUpdateTime;
        }
    }

    /**
     * An empty name gives false. The lookup goes through BaseApp.gContext, and one that throws, as
     * it does for an unknown package, leaves installed false.
     */
    public static boolean isPackageInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        } else {
            boolean installed = false;

            try {
                PackageManager packageManager = BaseApp.gContext.getPackageManager();
                if (packageManager != null) {
                    PackageInfo info = packageManager.getPackageInfo(pkgName, 0);
                    if (info != null) {
                        installed = true;
                    }
                }
            } catch (Exception ex) {
            }

            return installed;
        }
    }

    /**
     * Compares the SHA1 signature strings of both packages. If either package is not found the
     * result is false, while other exceptions from getSignature propagate.
     */
    public static boolean isSameSignature(Context context, String pkgName1, String pkgName2) {
        try {
            String leftSignature = getSignature(context, pkgName1);
            String rightSignature = getSignature(context, pkgName2);
            if (ArkValue.debuggable()) {
                KLog.debug("AppUtils", "leftSignature=[%s],rightSignature=[%s]", leftSignature,
                        rightSignature);
            }
            return leftSignature.equals(rightSignature);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
