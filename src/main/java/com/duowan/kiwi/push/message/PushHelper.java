package com.duowan.kiwi.push.message;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.push.HuyaPushHelper;

import app.core.HuyaPushManager;
import app.core.PushConfigBuilder;

/**
 * The app's entry to the push sdk: builds its config, starts it and tells the push channel process
 * apart. Vendor keys are left empty here, so PushManager2 reads them from the manifest meta-data.
 */
public class PushHelper {

    /**
     * Only the first call counts; HuyaPushManager ignores later configs.
     */
    public static void buildPushSdk(String project) {
        HuyaPushManager.getInstance().applyConfig(new PushConfigBuilder().setAppIdField(project).setSticky(ArkValue.debuggable()));
    }

    public static boolean isChannelProcess(Context context, String processName) {
        return HuyaPushHelper.isChannelProcess(context, processName);
    }

    /**
     * The sdk must be configured before it starts, so the config is built first when nobody has yet.
     */
    public static void initPushSdk(Context context, String project) {
        buildPushSdk(project);
        HuyaPushManager.getInstance().initSdk(context);
    }

    public static boolean isIsPushSdkAlreadyInit() {
        return HuyaPushManager.getInstance().initialized;
    }
}
