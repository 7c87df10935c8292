package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.duowan.ark.app.BaseApp;

import java.util.HashSet;
import java.util.Set;

/**
 * Creates notification channels once per process and remembers which ids were already created.
 */
public class NotificationChannels {

    public static final Set<String> channelIds = new HashSet<>();

    /**
     * Returns the id on every API level so callers can always pass it on. Below API 26 nothing is
     * created.
     */
    public static String ensureChannel(ChannelSpec channelSpec) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Locking the set makes the check and the create one step, so two threads asking for
            // the same id create the channel only once.
            synchronized (channelIds) {
                if (!CollectionUtils.contains(channelIds, channelSpec.id, false)) {
                    // The channel is created before its id is recorded, so if creation throws, the
                    // id stays unrecorded and the next call tries again.
                    createChannel(channelSpec);
                    CollectionUtils.add(channelIds, channelSpec.id);
                }
            }
        }
        return channelSpec.id;
    }

    @RequiresApi(26)
    public static void createChannel(ChannelSpec channelSpec) {
        NotificationChannel channel = new NotificationChannel(
                channelSpec.id,
                channelSpec.name,
                channelSpec.importance);
        channel.setDescription(channelSpec.description);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        // Only this id gets the bundled sound. The system keeps a channel's sound and vibration
        // once it exists, so edits here reach only channels not yet created.
        if ("operation_msg_notice".equals(channelSpec.id)) {
            channel.setSound(
                    Uri.parse("android.resource://" + BaseApp.gContext.getPackageName() + "/raw/pitaya_sound"),
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
            );
        }
        NotificationManager notificationManager =
                (NotificationManager) BaseApp.gContext.getSystemService(Service.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public static class ChannelSpec {
        public String id;
        public String name;
        public String description;
        public int importance;

        /**
         * Below API 26 importance stays 0; it is only read when a channel is created.
         */
        public ChannelSpec(String id, String name, String desc) {
            this.id = id;
            this.name = name;
            description = desc;
            if (Build.VERSION.SDK_INT >= 26) {
                importance = NotificationManager.IMPORTANCE_MIN;
            }
        }

        /**
         * isImportant chooses HIGH over DEFAULT, while the three-argument constructor always uses
         * MIN.
         */
        public ChannelSpec(String id, String name, String desc, boolean isImportant) {
            this.id = id;
            this.name = name;
            description = desc;
            if (Build.VERSION.SDK_INT >= 26) {
                if (isImportant) {
                    importance = NotificationManager.IMPORTANCE_HIGH;
                } else {
                    importance = NotificationManager.IMPORTANCE_DEFAULT;
                }
            }
        }
    }
}
