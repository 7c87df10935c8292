/*
 * Receives vivo push callbacks. A clicked notification's parameter map goes to
 * PushDispatcher.dispatcherNotification under "ClickedNotificationMsgID" and "Vivo", and a
 * registration id is treated as the channel token.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.push.HuyaPushHelper;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

import app.core.ExceptionFormatter;
import app.core.PushDispatcher;
import app.core.PushLogger;
import app.core.PushManager2;

public class PushVivoPushReceiver extends OpenClientPushMessageReceiver {

    /**
     * 通知栏消息点击后回调函数
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        try {
            // The params map is read twice, once for the log and once for the dispatch. Any
            // exception, including one from a null message, is caught and logged.
            PushLogger.getInstance().log("PushVivoPushReceiver.onNotificationMessageClicked message:" + upsNotificationMessage.getParams());
            Map<String, String> params = upsNotificationMessage.getParams();
            PushDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "Vivo", params);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushVivoPushReceiver.onNotificationMessageClicked unmarshall failed: " + ExceptionFormatter.format(e));
        }
    }

    /**
     * 接收vivo-push唯一标识regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        // TextUtils.isEmpty treats both null and "" as missing, so either gives a failing report
        // with code 12 and no dispatch.
        if (TextUtils.isEmpty(regId)) {
            PushLogger.getInstance().log("PushVivoPushReceiver.onReceiveRegId vivo token is null");
            HuyaPushHelper.reportPushPrivilege2(12, false, "vivo token is empty");
        } else {
            PushLogger.getInstance().log("PushVivoPushReceiver.onReceiveRegId vivo token:" + regId);
            //上报vivo的token
            HuyaPushHelper.reportPushPrivilege2(12, true, "vivo token is empty");
            PushDispatcher.getInstance().dispatchToken(context, "Vivo", regId);
            PushManager2.getInstance().setThirdPartyToken(regId.getBytes());
            String msg = " vivo:" + regId;
            PushLogger.getInstance().log("PushMessageReceiver" + msg);
        }
    }
}
