/*
 * Builds and posts status-bar notifications through the shared application context. It keeps their
 * shared state in static fields: a rotating notification ID counter, the time of the last sounded
 * notification and a wake lock. Each show method acquires the wake lock, builds the notification
 * with the common title, icon, channel and sound rules, posts it under the ID held by a
 * NotifyIdHolder, and then releases the lock. The compact, bitmap and update entry points clean
 * the text first and run under one shared monitor, so those calls do not interleave with each
 * other.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.Calendar;

public class NotifyHelper {
    private static final String TAG = "Notify";

    /**
     * 定义更新通知中的NOTIFY ID,
     */
    public static final int UPDATE_NOTIFY_ID = 3;
    public static int notifyCounter = 5;
    public static long lastNotifyTime = 0l;// 上次提醒时间
    /**
     * This is the minimum gap of 5000 ms between notifications that play the default sound,
     * checked against lastNotifyTime.
     */
    public static long notifyIntervalMs = 5 * 1000;
    public static PowerManager.WakeLock wakeLock;

    /**
     * An empty array used only as the monitor that the synchronized entry points lock on.
     */
    public static Byte[] lock = new Byte[0];

    public static int getNotifyId() {
        return nextNotifyId();
    }

    public static void acquireWakeLock() {
        try {
            // The lock is created and acquired only when none is held, so repeated calls do not
            // stack acquisitions. releaseWakeLock clears the field, so the next call makes a new
            // lock.
            if (null == wakeLock) {
                PowerManager pm = (PowerManager) BaseApp.gContext.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "KiwiService");
                if (wakeLock != null)
                    wakeLock.acquire();
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }


    /**
     * 删除所有通知
     */
    public static void cancelAllNotifications() {
        final NotificationManager nm = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            nm.cancelAll();
        } catch (Exception e) {
            KLog.error(TAG, "clean all notification error");
        }
    }

    @NonNull
    public static String compactMeiZuNotify(String title) {

        // Null or empty titles become an empty string, so the result is never null.
        if (FP.empty(title)) {
            return "";
        }

        // Text is left as it is only when the manufacturer string is present and does not contain
        // the matched name. An empty manufacturer string falls through to the replacement.
        if (!FP.empty(android.os.Build.MANUFACTURER)
                && !(android.os.Build.MANUFACTURER.toLowerCase().contains("meizu")) //不是魅族手机，不处理
                ) {
            KLog.info(TAG, "compactMeiZuNotify,is not meizu");
            return title;
        }
        String result = title;
        // Both ASCII and full-width exclamation marks become spaces, so "Hi!！" returns "Hi  " with
        // two spaces.
        if (title.contains("!")) {
            result = title.replace("!", " ");
        }

        if (result.contains("！")) {
            result = result.replace("！", " ");
        }
        return result;
    }

    @NonNull
    public static String compactNotify(CharSequence title) {
        // title must be non-null, since toString is called on it directly.
        return compactMeiZuNotify(title.toString());
    }

    public static void cancelNotification(final int notifyId) {
        final NotificationManager nm = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
    }

    public static void cancelUpdateNotification() {
        cancelNotification(UPDATE_NOTIFY_ID);
    }

    public static int nextNotifyId() {
        // The IDs cycle 5, 6, 7 and then back to 5. Once the counter has reached 8 it is reset
        // before being returned, so after returning 7 the next call returns 5.
        if (notifyCounter >= 8) {
            notifyCounter = 5;
        }
        return notifyCounter++;
    }

    /**
     * 统一的通知创建逻辑
     *
     * @param title  title
     * @param text   text
     * @param number number
     */
    public static Notification buildNotification(CharSequence title, CharSequence text, int number,
                                                 boolean showApne, boolean clear, PendingIntent contentIntent,
                                                 NotificationChannels.ChannelSpec channelSpec) {
        Notification n = getBuilder(title, text, number, showApne, contentIntent, channelSpec).build();

        // 根据clear参数决定是否需要clear,
        if (!clear) {
            // Without clear the notification gets FLAG_NO_CLEAR, so clearing all notifications
            // does not remove it; it stays until it is cancelled by ID.
            n.flags = n.flags | Notification.FLAG_NO_CLEAR;
        }
        return n;
    }

    @NonNull
    public static NotificationCompat.Builder getBuilder(
            CharSequence title, CharSequence text, int number, boolean showApne, PendingIntent contentIntent,
            NotificationChannels.ChannelSpec channelSpec) {
        // Auto-cancel removes the notification when it is tapped. The channel ID comes from
        // NotificationChannels.ensureChannel for the given spec.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.gContext)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.status_bar_icon)
                .setContentText(text)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(title)
                .setChannelId(NotificationChannels.ensureChannel(channelSpec));

        if (showApne) {
            builder.setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), R.drawable.status_bar_icon));
        }

        // BigTextStyle repeats the text so that long messages can be expanded instead of being cut
        // to one line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Sound plays only from 08:00 to 22:59 local time, and only if more than notifyIntervalMs
        // has passed since the last sounded notification; for example, a second call 3 seconds
        // after the first is silent. Only sounded notifications update lastNotifyTime.
        if (8 <= hour && hour <= 22) {
            if (System.currentTimeMillis() - lastNotifyTime > notifyIntervalMs) {
                lastNotifyTime = System.currentTimeMillis();
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }

        // A zero or negative number leaves the badge count unset.
        if (0 < number) {
            builder.setNumber(number);
        }

        builder.setContentIntent(contentIntent);
        return builder;
    }

    public static void releaseWakeLock() {
        try {
            // The field is set to null even if release throws, so the next acquire builds a new
            // lock instead of reusing this one.
            if (wakeLock != null) {
                try {
                    wakeLock.release();
                } catch (Exception ex) {
                    KLog.error(TAG, "releaseWakeLock error %s", ex);
                }
                wakeLock = null;
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public static void showNotificationWithBitmap(CharSequence title, CharSequence text, Bitmap icon,
                                                  NotifyIdHolder notifyIdHolder, int number, PendingIntent contentIntent,
                                                  NotificationChannels.ChannelSpec channelSpec) {
        // This follows the same rules as getBuilder, except that the caller's bitmap is the large
        // icon and no BigTextStyle or no-clear flag is applied.
        acquireWakeLock();
        final NotificationManager nm = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.gContext)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.status_bar_icon)
                .setLargeIcon(icon)
                .setContentText(text)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(title)
                .setChannelId(NotificationChannels.ensureChannel(channelSpec));
        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (8 <= hour && hour <= 22) {
            if (System.currentTimeMillis() - lastNotifyTime > notifyIntervalMs) {
                lastNotifyTime = System.currentTimeMillis();
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }

        if (0 < number) {
            builder.setNumber(number);
        }

        builder.setContentIntent(contentIntent);
        nm.notify(notifyIdHolder.notifyId, builder.build());
        releaseWakeLock();
    }

    /**
     * 带有bitmap的通知
     *
     * @param title title
     * @param text  text
     */
    public static void showBitmapNotificationSafe(CharSequence title, CharSequence text, Bitmap icon, PendingIntent contentIntent, NotificationChannels.ChannelSpec channelSpec) {
        synchronized (lock) {
            // Each call takes a fresh ID from the rotation, and the number is 0, so no badge count
            // is set.
            showNotificationWithBitmap(compactNotify(title), compactNotify(text), icon, new NotifyIdHolder(), 0, contentIntent, channelSpec);
        }
    }

    public static void showNotificationWithIntent(CharSequence ticker, CharSequence title, NotifyIdHolder notifyIdHolder, int number, Intent intent, boolean delayed,
                                                  NotificationChannels.ChannelSpec channelSpec) {
        acquireWakeLock();
        final NotificationManager nm = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.gContext)
                .setContentTitle(ticker)
                .setSmallIcon(R.drawable.status_bar_icon)
                .setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), R.drawable.status_bar_icon))
                .setContentText(title)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(ticker)
                .setChannelId(NotificationChannels.ensureChannel(channelSpec));

        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Unlike getBuilder, sound here depends only on the hour: there is no interval check and
        // lastNotifyTime is not updated.
        if (8 <= hour && hour <= 22) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }

        if (0 < number) {
            builder.setNumber(number);
        }

        if (null != intent) {
            final PendingIntent pendingIntent;
            // When delayed is set, the intent is sent as a broadcast; otherwise it starts an
            // activity. Request code 0 with FLAG_CANCEL_CURRENT means a new pending intent that
            // matches an earlier one cancels the earlier one.
            if (delayed) {
                pendingIntent = PendingIntent.getBroadcast(BaseApp.gContext,
                        0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(BaseApp.gContext,
                        0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            builder.setContentIntent(pendingIntent);
        }

        nm.notify(notifyIdHolder.notifyId, builder.build());
        releaseWakeLock();
    }

    // 正常显示一个通知
    public static void showNotification(CharSequence ticker, CharSequence title, NotifyIdHolder notifyIdHolder,
                                        int number, boolean showApne, boolean clear, PendingIntent contentIntent,
                                        NotificationChannels.ChannelSpec channelSpec) {
        acquireWakeLock();
        final NotificationManager nm = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // ticker becomes the notification title and title becomes the body text, following the
        // parameter order of buildNotification.
        final Notification n = buildNotification(ticker, title, number, showApne, clear, contentIntent, channelSpec);
        nm.notify(notifyIdHolder.notifyId, n);
        releaseWakeLock();
    }

    public static void showCompactNotification(CharSequence ticker, CharSequence title, boolean showApne,
                                               PendingIntent contentIntent, NotificationChannels.ChannelSpec channelSpec) {
        synchronized (lock) {
            // clear is always true here, so the user can dismiss these notifications.
            showNotification(compactNotify(ticker), compactNotify(title), new NotifyIdHolder(), 0, showApne, true, contentIntent, channelSpec);
        }
    }

    public static void showUpdateNotification(String version, NotificationChannels.ChannelSpec channelSpec) {
        synchronized (lock) {
            final Intent intent = new Intent("com.duowan.kiwi.updateDialog");
            final String fmtMsg = BaseApp.gContext.getResources().getString(R.string.notify_update_content);
            final String contentText = BaseApp.gContext.getString(R.string.notify_content, version);
            NotifyIdHolder notifyIdHolder = new NotifyIdHolder();
            // The fixed UPDATE_NOTIFY_ID makes each update notification replace the previous one
            // and lets cancelUpdateNotification remove it. The holder's constructor still advances
            // the rotating counter before the ID is overwritten.
            notifyIdHolder.notifyId = UPDATE_NOTIFY_ID;
            // delayed is true, so tapping the notification sends the update action as a broadcast
            // instead of opening an activity.
            showNotificationWithIntent(fmtMsg, contentText, notifyIdHolder, 0, intent, true, channelSpec);
        }
    }

    /**
     * Wraps a notification ID that starts as the next rotating value and can be overwritten before
     * the holder is passed to a show method.
     */
    public static class NotifyIdHolder {
        public int notifyId;

        public NotifyIdHolder() {
            notifyId = NotifyHelper.getNotifyId();
        }
    }

}
