/*
 * Receives GeTui SDK callbacks and forwards two of them into the app. A newly issued client id is
 * logged, passed to the push dispatcher as the GeTui token, and reported as a successful token
 * result. A transmitted message payload is decoded to text and dispatched as a notification event.
 * The remaining callbacks (service pid, online state, notification arrival and click, command
 * result) have empty bodies, so those events end here.
 */
package com.dallevex.mtp.pushsvc.services;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.core.PushDispatcher;
import app.core.PushStatReporter;
import app.core.PushLogger;

/**
 * 个推SDK入口，extends GTIntentService，根据不同事件回调将信息传递出去
 **/
public class PushGTIntentService extends GTIntentService {

    public static final String TAG = "PushGTIntentService";

    public PushGTIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        PushLogger.getInstance().log("PushGTIntentService, onReceiveClientId: clientId = " + clientId);
        // The client id serves as this channel's push token, and the "GeTui" label tells the
        // dispatcher and the reporter which channel it came from.
        PushDispatcher.getInstance().onTokenReceived(context, "GeTui", clientId);
        PushStatReporter.getInstance().reportTokenResult("GeTui", true, null, null, "600");
    }

    /**
     * @param onlineState true 表示已长连接 false 表示断开长连接
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean onlineState) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msgResult) {
        // Like the log line below, a null payload is treated as an empty string.
        String payload = new String(msgResult.getPayload() == null ? "".getBytes() : msgResult.getPayload());
        PushLogger.getInstance().log("PushGTIntentService.onReceiveMessageData: msg = " + new String(msgResult.getPayload() == null ? "".getBytes() : msgResult.getPayload()));
        // The payload goes out as a string decoded with the platform default charset, under the
        // "ClickedNotificationMsgID" event name, even though it arrives as a transmitted message
        // rather than a notification click.
        PushDispatcher.getInstance().dispatchNotificationEvent(context, "ClickedNotificationMsgID", "GeTui", payload);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }
}
