/*
 * Receives Xiaomi MiPush callbacks and forwards them to PushDispatcher under the label "Xiaomi".
 * Pass-through messages go to dispatchMessage. Arrived and clicked notifications go to
 * dispatchNotificationEvent with the same event names the Meizu receiver uses. Each of these
 * passes the message's content string and logs any exception instead of throwing. The registration
 * result decides whether the first command argument becomes the channel token.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.push.HuyaPushHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import app.core.ExceptionFormatter;
import app.core.PushDispatcher;
import app.core.PushLogger;
import app.core.PushManager2;

/**
 * 小米推送
 */
public class PushXiaomiPushReceiver extends PushMessageReceiver {

    /**
     * 透传消息请求到后的回调函数
     *
     * @param context
     * @param msg
     */
    @Override
    public final void onReceivePassThroughMessage(Context context, MiPushMessage msg) {
        try {
            String content = msg.getContent();
            PushDispatcher.getInstance().dispatchMessage(context, "Xiaomi", content);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceivePassThroughMessage unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    /**
     * 通知栏消息到达后的回调函数
     *
     * @param context
     * @param msg
     */
    @Override
    public final void onNotificationMessageArrived(Context context, MiPushMessage msg) {
        try {
            String content = msg.getContent();
            PushDispatcher.getInstance().dispatchNotificationEvent(context, "NotificationArrived", "Xiaomi", content);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageArrived unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    /**
     * 用户点击通知栏消息后的回调函数
     *
     * @param context
     * @param msg
     */
    @Override
    public final void onNotificationMessageClicked(Context context, MiPushMessage msg) {
        try {
            String content = msg.getContent();
            PushDispatcher.getInstance().dispatchNotificationEvent(context, "ClickedNotificationMsgID", "Xiaomi", content);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageClicked unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    /**
     * 注册结果的回调函数
     *
     * @param context
     * @param commandMessage
     */
    @Override
    public final void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        // The first command argument is the registration id. A null or empty argument list leaves
        // it null, which later ends in a failing report.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // A result code of 0 is treated as success. Any other code is logged with the reason,
            // reported as a failure for code 8, and returns before any dispatch.
            if (commandMessage.getResultCode() == 0L) {
                PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult regid is " + cmdArg1);
                // The success report is sent only when an id is present; a null id falls through
                // to the check below and is reported as a failure instead. For example, code 0
                // with arguments ["abc"] reports success and then dispatches "abc", while code 0
                // with an empty list reports "xiaomiToken is null".
                if (cmdArg1 != null) {
                    HuyaPushHelper.reportPushPrivilege2(8, true, "");
                }
            } else {
                PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult failed resultCode:" + commandMessage.getResultCode() + ", reason:" + commandMessage.getReason());
                HuyaPushHelper.reportPushPrivilege2(8, false, "xiaomi failed resultCode:" + commandMessage.getResultCode() + ", reason:" + commandMessage.getReason());
                return;
            }
            if (cmdArg1 == null) {
                HuyaPushHelper.reportPushPrivilege2(8, false, "xiaomiToken is null");
                return;
            }
            // Reached only for a register command with code 0 and a non-null id. The id is
            // dispatched first, then stored as default-charset bytes.
            PushDispatcher.getInstance().dispatchToken(context, "Xiaomi", cmdArg1);
            PushManager2.getInstance().setThirdPartyToken(cmdArg1.getBytes());
            String msg = "xiaomi:" + cmdArg1;
            PushLogger.getInstance().log("PushXiaomiPushReceiver " + msg);
        } else {
            // Any command other than "register" is logged and sent as a failing report with code
            // 8.
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult command failed command:" + command);
            HuyaPushHelper.reportPushPrivilege2(8, false, "xiaomi failed resultCode:register, reason:" + commandMessage.getReason());
        }
    }
}
