/*
 * Decides how a screen, given by class name, should be launched by looking at the app's current
 * task. It returns launchTypeTop when that class is already on top, launchTypeNew when the task's
 * base activity comes from another package, and launchTypeDefault otherwise. getLaunchType picks
 * the query by SDK level. On SDK 29 and up it reads the first AppTask. Below that it reads a
 * single running task through SystemInfoUtils, and only that path uses isTopActivity and
 * isFromOtherPackage.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.List;

public class ActStackUtils {
    /**
     * Return codes of getLaunchType: 1 new, 2 default, 0 top. They are non-final statics, so
     * reassigning one changes what getLaunchType returns.
     */
    public static int launchTypeNew = 1;
    public static int launchTypeDefault = 2;
    public static int launchTypeTop = 0;
    public static String TAG = "ActStackUtils";

    public static boolean isTopActivity(ActivityManager.RunningTaskInfo runningTask, String className) {
        return StringUtils.equal(runningTask.topActivity.getClassName(), className);
    }

    public static boolean isFromOtherPackage(Context context, ActivityManager.RunningTaskInfo runningTask) {
        return !StringUtils.equal(runningTask.baseActivity.getPackageName(), context.getPackageName());
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static int getLaunchType(Context context, String className) {
        // "activity" is the string value of Context.ACTIVITY_SERVICE.
        final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // This branch can return only launchTypeTop or launchTypeDefault, because it compares just
        // the first app task's top activity and never checks the base package.
        if (Build.VERSION.SDK_INT >= 29) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (!ListUtil.isEmpty(appTasks)) {
                ActivityManager.AppTask appTask = ListUtils.get(appTasks, 0, null);
                KLog.info(TAG, "getRunningTasks getLaunchType: " + appTasks.size());
                ComponentName topActivity = appTask.getTaskInfo().topActivity;
                // A null top activity is compared as an empty string, so it can match only an
                // empty className.
                if (StringUtils.equal(topActivity == null ? "" : topActivity.getClassName(), className)) {
                    return launchTypeTop;
                }
            }
            return launchTypeDefault;
        }
        // Requests at most one task, so only the most recent task is examined.
        List<ActivityManager.RunningTaskInfo> runningTasks = SystemInfoUtils.getRunningTasks(activityManager, 1);
        if (FP.empty(runningTasks)) {
            return launchTypeDefault;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = ListUtils.get(runningTasks, 0, null);
        if (runningTaskInfo == null) {
            return launchTypeDefault;
        }
        KLog.debug(TAG, "task top:%s,task base:%s,package base:%s,this package name:%s", runningTaskInfo.topActivity.getClassName(), runningTaskInfo.baseActivity.getClassName(), runningTaskInfo.baseActivity.getPackageName(), context.getPackageName());
        if (isTopActivity(runningTaskInfo, className)) {
            return launchTypeTop;
        }
        // For example, a base activity from another package whose top is a different class gives
        // launchTypeNew (1), while the same case with our own package gives launchTypeDefault (2).
        return isFromOtherPackage(context, runningTaskInfo) ? launchTypeNew : launchTypeDefault;
    }
}
