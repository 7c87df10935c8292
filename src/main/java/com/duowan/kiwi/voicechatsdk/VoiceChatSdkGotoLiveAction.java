/*
 * Handles the router action that opens the voice-chat SDK's broadcast page: it starts the live
 * player service, then passes VoiceChatSdkInit a callback that opens the page on an Activity once
 * the SDK is initialized.
 */
package com.duowan.kiwi.voicechatsdk;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;
import app.core.VoiceChatSdkHelper;

/**
 * 连麦SDK打开开播页入口
 *
 */
@RouterAction(desc = "打开主播端SDK开播页面", hyAction = "openlive")
public class VoiceChatSdkGotoLiveAction implements ActionHandler {
    public static final String TAG = "VoiceChatSdkGotoLiveAction";

    /**
     启动播放器服务，初始化连麦sdk后打开sdk的开播页面。
     */
    @Override
    public void doAction(Context context, ActionParams params) {
        KLog.info(TAG, "doAction - " + context);
        // Runs before initAndRun, so the player service is started even when initialization is
        // deferred or never finishes.
        ServiceCenter2.startService(ILivePlayerComponent.class);
        // The lambda runs at once if the SDK is ready, later on the main thread after a module
        // download, or not at all if the download fails or another download is pending.
        VoiceChatSdkInit.initAndRun(
                () -> {
                    KLog.info(TAG, "gotoLive with " + context);
                    // Uses the given context when it is an Activity; otherwise falls back to
                    // whatever ArkValue reports as the current active Activity.
                    final Activity topActivity = (context instanceof Activity) ? (Activity) context : ArkValue.getCurrentActiveActivity();
                    VoiceChatSdkHelper.gotoLive(topActivity);
                }
        );
    }
}
