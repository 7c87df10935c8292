/*
 * Builds a custom RemoteViews notification for background playback, refreshes it, and posts it as
 * the context's foreground notification. show must run first, because it creates remoteViews and
 * notificationBuilder. onGangUpChanged, showPausePlay and setCoverBitmap then change those objects
 * and repost them through startForegroundNotification, and each returns early while either is
 * still null. The close button and the play/pause button send PendingIntents to KeepAliveService
 * with ACTION_TYPE values 1005 and 1004. show, updateNotification and the three refresh methods
 * are synchronized on the instance, so they never run at the same time.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.background.impl.KeepAliveService;
import com.duowan.kiwi.base.notification.NotificationColorUtils;

public class MediaNotificationHelper extends BackgroundPlayer {
    private static final String TAG = "CustomMediaNotificationHelper";

    public RemoteViews remoteViews;

    @Override
    public synchronized void show(String channelName, String liveName, NotificationChannels.ChannelSpec spec) {
        // Each show call replaces remoteViews, so a cover bitmap or visibility set earlier is lost
        // until it is applied again.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.my_custom_notification);
        remoteViews.setTextViewText(R.id.channel_name, channelName);
        remoteViews.setTextViewText(R.id.living_name, liveName);

        // If color resolution fails, the error is logged and the layout keeps its own colors. A
        // titleColor of 0 counts as not found and skips all recoloring.
        try {
            NotificationColorUtils.ColorScheme scheme = NotificationColorUtils.resolveColors(BaseApp.gContext);
            if (scheme != null && scheme.titleColor != 0) {
                KLog.info(TAG, "foundTitleColor isDarkNotificationTheme=%b", scheme.darkBackground);
                remoteViews.setTextColor(R.id.channel_name, scheme.titleColor);
                // Content text falls back to the title color when no content color was resolved.
                remoteViews.setTextColor(R.id.living_name, scheme.contentColor == 0 ? scheme.titleColor : scheme.contentColor);

                // When RomUtils2.isMiui() is true, the dark background is used even when the theme
                // is not dark.
                if (scheme.darkBackground || RomUtils2.isMiui()) {
                    remoteViews.setInt(R.id.sr_notification_show_room, "setBackgroundColor", ColorUtils3.getColor(R.color.color_29292e));
                } else {
                    remoteViews.setInt(R.id.sr_notification_show_room, "setBackgroundColor", ColorUtils3.getColor(R.color.white));
                }
            }
        } catch (Exception ex) {
            KLog.error(TAG, "getNotificationTitleColor error", ex);
        }

        // Sets the play/pause icon and its intent from the player's state. With no player the
        // state counts as not paused, so outside video mode the pause icon shows.
        updateNotification(player != null && player.isPaused());

        Intent closeIntent = new Intent(context, KeepAliveService.class);
        closeIntent.putExtra("ACTION_TYPE", 1005);
        // Request code 1005 with FLAG_UPDATE_CURRENT reuses one close PendingIntent and refreshes
        // its extras on each show.
        PendingIntent closePending = PendingIntent.getService(context, 1005,
                closeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setImageViewResource(R.id.sr_notification_close, R.drawable.sr_notification_close);
        remoteViews.setOnClickPendingIntent(R.id.sr_notification_close, closePending);

        // This runs after updateNotification, which already hides the button in video mode. The
        // check therefore also hides it in audio mode.
        if (isAudioMode() || isVideoMode()) {
            remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.VISIBLE);
        }

        remoteViews.setImageViewResource(R.id.sr_notification_logo, R.drawable.ic_notification);

        notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setCustomContentView(remoteViews);
        notificationBuilder.setContent(remoteViews);
        // The expanded view reuses the same RemoteViews, so any change to remoteViews appears in
        // both sizes.
        notificationBuilder.setCustomBigContentView(remoteViews);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentIntent(getContentIntent());
        notificationBuilder.setChannelId(NotificationChannels.ensureChannel(spec));
        prepare();
        startForegroundNotification(notificationBuilder);
    }

    /**
     * Builds the notification before NotificationHelper.ensureChannel runs on the builder. It then
     * posts it under the fixed id 1001, so every call replaces the same foreground notification
     * instead of adding another. Any exception, including one from build, is logged and swallowed.
     */
    public final void startForegroundNotification(NotificationCompat.Builder builder) {
        try {
            Notification notification = builder.build();
            NotificationHelper.ensureChannel(builder);
            context.startForeground(1001, notification);
        } catch (Exception ex) {
            KLog.error(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }

    /**
     * Shows the play/pause button when isSelfOnLive is true, hides it otherwise, then reposts.
     * This state lasts only until the next updateNotification or show changes the button.
     */
    @Override
    public synchronized void onGangUpChanged(boolean isSelfOnLive) {
        KLog.info(TAG, "onGangUpStateChanged");
        if (remoteViews == null || notificationBuilder == null) {
            return;
        }

        if (isSelfOnLive) {
            remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.GONE);
        }

        startForegroundNotification(notificationBuilder);
    }

    /**
     * Resolves notification colors before show and discards the result. Errors are only logged.
     */
    @Override
    public void onPreStart() {
        try {
            NotificationColorUtils.resolveColors(BaseApp.gContext);
        } catch (Exception ex) {
            KLog.error(TAG, "onPreStart error", ex);
        }
    }

    @Override
    public synchronized void showPausePlay(boolean hasPauseMedia) {
        KLog.info(TAG, "showPausePlayNotification hasPauseMedia=%b", hasPauseMedia);
        if (remoteViews == null || notificationBuilder == null) {
            return;
        }

        updateNotification(hasPauseMedia);
        startForegroundNotification(notificationBuilder);
    }

    @Override
    public synchronized void setCoverBitmap(Bitmap bitmap) {
        if (remoteViews == null || notificationBuilder == null) {
            return;
        }
        // A null bitmap keeps the current logo and skips the repost.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.sr_notification_logo, bitmap);
            startForegroundNotification(notificationBuilder);
        }
    }

    /**
     * Changes only remoteViews and the play/pause intent, so a caller must repost through
     * startForegroundNotification to make the change visible. Example: hasPauseMedia=true outside
     * video mode shows the play icon and the tap carries NOTIFICATION_PAUSE=false.
     * hasPauseMedia=false shows the pause icon and the tap carries true.
     */
    public final synchronized void updateNotification(boolean hasPauseMedia) {
        KLog.info(TAG, "updateNotification hasPauseMedia=%b", hasPauseMedia);
        if (remoteViews == null) {
            return;
        }

        // Both branches hide the button in video mode, so hasPauseMedia only changes which icon
        // shows outside video mode.
        if (hasPauseMedia) {
            if (isVideoMode()) {
                remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.sr_notification_play_status, R.drawable.play);
            }
        } else {
            if (isVideoMode()) {
                remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.sr_notification_play_status, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.sr_notification_play_status, R.drawable.pause);
            }
        }

        Intent pauseIntent = new Intent(context, KeepAliveService.class);
        pauseIntent.putExtra("ACTION_TYPE", 1004);
        // The extra is the inverse of the current paused state, so the tap carries the state to
        // switch to.
        pauseIntent.putExtra("NOTIFICATION_PAUSE", !hasPauseMedia);
        PendingIntent playPausePending = PendingIntent.getService(context, 1004, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.sr_notification_play_status, playPausePending);
    }
}
