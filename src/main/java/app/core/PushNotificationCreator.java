/*
 * Builds and posts a status-bar notification whose tap starts RemoteService, carrying the real
 * intent, the extra intent and the raw payload as extras. Each call uses the current
 * notificationId as both the notification id and the PendingIntent request code, then increments
 * it, so successive popups do not overwrite each other. On Android O and later, a high-importance
 * channel is created before notifying.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dallevex.mtp.pushsvc.services.RemoteService;

public class PushNotificationCreator {
    /**
     * Starts at 1 and grows by one per popup, for the lifetime of this instance only.
     */
    public int notificationId = 1;
    public Context context = null;
    public PushNotificationCreator(Context context) {
        this.context = context;
    }

    /**
     * Shared by all instances; the channel and the builder must use the same id.
     */
    public static String channelId = "default";
    public static CharSequence channelName = "自建通道消息";

    /**
     * FLAG_IMMUTABLE used below exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void popUpNotification(String title, String message, String name,
                                  Intent realIntent, byte[] payload, Intent extraIntent) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, RemoteService.class);
        intent.putExtra("PushNotificationRealIntent", realIntent);
        intent.putExtra("PushNotificationExtraIntent", extraIntent);
        intent.putExtra("NotificationPayload", payload);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道，这里的第一个参数要和下面的channelId一样
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            builder = new Notification.Builder(context, channelId);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } else {
            builder = new Notification.Builder(context);
        }

        // The arguments are mapped as title to ticker, message to content title and name to
        // content text.
        builder.setSmallIcon(R.drawable.push_icon);
        builder.setTicker(title);
        builder.setContentTitle(message);
        builder.setContentText(name);
        java.util.Date now = new java.util.Date();
        builder.setWhen(now.getTime()); // 消息接收等待提示的时间
        builder.setAutoCancel(true);
        // Each popup uses its notification id as request code, so FLAG_UPDATE_CURRENT does not
        // replace the extras of earlier notifications.
        PendingIntent contentIntent = PendingIntent.getService(context,
                notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.getNotification();
        // FLAG_AUTO_CANCEL表明当通知被用户点击时，通知将被清除。
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // 使用默认提示音。
        notification.defaults = Notification.DEFAULT_SOUND;
        PushLogger.getInstance().log("PushNotificationCreator popUpNotification start notify");
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
        // Incremented even when the NotificationManager was null and nothing was posted.
        notificationId++;
    }

}
