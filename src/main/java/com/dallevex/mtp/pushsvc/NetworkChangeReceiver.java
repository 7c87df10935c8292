/*
 * On a network change broadcast, retries push registration for tokens that are still missing. If
 * there is no Umeng token and the network is up, it calls registerUmengSdk. It skips that call
 * when the device supports OPPO push, the oppo switch is not "off" and the umeng switch is "off".
 * It then retries OPPO registration through HeytapPushManager when there is no third-party token,
 * the device supports OPPO push and the oppo switch is not "off".
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.HeytapPushManager;
import com.dallevex.mtp.pushsvc.util.NetUtil;

import app.core.PushLogger;
import app.core.PushManager2;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, network changed, check umengtoken.");

        if (!PushManager2.getInstance().hasUmengToken()){
            if (NetUtil.isNetworkAvailable(context)) {
                if (PushManager2.getInstance().isOppoSupported(context)) {
                    String oppoSwitch = PushManager2.getInstance().getSwitchValue("oppo", PushManager2.getInstance().getDbHelper());
                    // Example: with oppo on and umeng off, Umeng registration is skipped. With
                    // oppo off, Umeng is registered whatever the umeng switch says.
                    if (!oppoSwitch.equals("off")) {
                        String umengSwitch = PushManager2.getInstance().getSwitchValue("umeng", PushManager2.getInstance().getDbHelper());
                        if (umengSwitch.equals("off")) {
                            PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, channelSwitch is off, dont register umeng!");
                            // Returning here also skips the OPPO retry below.
                            return;
                        }
                    }
                }
                PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, current umengtoken is null, net is connected, call the registerUmengSdk again");
                PushManager2.registerUmengSdk(context, true);
            }
        }

        if (!PushManager2.getInstance().hasThirdPartyToken()){
            if (NetUtil.isNetworkAvailable(context)) {
                if (PushManager2.getInstance().isOppoSupported(context)) {
                    String oppoSwitch = PushManager2.getInstance().getSwitchValue("oppo", PushManager2.getInstance().getDbHelper());
                    if (oppoSwitch.equals("off")) {
                        return;
                    }
                    PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, current oppo token is null, net is connected, call the getRegister");

                    try {
                        // Failures are only logged; the next network change tries again.
                        HeytapPushManager.getRegister();
                    } catch (Exception e) {
                        PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, exception:" + e);
                    }
                }
            }
        }
    }

}
