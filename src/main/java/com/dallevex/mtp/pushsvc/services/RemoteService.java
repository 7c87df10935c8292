/*
 * A started service with three jobs, chosen by which extra its start intent carries. A
 * "PushNotificationRealIntent" marks a notification click: it broadcasts the click and may launch
 * the real target. A "PushNotificationCmdType" asks it to pop a notification through
 * PushNotificationCreator and broadcast its arrival. A "PushMessageType" of "PushCustomMessage" is
 * re-sent as a broadcast to this app. Every broadcast's action is PushConstants.prefixedName of
 * the app name. notificationPopper is created in onCreate, which runs before onStartCommand, so
 * the command paths depend on it.
 */
package com.dallevex.mtp.pushsvc.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;

import com.duowan.kiwi.utils.SystemInfoUtils;

import app.core.AppInfoUtil;
import app.core.ExceptionFormatter;
import app.core.PushLogger;
import app.core.PushConstants;
import app.core.PushNotificationCreator;

public class RemoteService extends Service {
    /**
     * Null until onCreate; each command case calls popUpNotification on it.
     */
    public PushNotificationCreator notificationPopper = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only through startService.
        return null;
    }

    /**
     * Copies every extra of the incoming intent into a new broadcast. setPackage limits delivery
     * to receivers in this app.
     */
    public final void forwardToReceiver(Intent intent) {
        PushLogger.getInstance().log("RemoteService.sendBroadcastToMyReceiver pkg name=" + getPackageName() + ", action=" + PushConstants.prefixedName(AppInfoUtil.getAppName(getApplicationContext())));
        Intent broadcast = new Intent(PushConstants.prefixedName(AppInfoUtil.getAppName(getApplicationContext())));
        broadcast.setPackage(getPackageName());
        broadcast.putExtras(intent);
        getApplicationContext().sendBroadcast(broadcast);
    }

    //通知到达
    public final void broadcastArrival(long msgID, byte[] payload) {
        String broadcastEventName = PushConstants.prefixedName(AppInfoUtil.getAppName(getApplicationContext()));
        Intent intent = new Intent();
        intent.setAction(broadcastEventName);
        intent.putExtra("PushBroadcastType", "NotificationArrived");

        intent.putExtra("MsgID", msgID);
        if(payload != null) {
            intent.putExtra("NotificationPayload", payload);
        }
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Removes the four URI-grant flags from the target before resolving it. The same object is
     * launched afterwards, so it starts without them. It returns false only for a non-exported
     * activity in this app's own package; exported activities and those of other packages pass.
     */
    private boolean isLaunchable(Intent target) {
        target.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        ResolveInfo info = getPackageManager().resolveActivity(target, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            // When nothing resolves, it still reports true, and startActivity is attempted anyway.
            return true;
        }
        ActivityInfo activityInfo = info.activityInfo;
        if (getPackageName().equals(activityInfo.packageName) && !activityInfo.exported) {
            PushLogger.getInstance().log("RemoteService.onStartCommand target activity not exported: " + activityInfo.name);
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.notificationPopper = new PushNotificationCreator(getApplicationContext());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PushLogger.getInstance().log("Notification test remote service onStartCommand");
        if (intent != null && intent.hasExtra("PushNotificationRealIntent")) {
            PushLogger.getInstance().log("Notification test remote service onStartCommand has real intent");
            //user click on notification, start user real activity
            Intent extraIntent = intent.getParcelableExtra("PushNotificationExtraIntent");
            if(extraIntent != null) {
                // A value of -1 means the extra is absent; in that case neither the click
                // broadcast nor the launch happens.
                long msgid = extraIntent.getLongExtra("PushNotificationMsgID", -1L);
                if(msgid != -1L) {
                    //send broadcast back
                    Intent clickedBroadcast = new Intent();
                    clickedBroadcast.setPackage(getApplicationContext().getPackageName());
                    clickedBroadcast.putExtra("PushBroadcastType", "ClickedNotificationMsgID");
                    clickedBroadcast.putExtra("MsgID", msgid);
                    clickedBroadcast.setAction(PushConstants.prefixedName(AppInfoUtil.getAppName(getApplicationContext())));
                    // The payload comes from the outer intent, not from extraIntent, which only
                    // supplies the msg id.
                    byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                    if (payload != null) {
                        clickedBroadcast.putExtra("NotificationPayload", payload);
                    }
                    sendBroadcast(clickedBroadcast);
                    //如果传过来了真实的Intent，则直接打开即可
                    Intent targetIntent = intent.getParcelableExtra("PushNotificationRealIntent");
                    // The launch follows the broadcast, so the click is reported even if the
                    // target is refused or missing. This path does not call stopSelf.
                    if( targetIntent != null && isLaunchable(targetIntent)) {
                        startActivity(targetIntent);
                    }
                }
            }
        } else if (intent != null && intent.hasExtra("PushNotificationCmdType")) {
            String ntfType = intent.getStringExtra("PushNotificationCmdType");
            Intent extraIntent = intent.getParcelableExtra("PushNotificationExtraIntent");
            PushLogger.getInstance().log("Notification test remote service onStartCommand has intent ntfType=" + ntfType + ", intent=" + intent.toString());
            // Maps the command string to 0 to 3. Unknown strings stay -1 and fall to the no-op
            // default, but stopSelf still runs. A null ntfType makes the string switch throw
            // NullPointerException.
            int cmdType = -1;
            switch (ntfType) {
                case "PushNotificationCmdOnly":
                    cmdType = 0;
                    break;
                case "PushNotificationCmdStartActivity":
                    cmdType = 1;
                    break;
                case "PushNotificationCmdStartApp":
                    cmdType = 2;
                    break;
                case "PushNotificationCmdOpenURL":
                    cmdType = 3;
                    break;
                default:
                    break;
            }
            switch (cmdType) {
                case 0:
                    //popup notification
                {
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String content = intent.getStringExtra("PushNotificationArgText");
                    long msgID = intent.getLongExtra("PushNotificationMsgID", -1L);
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    // Title, content and extraIntent are required; the ticker may be null. No
                    // launch intent is passed, so the notification carries only extraIntent.
                    if (!(ExceptionFormatter.isNullOrEmpty(title) || ExceptionFormatter.isNullOrEmpty(content)) && extraIntent != null) {
                        this.notificationPopper.popUpNotification(ticker, title, content, null, payload, extraIntent);

                        broadcastArrival(msgID, payload);
                    } else {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_ONLY");
                    }
                    break;
                }
                case 1:
                    //popup notification
                {
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String content = intent.getStringExtra("PushNotificationArgText");

                    String pkgName = intent.getStringExtra("PushNotificationArgPkgName");
                    String activityName = intent.getStringExtra("PushNotificationArgActivity");
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    long msgID = intent.getLongExtra("PushNotificationMsgID", -1L);
                    // The activity case also needs non-empty package and activity names to build
                    // an explicit ComponentName.
                    if (!(ExceptionFormatter.isNullOrEmpty(title) || ExceptionFormatter.isNullOrEmpty(content) || ExceptionFormatter.isNullOrEmpty(activityName) || ExceptionFormatter.isNullOrEmpty(pkgName)) && extraIntent != null) {
                        Intent activityIntent = new Intent();
                        activityIntent.setComponent(new ComponentName(pkgName, activityName));
                        if (payload != null) {
                            activityIntent.putExtra("NotificationPayload", payload);
                        }
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity
                        // from a non-activity context.
                        activityIntent.addFlags(268435456);
                        this.notificationPopper.popUpNotification(ticker, title, content, activityIntent, payload, extraIntent);

                        broadcastArrival(msgID, payload);
                    } else {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_ACTIVITY");
                    }
                    break;
                }
                case 2:
                    //popup notification
                {
                    PushLogger.getInstance().log("Notification test remote service onStartCommand to start app");
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String content = intent.getStringExtra("PushNotificationArgText");

                    String pkgName = intent.getStringExtra("PushNotificationArgPkgName");
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    long msgID = intent.getLongExtra("PushNotificationMsgID", -1L);
                    // The check is written inverted: any missing field logs the error, and
                    // everything else goes to the else branch.
                    if ((ExceptionFormatter.isNullOrEmpty(title) || ExceptionFormatter.isNullOrEmpty(content) || ExceptionFormatter.isNullOrEmpty(pkgName)) || extraIntent == null) {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_APP");
                    } else {
                        // A null launch intent is tolerated. The payload and flag are skipped, and
                        // the notification is still popped with a null target.
                        Intent launchIntent = SystemInfoUtils.getLaunchIntentForPackage(getPackageManager(), pkgName);
                        if (payload != null && launchIntent != null) {
                            launchIntent.putExtra("NotificationPayload", payload);
                        }
                        if (launchIntent != null) {
                            launchIntent.addFlags(268435456);
                        }
                        this.notificationPopper.popUpNotification(ticker, title, content, launchIntent, payload, extraIntent);

                        broadcastArrival(msgID, payload);
                    }
                    break;
                }
                case 3:
                    //popup notification
                {
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String content = intent.getStringExtra("PushNotificationArgText");
                    String url = intent.getStringExtra("PushNotificationArgURL");
                    long msgID = intent.getLongExtra("PushNotificationMsgID", -1L);
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");

                    if (!(ExceptionFormatter.isNullOrEmpty(title) || ExceptionFormatter.isNullOrEmpty(content) || ExceptionFormatter.isNullOrEmpty(url)) && extraIntent != null) {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                        // Uri.parse does not validate, so any non-empty string is accepted as the
                        // URL.
                        viewIntent.setData(Uri.parse(url));
                        viewIntent.addFlags(268435456);
                        this.notificationPopper.popUpNotification(ticker, title, content, viewIntent, payload, extraIntent);

                        broadcastArrival(msgID, payload);
                    } else {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_OPEN_URL");
                    }
                    break;
                }
                default:
                    break;
            }
            // The service stops after one command, whether or not a notification was shown.
            stopSelf();
        } else if (intent != null && intent.hasExtra("PushMessageType")) {
            //user intent -> remote service -> send broadcast back forward to receiver
            String msgType = intent.getStringExtra("PushMessageType");
            PushLogger.getInstance().log("RemoteService.onStartCommand has intent msgType=" + msgType + ", intent=" + intent.toString());
            // A null message type is only logged. Types other than "PushCustomMessage" are ignored
            // without a log.
            if (msgType == null) {
                PushLogger.getInstance().log("RemoteService.onStartCommand has intent msgType == null");
            } else if (msgType.equals("PushCustomMessage")) {
                forwardToReceiver(intent);
            }
            stopSelf();
        }
        // 2 is Service.START_NOT_STICKY: if the process is killed, the service is not restarted
        // with a null intent. The null checks still guard each branch.
        return 2;
    }
}
