/*
 * Receives Meizu push callbacks and forwards them to PushDispatcher with the label "Meizu".
 * Pass-through messages go to dispatchMessage, and arrived and clicked notifications go to
 * dispatchNotificationEvent with an event name. A registration result carries the push id, which
 * is used as the token. Each message and notification callback catches its own exceptions and logs
 * them through ExceptionFormatter rather than throwing them back to the SDK. The status callbacks
 * for tags, aliases, switches, unregistration and notification deletion are left empty.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import app.core.ExceptionFormatter;
import app.core.PushDispatcher;
import app.core.PushLogger;
import app.core.PushManager2;

/**
 * 魅族推送
 */
public class PushMeizuPushReceiver extends MzPushMessageReceiver {

    @Override
    public void onMessage(Context context, String message) {
        try {
            PushDispatcher.getInstance().dispatchMessage(context, "Meizu", message);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onMessage unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        //接收到的通知回调
        try {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationArrived message:" + mzPushMessage.toString());
            // The self-defined content string, not the whole message, is what is dispatched; the
            // message's toString form is only logged.
            String content = mzPushMessage.getSelfDefineContentString();
            PushDispatcher.getInstance().dispatchNotificationEvent(context, "NotificationArrived", "Meizu", content);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationArrived unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        //通知删除的回调
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        try {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationClicked message:" + mzPushMessage.toString());
            String content = mzPushMessage.getSelfDefineContentString();
            // The event name "ClickedNotificationMsgID" tells the dispatcher this is a click, as
            // opposed to "NotificationArrived" for an arrival. Both callbacks extract the content
            // the same way.
            PushDispatcher.getInstance().dispatchNotificationEvent(context, "ClickedNotificationMsgID", "Meizu", content);

        } catch (Exception e) {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationClicked unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    /**
     * Registration is handled through onRegisterStatus, so this deprecated callback does nothing.
     */
    @Override
    @Deprecated
    public void onRegister(Context context, String s) {

    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        //检查通知栏和透传消息开关状态回调
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        String meizuToken = registerStatus.getPushId();
        // A null or empty push id counts as a failed registration. It is logged through
        // MTPApi.LOGGER with the whole status, reported as a failure for code 7, and nothing is
        // dispatched or stored.
        if ((meizuToken == null) || meizuToken.equals("")) {
            MTPApi.LOGGER.info("PushMeizuPushReceiver", "onRegisterStatus meizuToken NULL: " + registerStatus.toString());
            HuyaPushHelper.reportPushPrivilege2(7, false, registerStatus.toString());
            return;
        }
        PushLogger.getInstance().log("PushMeizuPushReceiver.onRegisterStatus meizuToken:" + meizuToken + ",registerStatus:" + registerStatus + ", code:" + registerStatus.getCode());
        // This method has no try block, so an exception from reporting, dispatching or storing
        // propagates to the caller, unlike in the message callbacks.
        HuyaPushHelper.reportPushPrivilege2(7, true, "");
        PushDispatcher.getInstance().dispatchToken(context, "Meizu", meizuToken);
        PushManager2.getInstance().setThirdPartyToken(meizuToken.getBytes());
        String content = "meizu:" + meizuToken;
        PushLogger.getInstance().log(content);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        //设置/取消tags回调
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        //取消注册回调
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        //设置/取消别名回调
    }

    /**
     * Left empty, so the notification builder passed in is not changed here.
     */
    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }
}
