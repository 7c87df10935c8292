/*
 * Pushes a "finishUserTask" event to the web page whenever native code reports that a video-ad
 * reward task or an app co-op task finished. It also does so when a video ad is dismissed after
 * completing at least once. register and unregister extend the emitter lifecycle with ArkUtils
 * event-bus registration, so the @Subscribe handlers receive events only between those two calls.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.videoad.api.event.VideoAdEvent;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;

import de.greenrobot.event.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * 宝箱模块
 */
public class HYWebTreasureBox extends BaseJsEmitterModule {

    // 任务完成
    public static final String EVENT_ID_FINISH_USER_TASK = "finishUserTask";

    //  ---------------------------------------
    //  ----------- Override Methods ----------
    //  ---------------------------------------

    @Override
    public List<String> getCompatiableEventIds() {
        // The only event id this module emits.
        return Arrays.asList(EVENT_ID_FINISH_USER_TASK);
    }

    @Override
    public void register() {
        super.register();
        // Bus registration follows super.register(), so events arrive only after the emitter side
        // is set up.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        // Bus unregistration mirrors register, so no handler calls onChanged after the module is
        // torn down.
        ArkUtils.unregister(this);
    }

    @Override
    public String getName() {
        return "HYLiveTreasureBox";
    }

    //  ---------------------------------------
    //  ------------- Receive Event -----------
    //  ---------------------------------------

    @Subscribe
    public void onAdVideoAwardTaskFinished(VideoAdEvent.AdVideoAwardTaskFinishResult finishResult) {
        // 视频广告奖励任务完成
        KLog.info("HYWebTreasureBox", "onAdVideoAwardTaskFinished");
        onChanged(EVENT_ID_FINISH_USER_TASK);
    }

    @Subscribe
    public void onTreasureCoopTaskFinished(TreasureBoxCallback.TreasureCoopTaskFinished finished) {
        // app任务完成
        KLog.info("HYWebTreasureBox", "onTreasureCoopTaskFinished");
        onChanged(EVENT_ID_FINISH_USER_TASK);
    }

    @Subscribe
    public void onTreasureVideoDismiss(VideoAdEvent.VideoAdDismiss videoAdDismiss) {
        // 关闭了视频对话框
        KLog.info("HYWebTreasureBox", "onTreasureVideoDismiss");
        // Dismissing an ad that never completed emits nothing.
        if (videoAdDismiss.mHasAdCompleteOnce) {
            onChanged(EVENT_ID_FINISH_USER_TASK);
        }
    }
}
