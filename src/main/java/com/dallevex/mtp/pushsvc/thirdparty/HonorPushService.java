/*
 * Receives Honor push callbacks and hands their contents to the shared PushDispatcher under the
 * channel label "HONOR". Incoming data messages are forwarded as strings. A new token is reported
 * through HuyaPushHelper, dispatched, and then stored as bytes in PushManager2.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;

import app.core.ExceptionFormatter;
import app.core.PushDispatcher;
import app.core.PushLogger;
import app.core.PushManager2;

public class HonorPushService extends HonorMessageService {

    @Override
    public void onMessageReceived(HonorPushDataMsg honorPushDataMsg) {
        super.onMessageReceived(honorPushDataMsg);
        // Only a message with non-empty data is dispatched. The else branch also runs for an empty
        // payload, so its log text covers both the null and the empty case.
        if (honorPushDataMsg != null && honorPushDataMsg.getData().length() > 0) {
            PushLogger.getInstance().log("HonorPushService Message data payload: " + honorPushDataMsg.getData());
            if (!(TextUtils.isEmpty(honorPushDataMsg.getData()))) {
                PushLogger.getInstance().log("HonorPushService.onMessageReceived data: " + honorPushDataMsg.getData());
                PushDispatcher.getInstance().dispatchMessage(MTPApi.CONTEXT.getApplicationContext(), "HONOR", honorPushDataMsg.getData());
            }
        } else {
            PushLogger.getInstance().log("error onMessageReceived honorPushDataMsg == null");
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushLogger.getInstance().log("receive token:" + token);
        try {
            if (token != null) {
                // Success is reported before dispatching. If dispatching or storing then throws,
                // the catch sends a second, failing report with the same code 20.
                HuyaPushHelper.reportPushPrivilege2(20, true, "");
                PushDispatcher.getInstance().dispatchToken(MTPApi.CONTEXT.getApplicationContext(), "HONOR", token);
				// getBytes uses the platform default charset to turn the token into the bytes
				// PushManager2 keeps.
				PushManager2.getInstance().setThirdPartyToken(token.getBytes());
                String msg = "honor:" + token;
                PushLogger.getInstance().log("HonorPushService " + msg);
            } else {

                HuyaPushHelper.reportPushPrivilege2(20, false, "onToken token is null");
                PushLogger.getInstance().log("HonorPushService.onToken token is null");
            }
        } catch (Exception e) {
            HuyaPushHelper.reportPushPrivilege2(20, false, "onToken error: " + ExceptionFormatter.format(e));
            PushLogger.getInstance().log("HonorPushService.onToken error: " + ExceptionFormatter.format(e));
        }

    }
}
