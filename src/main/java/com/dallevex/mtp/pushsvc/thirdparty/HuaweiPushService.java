/*
 * Receives Huawei HMS push callbacks and routes them to PushDispatcher under the label "HUAWEI".
 * New tokens follow the same path as the other channels: a report with code 2, a dispatch, and
 * then the token bytes stored in PushManager2. Sent messages and send errors are only logged. A
 * token error ends in the same failing report as an exception thrown while handling a new token.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;

import app.core.ExceptionFormatter;
import app.core.PushDispatcher;
import app.core.PushLogger;
import app.core.PushManager2;

public class HuaweiPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A message is dispatched when its data payload is non-empty; the data is what is
        // forwarded, as the other channels do.
        if (remoteMessage != null && remoteMessage.getData().length() > 0) {
            PushLogger.getInstance().log("HuaweiPushService Message data payload: " + remoteMessage.getData());
            if (!(TextUtils.isEmpty(remoteMessage.getData()))) {
                PushLogger.getInstance().log("HuaweiPushService.onMessageReceived data: " + remoteMessage.getData());
                PushDispatcher.getInstance().dispatchMessage(MTPApi.CONTEXT.getApplicationContext(), "HUAWEI", remoteMessage.getData());
            }
        } else {
            // Reached for a null message and also for an empty payload, though the text names only
            // the null case.
            PushLogger.getInstance().log("error onMessageReceived remoteMessage == null");
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        // Only logged; nothing is dispatched for a sent message.
        PushLogger.getInstance().log("HuaweiPushService.onMessageSent: " + msgId);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushLogger.getInstance().log("receive token:" + token);
        try {
            if (token != null) {
                // Because success is reported first, an exception from the dispatch or store below
                // yields both a success and a failure report for code 2.
                HuyaPushHelper.reportPushPrivilege2(2, true, "");
                PushDispatcher.getInstance().dispatchToken(MTPApi.CONTEXT.getApplicationContext(), "HUAWEI", token);
                PushManager2.getInstance().setThirdPartyToken(token.getBytes());
                String msg = "huawei:" + token;
                PushLogger.getInstance().log("HuaweiPushService " + msg);
            } else {

                HuyaPushHelper.reportPushPrivilege2(2, false, "onToken token is null");
                PushLogger.getInstance().log("HuaweiPushService.onToken token is null");
            }
        } catch (Exception e) {
            HuyaPushHelper.reportPushPrivilege2(2, false, "onToken error: " + ExceptionFormatter.format(e));
            PushLogger.getInstance().log("HuaweiPushService.onToken error: " + ExceptionFormatter.format(e));
        }
    }

    @Override
    public void onSendError(String token, Exception exception) {
        PushLogger.getInstance().log("HuaweiPushService.onSendError : " + token + "exception: " + exception.getMessage());
    }

    @Override
    public void onTokenError(Exception e) {
        // Unlike onNewToken, this path never dispatches or stores anything. It only logs and sends
        // a failing report with code 2, with the exception formatted by ExceptionFormatter.
        super.onTokenError(e);
        PushLogger.getInstance().log("HuaweiPushService.onToken error: " + ExceptionFormatter.format(e));
        HuyaPushHelper.reportPushPrivilege2(2, false, "onToken error: " + ExceptionFormatter.format(e));
    }
}
