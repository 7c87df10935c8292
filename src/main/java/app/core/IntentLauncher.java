/*
 * Opens a URI in whatever activity can handle it and reports failure through a long toast instead
 * of an exception.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public final class IntentLauncher {
    public static void launchUri(Context context, String uri) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));

        try {
            Activity hostingActivity = AppUtils3.getActivity(context);
            // A context that does not resolve to an activity logs an error and shows the toast
            // instead of launching.
            if (hostingActivity == null) {
                KLog.error("SocialHelper", "can not find activity context");
                ToastUtil.showLongToastResId(2131824168);
                return;
            }
            // The launch happens only if at least one activity matches; otherwise, or on any
            // exception, the same toast is shown.
            List<ResolveInfo> infos = hostingActivity.getPackageManager().queryIntentActivities(intent, 64);
            if (FP.empty(infos)) {
                ToastUtil.showLongToastResId(2131824168);
            } else {
                hostingActivity.startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtil.showLongToastResId(2131824168);
        }
    }
}
