/*
 * Builds the app's running-state notification and makes sure notification builders carry a channel
 * on Android O and later. createNotification assembles a titled notification with the launcher
 * icon and attaches the default channel. ensureChannel inspects an existing
 * NotificationCompat.Builder and assigns the same default channel only when its built notification
 * has none. Both paths obtain the channel id from NotificationChannels.ensureChannel using an
 * identical channel spec.
 */
package app.core;

import android.app.Notification;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.StringUtils;

public class NotificationHelper {
  public static Notification createNotification() {
    NotificationChannels.ChannelSpec chSpec = new NotificationChannels.ChannelSpec(
        "kiwi_default_channel",
        BaseApp.gContext.getString(R.string.lead), BaseApp.gContext.getString(R.string.lead_id));
    Notification.Builder localBuilder = new Notification.Builder(BaseApp.gContext);
    // The title text depends on which app variant getPitaya() reports.
    if (com.duowan.system.AppConstant.getPitaya()) {
      localBuilder.setContentTitle("橙光赛事正在运行");
    }else {
      localBuilder.setContentTitle("星河视界正在运行");
    }
    localBuilder.setTicker(null);
    // Notification channels only exist from API 26, so the channel id is set only there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      KLog.error("StartForeground", "startForeground set channel");
      localBuilder.setChannelId(NotificationChannels.ensureChannel(chSpec));
    }

    int icon = R.drawable.kiwi_launcher_logo;
    localBuilder.setSmallIcon(icon);
    // The same drawable resource is decoded to a Bitmap for the large icon.
    localBuilder.setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), icon));
    return localBuilder.build();
  }

  /**
   * 确保channel相关设置
   */
  public static void ensureChannel(NotificationCompat.Builder builder) {
    try {
      // The builder is built once only to read its current channel id. Any channel set afterwards
      // changes the builder, so callers must build again to get a notification that carries it.
      Notification notification = builder.build();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        String ChannelId = notification.getChannelId();
        if (StringUtils.isNullOrEmpty(ChannelId)) {
          NotificationChannels.ChannelSpec chSpec = new NotificationChannels.ChannelSpec(
              "kiwi_default_channel",
              BaseApp.gContext.getString(R.string.lead), BaseApp.gContext.getString(R.string.lead_id));
          String channelId = NotificationChannels.ensureChannel(chSpec);
          builder.setChannelId(channelId);
          KLog.error("StartForeground", "set channelID:" + channelId);
        } else {
          KLog.error("StartForeground", "channel ID not null :" + notification.getChannelId());
        }
      }

    } catch (Exception e) {
      // Any failure, including one thrown by build(), is logged and swallowed, so callers continue
      // with the builder as it stands.
      com.duowan.ark.util.KLog.error("StartForeground", "error:" + e.getMessage());
    }
  }
}
