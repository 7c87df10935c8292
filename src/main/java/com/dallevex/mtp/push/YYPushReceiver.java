/*
 * Receives YY push service broadcasts and forwards each one to the callback registered with
 * HuyaPushManager, after the base receiver has handled it. Payload bytes are parsed into a
 * PushEntity, and integer channel types are converted with PushEnum.pushChannelConvert before
 * forwarding. Notification arrivals and clicks are also reported through
 * HuyaPushHelper.reportPushEvent, with event type 0 or 1 and the channel's server code.
 * Transparent messages, tokens and bind results are only forwarded. When no callback is set,
 * events are dropped after any logging and reporting.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.pushsvc.YYPushMsgBroadcastReceiver;

import app.core.HuyaPushManager;
import app.core.PushLogger;

public class YYPushReceiver extends YYPushMsgBroadcastReceiver {
    public static final String TAG = "YYPushReceiver";

    @Override
    public void onPushMessageReceived(long msgId, long pushId, byte[] bytes, Context appCallerObj, int pushType) {
        super.onPushMessageReceived(msgId, pushId, bytes, appCallerObj, pushType);
        MTPApi.LOGGER.info(TAG, "onPushMessageReceived, msgId:%d", msgId);
        // Unlike notification events, transparent messages send no report event.
        PushEntity pushEntity = HuyaPushHelper.parsePushEntityFromBytes(bytes);
        IHuyaPushCallback callback = HuyaPushManager.getInstance().getCallback();
        if (callback != null) {
            callback.onPushReceived(pushEntity, PushEnum.pushChannelConvert(pushType), pushId);
        }
    }

    @Override
    public void onNotificationClicked(long msgId, long pushId, byte[] byteExtra, Context appCallerObj, int pushType) {
        super.onNotificationClicked(msgId, pushId, byteExtra, appCallerObj, pushType);

        PushEntity pushEntity = HuyaPushHelper.parsePushEntityFromBytes(byteExtra);

        MTPApi.LOGGER.info(TAG, "onNotificationClicked, msg id:%d,title:%s,content:%s,action:%s, " + "channelType:%s",
                msgId, pushEntity.getTitle(), pushEntity.getAlert(), pushEntity.getAction(), pushType);
        // For example, pushType 1 becomes XIAOMI and is reported with channel code 8.
        PushEnum pushEnum = PushEnum.pushChannelConvert(pushType);
        // The report is queued before the callback runs, whether or not a callback is registered.
        HuyaPushHelper.reportPushEvent(1, pushId, TokenSyncHelper.getChannelType(pushEnum));
        IHuyaPushCallback callback = HuyaPushManager.getInstance().getCallback();
        if (callback != null) {
            callback.onNotificationClicked(msgId, pushId, pushEntity, appCallerObj, pushEnum);
        }
    }

    @Override
    public void onNotificationArrived(long msgId, long pushId, byte[] byteExtra, Context appCallerObj, int pushType) {
        super.onNotificationArrived(msgId, pushId, byteExtra, appCallerObj, pushType);
        PushEntity pushEntity = HuyaPushHelper.parsePushEntityFromBytes(byteExtra);
        PushLogger.getInstance().log("YYPushReceiver onNotificationArrived");
        PushEnum pushEnum = PushEnum.pushChannelConvert(pushType);
        // Event type 0 marks arrival here, as it does in HuyaPushWatcher for live cast pushes.
        HuyaPushHelper.reportPushEvent(0, pushId, TokenSyncHelper.getChannelType(pushEnum));
        IHuyaPushCallback callback = HuyaPushManager.getInstance().getCallback();
        if (callback != null) {
            callback.onNotificationArrived(msgId, pushId, pushEntity, appCallerObj, pushEnum);
        }
    }

    @Override
    public void onTokenReceived(String type, byte[] token, boolean isMobile, Context appCallerObj) {
        super.onTokenReceived(type, token, isMobile, appCallerObj);
        // Logs the raw token only when it is present; null or empty tokens are still forwarded.
        if (token != null && token.length > 0) {
            MTPApi.LOGGER.debug(TAG, "onTokenReceived, type=" + type + " token=" + new String(token));
        }

        IHuyaPushCallback callback = HuyaPushManager.getInstance().getCallback();
        if (callback != null) {
            // The type string is matched case-sensitively, so any unmatched name arrives as HUYA.
            callback.onTokenReceived(PushEnum.pushTypeConvert(type), token, isMobile, appCallerObj);
        }
    }

    @Override
    public void onAppBindRes(int code, String extra, Context appCallerObj) {
        super.onAppBindRes(code, extra, appCallerObj);
        MTPApi.LOGGER.info(TAG, "onAppBindRes res code:%s,account:%s", code, extra);

        IHuyaPushCallback callback = HuyaPushManager.getInstance().getCallback();
        if (callback != null) {
            callback.onAppBindRes(code, extra, appCallerObj);
        }
    }

    @Override
    public void onAppUnbindRes(int code, String extra, Context appCallerObj) {
        super.onAppUnbindRes(code, extra, appCallerObj);

        MTPApi.LOGGER.info(TAG, "onAppUnbindRes res code:%s,account:%s", code, extra);
        IHuyaPushCallback callback = HuyaPushManager.getInstance().getCallback();
        if (callback != null) {
            callback.onAppUnbindRes(code, extra, appCallerObj);
        }
    }
}
