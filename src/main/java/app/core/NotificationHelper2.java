/*
 * Builds notification builders that post quietly. On Android 8.0 and later, a low-importance
 * channel with no sound or vibration is registered first. Earlier versions get low priority
 * instead.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

public class NotificationHelper2 {
    @NonNull
    public static NotificationCompat.Builder getNotificationBuilder(Context context) {
        // Uses the app's default channel id and display name.
        return getNotificationBuilder(context,"GameLive","直播");
    }
    @NonNull
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String channelId, String channelName) {
        NotificationCompat.Builder notificationBuilder;
        // SDK 26 is where notification channels exist, and the builder must name the channel
        // registered here.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();
            channel.enableVibration(false);
            channel.getGroup();
            channel.setBypassDnd(true);
            channel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) context.
                    getSystemService(Context.NOTIFICATION_SERVICE);
            // If the manager is unavailable, the channel is not registered, yet the builder still
            // names its id.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            // Builders before SDK 26 take no channel, so the priority carries the low importance.
            notificationBuilder = new NotificationCompat.Builder(context, (String) null);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        }

        return notificationBuilder;
    }
}
