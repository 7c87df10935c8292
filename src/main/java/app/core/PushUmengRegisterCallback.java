/*
 * Handles the Umeng registration result for the push manager. On success it marks the manager as
 * registered, stores the device token and passes it to the push dispatcher; on failure it reports
 * and logs the error codes. Privilege reporting is skipped when running in the channel process,
 * and isManufacturerChannel decides whether a vendor push channel, rather than Umeng, sets the
 * token type.
 */
package app.core;

import android.os.Build;

import com.dallevex.mtp.push.HuyaPushHelper;
import com.umeng.message.IUmengRegisterCallback;

public class PushUmengRegisterCallback implements IUmengRegisterCallback {
    @Override
    public void onSuccess(String deviceToken) {
        PushLogger.getInstance().log("PushUmengRegisterCallBack get Umeng token success!");
        if (!PushManager2.isChannelProcess(PushManager2.getInstance().initContext)) {
            HuyaPushHelper.reportPushPrivilege2(3,  true, "");
        }
        PushManager2.getInstance().isRegistered = true;
        // When a vendor channel applies, the token type is left for that channel to set; otherwise
        // it becomes "Umeng".
        boolean isManufacturer = this.isManufacturerChannel();
        if(isManufacturer){
            PushLogger.getInstance().log("PushUmengRegisterCallBack " + "dont set umeng type.");
        } else {
            PushManager2.getInstance().token = "Umeng";
        }

        // The token is stored as bytes in the platform's default charset.
        PushManager2.getInstance().setUmengToken(deviceToken.getBytes()); //第三方渠道token
        PushLogger.getInstance().log("PushUmengRegisterCallBack " + "mThirdTokenForNonSys = " + deviceToken);
        PushDispatcher.getInstance().onTokenReceived(PushManager2.getInstance().initContext, "Umeng", deviceToken);
    }
    @Override
    public void onFailure(String errcode, String err) {
        if (!PushManager2.isChannelProcess(PushManager2.getInstance().initContext)) {
            HuyaPushHelper.reportPushPrivilege2(3, false, String.format(errcode, err, "failed"));
        }
        PushLogger.getInstance().log("PushUmengRegisterCallBack get Umeng token failed!");
        PushLogger.getInstance().log("PushUmengRegisterCallBack onFailure errcode=" + errcode);
        PushLogger.getInstance().log("PushUmengRegisterCallBack onFailure errcode=" + err);
    }

    /**
     * The branches are tried in order, and the first true one wins: the MIUI check together with
     * the matching manufacturer, a set app id and key and push enabled; then any of three
     * manufacturer strings; then oppo support unless its switch reads "off"; then meizu support,
     * checked with appContext rather than initContext; then vivo support. Any exception is logged
     * and yields false.
     */
    public final boolean isManufacturerChannel() {
        try {
            if(PushManager2.isMiUi() && Build.MANUFACTURER.equals("Xiaomi")
                    && PushManager2.getInstance().xiaomiAppId != null && PushManager2.getInstance().xiaomiAppKey !=  null
                    && PushManager2.getInstance().xiaomiPushEnabled){
                return true;
            } else if(Build.MANUFACTURER != null && ((Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR") || Build.MANUFACTURER.equals("PTAC"))
                    )){
                return true;
            } else if(PushManager2.getInstance().isOppoSupported(PushManager2.getInstance().initContext) &&
                    !PushManager2.getInstance().getSwitchValue("oppo", PushManager2.getInstance().getDbHelper()).equals("off")){
                return true;

            } else if(PushManager2.getInstance().isMeizuSupported(PushManager2.getInstance().appContext)){
                return true;
            } else if(PushManager2.getInstance().isVivoSupported(PushManager2.getInstance().initContext)){
                return true;
            }

        }
        catch (Exception e){
            PushLogger.getInstance().log("PushUmengRegisterCallBack.isManufactureChannel, exception:" + e.toString());
            e.printStackTrace();
        }
        return   false;
    }
}
