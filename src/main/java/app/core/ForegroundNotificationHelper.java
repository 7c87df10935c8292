/*
 * Starts a service in the foreground with a given notification and picks the foreground service
 * type from the API level. It records whether starting worked in FeaturesReportApi when that API
 * is available. createNotification only fills the title, text and small icon on a builder from
 * NotificationHelper2; callers build that builder and pass the resulting notification in.
 */
package app.core;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

public class ForegroundNotificationHelper {

    public static void startForegroundWithRandomId(Service service, Notification notification) {
        //随机生成 id
        int id = 10000 + (int) (Math.random() * 100000);
        startForegroundCompat(service, id, notification);
    }

    public static NotificationCompat.Builder createNotification(Context ctx, String title, String content, int icon) {
        NotificationCompat.Builder builder = NotificationHelper2.getNotificationBuilder(ctx);
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon);
        return builder;
    }

    public static void startForegroundCompat(Service service, int id, Notification notification) {
        try {
            // On Q only, the type is media projection. On R and later, camera and microphone are
            // added as well. Below Q, the untyped overload is used, because the three-argument
            // startForeground exists only from Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                        | ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                        | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                service.startForeground(id, notification);
            }
            L.info("ForceServiceHelper", "startForegroundNotification success");
            // Reporting is optional: when no FeaturesReportApi is registered, the outcome is only
            // logged.
            if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                BaseApi.getApi(FeaturesReportApi.class).setIsStartForeground(true);
            }
        } catch (Exception e) {
            if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                BaseApi.getApi(FeaturesReportApi.class).setIsStartForeground(false);
            }
            L.info("ForceServiceHelper", "startForegroundNotification exception:" + e.getMessage());
        }
    }
}
