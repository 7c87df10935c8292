package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import ryxq.PushTokenStore;
import ryxq.PushCallbackHolder;
import ryxq.PushChannelManager;
import ryxq.EventDispatcher;
import ryxq.PushReport;
import app.core.PushLogger;
import ryxq.ThrowableUtil;

/**
 * Receives HMS push callbacks and forwards them to the shared push channel manager under the
 * "HUAWEI" channel name.
 */
public class PushHuaweiPushReceiver extends PushReceiver {
    public PushHuaweiPushReceiver() {
    }

    @Override
    public final void onToken(Context context, String token, Bundle extras) {
        try {
            // A null token is reported as a failed token result and stops here, so nothing
            // downstream ever sees a null token.
            if (token == null) {
                PushReport.getInstance().reportTokenResult("HUAWEI", false, "401", "onToken token is null", "410");
                PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }

            // The success report goes out before the token is handed on, so it is sent even if a
            // later step throws and the catch then reports a failure as well.
            PushReport.getInstance().reportTokenResult("HUAWEI", true, null, null, "400");
            PushChannelManager.getInstance().onToken(context, "HUAWEI", token);
            PushTokenStore.getInstance().setToken(token.getBytes());
            // Callers get the token prefixed with "huawei:", e.g. "abc" becomes "huawei:abc",
            // while the store keeps the raw token bytes.
            String strToken = "huawei:" + token;
            if(PushCallbackHolder.getInstance().getTokenCallback() != null){
                PushCallbackHolder.getInstance().getTokenCallback().onSuccess(strToken);
                EventDispatcher.getInstance().reportEvent(0L, "HuaweiCallbackEvt", null);
                PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, token = " + strToken);
            }else{
                EventDispatcher.getInstance().reportEventWithDetail(0L, "HuaweiCallbackEvt", "","","");
                PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, callback is null");
            }
        } catch (Exception e) {
            PushReport.getInstance().reportTokenResult("HUAWEI", false, "401", e.getMessage(), "410");
            PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken error: " + ThrowableUtil.getStackTrace(e));
        }
    }

    @Override
    public final boolean onPushMsg(Context context, byte[] data, Bundle extras) {
        // A null payload is answered with false and never reaches the channel manager.
        if (data == null) {
            return false;
        }
        // Decodes with the platform default charset.
        String pushMsg = new String(data);
        PushLogger.getInstance().log("PushHuaweiPushReceiver.onPushMsg pushMsg:" + pushMsg);
        return PushChannelManager.getInstance().onPushMessage(context, "HUAWEI", pushMsg);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        PushLogger.getInstance().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" +  pushState);
    }

    @Override
    public final void onEvent(Context context, Event event, Bundle extras) {

    }
}
