/*
 * Reads three push-notification switches from Config, each defaulting to on, and sends the codes
 * of the enabled ones to the IM component: notice 1, guess 2, smart 3.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImComponent;
import com.dallevex.mtp.utils.Config;

import java.util.ArrayList;

public class PhonePushConfig {
    public static boolean isEnabled(String key) {
        return Config.getInstance(BaseApp.gContext).getBoolean(key, true);
    }

    public static void syncPushConfig() {
        // With every switch off, an empty list is still sent.
        ArrayList<Integer> pushConfigs = new ArrayList<>();
        if (isEnabled("show_notice")) {
            ListUtils.add(pushConfigs, 1);
        }
        if (isEnabled("show_guess")) {
            ListUtils.add(pushConfigs, 2);
        }
        if (isEnabled("show_smart")) {
            ListUtils.add(pushConfigs, 3);
        }
        ServiceCenter2.getService(IImComponent.class).updatePhonePushConf(pushConfigs);
    }
}
