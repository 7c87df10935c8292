/*
 * Receives callbacks from the HMS push SDK through its PushReceiver base class and forwards them
 * into the app's push pipeline under the channel tag "HUAWEI". A token is reported to the stats
 * reporter, then handed to the dispatcher, the push manager and any registered token callback. A
 * message payload is turned into text and dispatched. The connection state is only logged, and
 * other events are ignored.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import app.core.PushManager2;
import pushcore.PushCallbackHolder;
import app.core.PushDispatcher;
import app.core.PushStatReporter;
import app.core.PushLogger;
import app.core.ExceptionFormatter;

public class PushHuaweiPushReceiver extends PushReceiver {
    public PushHuaweiPushReceiver() {
    }

    @Override
    public final void onToken(Context context, String token, Bundle extras) {
        try {
            // A null token is reported as a failed token result, and nothing downstream is told
            // about it.
            if (token == null) {
                PushStatReporter.getInstance().reportTokenResult("HUAWEI", false, "401", "onToken token is null", "410");
                PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }

            PushStatReporter.getInstance().reportTokenResult("HUAWEI", true, null, null, "400");
            PushDispatcher.getInstance().onTokenReceived(context, "HUAWEI", token);
            // The push manager gets the raw token bytes in the platform default charset, while the
            // callback below gets text with a "huawei:" prefix, e.g. "abc" becomes "huawei:abc".
            PushManager2.getInstance().setThirdPartyToken(token.getBytes());
            String strToken = "huawei:" + token;
            if(PushCallbackHolder.getInstance().getTokenCallback() != null){
                PushCallbackHolder.getInstance().getTokenCallback().onSuccess(strToken);
                PushStatReporter.getInstance().reportEvent(0L, "HuaweiCallbackEvt", null);
                PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, token = " + strToken);
            }else{
                PushStatReporter.getInstance().reportEventWithDetail(0L, "HuaweiCallbackEvt", "","","");
                PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, callback is null");
            }
        } catch (Exception e) {
            // Any exception from the steps above, including one thrown by the callback, is
            // reported as a failed result, even if the success result was already sent.
            PushStatReporter.getInstance().reportTokenResult("HUAWEI", false, "401", e.getMessage(), "410");
            PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken error: " + ExceptionFormatter.format(e));
        }
    }

    @Override
    public final boolean onPushMsg(Context context, byte[] data, Bundle extras) {
        // A null payload is not dispatched and yields false; any other payload is decoded with the
        // platform default charset, logged and dispatched, yielding true.
        if (data == null) {
            return false;
        }
        String pushMsg = new String(data);
        PushLogger.getInstance().log("PushHuaweiPushReceiver.onPushMsg pushMsg:" + pushMsg);
        PushDispatcher.getInstance().dispatchMessage(context, "HUAWEI", pushMsg);
        return true;
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        PushLogger.getInstance().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" +  pushState);
    }

    @Override
    public final void onEvent(Context context, Event event, Bundle extras) {

    }
}
