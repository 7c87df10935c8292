/*
 * A short-lived fragment that, on creation, sets its window background color, relaunches the
 * topmost activity of this app's own running task, and then finishes its host activity.
 * bringAppToFront asks SystemInfoUtils for running tasks with a limit of 10. It picks the first
 * task whose base activity belongs to this package and starts that task's top activity by class
 * name. sCurrentHomepageIndex is public static state read at relaunch time, so a Homepage activity
 * reopens on that pager index.
 */
package com.duowan.kiwi.background.impl.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.Iterator;
import java.util.List;

import app.core.ColorUtils3;

public class ReturnAppFragment extends BaseFragment {

    public static final String TAG = "ReturnAppFragment";

    /**
     * Passed as the pagerDefault extra only when the relaunched class name ends in Homepage;
     * starts at 0 until other code assigns it.
     */
    public static int sCurrentHomepageIndex = 0;


    private void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            KLog.warn(TAG, "activityManager is null");
            return;
        }
        List<ActivityManager.RunningTaskInfo> running = SystemInfoUtils.getRunningTasks(activityManager, 10);
        if (running != null) {
            for (ActivityManager.RunningTaskInfo task : running) {
                // A task with a null info or null base activity yields an empty package name, so
                // it never matches this package.
                if (getPackageNameFromRunningTaskInfo(task).equals(context.getPackageName())) {
                    try {
                        String topActivityClassName = task.topActivity.getClassName();
                        Intent intent = new Intent(context, Class.forName(topActivityClassName));
                        // SINGLE_TOP makes the launch reuse the activity if it is already on top
                        // rather than stacking a second copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        if (topActivityClassName.endsWith("Homepage")) {
                            intent.putExtra("pagerDefault", sCurrentHomepageIndex);
                        }

                        context.startActivity(intent);
                        KLog.info(TAG, "start activity %s", topActivityClassName);
                    } catch (ClassNotFoundException e) {
                        KLog.error(TAG, e);
                    }
                    // The method stops at the first matching task, whether the launch succeeded or
                    // the class lookup failed.
                    return;
                }
            }
        }
    }


    private String getPackageNameFromRunningTaskInfo(ActivityManager.RunningTaskInfo info) {
        final ComponentName component = (info != null) ? info.baseActivity : null;
        return (component != null) ? component.getPackageName() : "";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();

        activity.getWindow().getDecorView().setBackgroundColor(ColorUtils3.getColor(2131101069));
        bringAppToFront(activity);

        // Finishing right after the launch means the host activity only passes through and shows
        // no content.
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is an empty placeholder; all the work is done in onCreate.
        return new View(container.getContext());
    }
}
