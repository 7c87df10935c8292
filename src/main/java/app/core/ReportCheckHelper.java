/*
 * Shows a dialog when a report check fails, letting the user open a detail page or ignore it.
 * postReportCheckError can be called from any thread: it moves to the main thread, picks the top
 * activity at that moment and builds the dialog there. The detail button routes to the report
 * check page with the error title and stack text as extras.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.duowan.ark.util.thread.ThreadUtils;

public class ReportCheckHelper {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ReportCheckHelper instance = null;
    /**
     * Prefers the activity ArkValue reports as active. Otherwise it falls back to the top of the
     * app's context stack if that is an Activity, and returns null if neither applies.
     */
    public static Activity getTopActivity() {
        Activity resumedActivity = ArkValue.getCurrentActiveActivity();
        if (resumedActivity != null) {
            return resumedActivity;
        }

        Context activityContext = BaseApp.gStack.getTopContext();
        if (activityContext instanceof Activity) {
            return (Activity) activityContext;
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public void postReportCheckError(final String title, final String stackString) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Looked up when the posted task runs, not when the error was posted, so the
                // dialog goes to whatever activity is on top by then; the value may be null.
                Activity activity = getCurrentActivity();
                dispatchReportCheckDialog(ReportCheckHelper.this, activity, title, stackString);
            }
        });
    }

    public static void dispatchReportCheckDialog(ReportCheckHelper helper, Activity activity, String title, String stackString) {
        helper.showReportCheckDialog(activity, title, stackString);
    }

    public final void showReportCheckDialog(final Activity activity, final String title, final String stackString) {
        new KiwiDialog()
                .cancelTouchOutside(true)
                .withContent(title)
                .withClose(true)
                .withTitle("上报校验错误")
                .withPositive("查看详情", new Object[0], () -> {
                    KRouterCore
                            .builderFromString("report_impl/reportCheck")
                            .withString("title", "上报校验页面")
                            .withString("errmsg", title)
                            .withString("stackString", stackString)
                            .navigate(activity);
                    return true;
                })
                .withNegative("忽略", new Object[0], () -> {
                    return true;
                })
                .withAnime(false)
                .show(activity, null);

    }

    public static ReportCheckHelper getInstance() {
        if (instance == null) {
            synchronized (ReportCheckHelper.class) {
                if (instance == null) {
                    instance = new ReportCheckHelper();
                }
            }
        }
        return instance;
    }
}
