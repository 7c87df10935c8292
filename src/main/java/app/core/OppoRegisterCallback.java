package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.push.HuyaPushHelper;
import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO push results: a registration id is handed on as the OPPO token (channel 6 in the reports).
 */
public class OppoRegisterCallback implements ICallBackResultService {

    @Override
    public void onRegister(int responseCode, String registerID) {
        PushLogger.getInstance().log("OppoRegisterCallback.onRegister code=" + responseCode + ", regId=" + registerID);
        if (responseCode != 0 || TextUtils.isEmpty(registerID)) {
            HuyaPushHelper.reportPushPrivilege2(6, false, "oppo register failed, code=" + responseCode);
            return;
        }
        HuyaPushHelper.reportPushPrivilege2(6, true, "");
        PushDispatcher.getInstance().dispatchToken(PushManager2.getInstance().appContext, "OPPO", registerID);
        PushManager2.getInstance().setThirdPartyToken(registerID.getBytes());
    }

    @Override
    public void onUnRegister(int responseCode) {
        PushLogger.getInstance().log("OppoRegisterCallback.onUnRegister code=" + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        PushLogger.getInstance().log("OppoRegisterCallback.onSetPushTime code=" + responseCode);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        PushLogger.getInstance().log("OppoRegisterCallback.onGetPushStatus code=" + responseCode + ", status=" + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        PushLogger.getInstance().log("OppoRegisterCallback.onGetNotificationStatus code=" + responseCode + ", status=" + status);
    }

    @Override
    public void onError(int errorCode, String message) {
        PushLogger.getInstance().log("OppoRegisterCallback.onError code=" + errorCode + ", message=" + message);
    }
}
