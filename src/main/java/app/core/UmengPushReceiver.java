/*
 * Handles messages from the push SDK. Custom messages go straight to PushDispatcher. Notification
 * messages are parsed, deduplicated by msgid through a push database helper, and then either shown
 * or suppressed. dealWithNotificationMessage is synchronized, so deliveries to this instance are
 * handled one at a time. For messages with an image, it waits for a second callback with the same
 * msgid before recording the message. getNotification reports the raw message as arrived before
 * the SDK builds the notification.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 这个是给友盟sdk的回调的listener
 */
public class UmengPushReceiver extends UmengMessageHandler {

    // 记录带图片消息的msgid回调次数
    public ConcurrentHashMap<Long, Integer> pendingMsgCounts = new ConcurrentHashMap<>();

    /**
     * 友盟自定义部分消息通道
     */
    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithCustomMessage");
        PushDispatcher.getInstance().onCustomMessage(context, "Umeng", msg.custom);
    }

    /**
     * 友盟自定义部分通知栏消息
     */
    @Override
    public synchronized void dealWithNotificationMessage(Context context, UMessage msg) {
        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage success");
        try {
            // msg.custom must be JSON with a numeric msgid; a parse failure or a missing key lands
            // in the catch, which only logs, so the SDK's default notification handling is
            // skipped.
            JSONObject notificationObj = new JSONObject(msg.custom);
            long msgid = notificationObj.getLong("msgid");

            // Image messages count callbacks per msgid: the first sets 1 and any later one sets 2.
            // Example: msgid 42 with an image arrives, the count becomes 1 and nothing is recorded
            // below; the second arrival makes it 2, records the message and removes the entry.
            if (null != msg.img && !msg.img.equals(""))
                if (!pendingMsgCounts.containsKey(msgid))
                    pendingMsgCounts.put(msgid, 1);
                else
                    pendingMsgCounts.put(msgid, 2);

            // 消息去重, 这里存入数据库
            if (PushManager2.getInstance().getDbHelper() != null) {
                // isNewMsg is checked before recording, so a msgid already stored makes the call
                // return early without any notification.
                if (PushManager2.getInstance().getDbHelper().isNewMsg(msgid)) {
                    if (notificationObj.has("payload") && notificationObj.getString("payload") != null) {
                        PushMessage2 pushMsg = new PushMessage2();
                        pushMsg.msgId = msgid;
                        pushMsg.body = notificationObj.getString("payload").getBytes();
                        if (pendingMsgCounts.containsKey(msgid)) {
                            // An image message that arrives here with count 1 is left unrecorded,
                            // so its second callback still passes isNewMsg.
                            if (pendingMsgCounts.get(msgid) == 2) {
                                PushManager2.getInstance().getDbHelper().recordMsg(pushMsg, true);
                                pendingMsgCounts.remove(msgid);
                            }
                        } else
                            PushManager2.getInstance().getDbHelper().recordMsg(pushMsg, true);
                    }
                } else {
                    PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage db has the same msgid, filter the msg.");
                    return;
                }

            } else {
                // With no shared helper, a new PushDBHelper is built from the context for this
                // call, and runs the same dedup and record steps as above.
                PushDBHelper pushDBHelper = new PushDBHelper(context);
                if (pushDBHelper.isNewMsg(msgid)) {
                    if (notificationObj.has("payload") && notificationObj.getString("payload") != null) {
                        PushMessage2 pushMsg = new PushMessage2();
                        pushMsg.msgId = msgid;
                        pushMsg.body = notificationObj.getString("payload").getBytes();
                        if (pendingMsgCounts.containsKey(msgid)) {
                            if (pendingMsgCounts.get(msgid) == 2) {
                                pushDBHelper.recordMsg(pushMsg, true);
                                pendingMsgCounts.remove(msgid);
                            }
                        } else
                            pushDBHelper.recordMsg(pushMsg, true);
                    }
                } else {
                    PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage the same msgid is in db,  filter the msg.");
                    return;
                }
            }

            // 判断前后台 走什么逻辑
            if (!notificationObj.isNull("notification_ctrl")) {
                // Only the value 2 can suppress the system notification, and only in the
                // foreground; a missing key or any other value lets the SDK show it as usual.
                int notificationCtrl = notificationObj.getInt("notification_ctrl");
                if (notificationCtrl == 2) {
                    // When the app is in the foreground, only the arrived callback fires and no system
                    // notification is built. Otherwise the SDK shows it as usual.
                    if (!isAppForeground(context)) {
                        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgid);
                        super.dealWithNotificationMessage(context, msg);
                    } else {
                        // 调用已被通知的接口
                        PushDispatcher.getInstance().dispatchCallback(context, "NotificationArrived", "Umeng", notificationObj);
                        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 and app is runningForeground, filter the msg, msgid = " + msgid);
                    }
                } else {
                    PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + notificationCtrl + ", msgid = " + msgid);
                    super.dealWithNotificationMessage(context, msg);
                }
            } else {
                PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgid);
                super.dealWithNotificationMessage(context, msg);
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    /**
     * The raw custom string is dispatched here, unlike the parsed JSON object sent on the
     * foreground path.
     */
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // 调用已通知接口
        PushDispatcher.getInstance().dispatchRawCallback(context, "NotificationArrived", "Umeng", msg.custom);
        return super.getNotification(context, msg);
    }

    /**
     * The app counts as foreground when a running process named after the package has
     * IMPORTANCE_FOREGROUND; a missing ActivityManager or process list counts as background, so
     * the notification is still shown.
     */
    private boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
