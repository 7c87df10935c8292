/*
 * Runs on the main thread with the update-push response and reports to the module's RN bubble
 * callback on every path. If the response is null, its updateInfos are empty, its total is zero,
 * or its first entry has no gameName, only the download-list size is sent. Otherwise the callback
 * also gets total, the first entry's gameName and maxVerUpdTime, and a BubbleInfoRunnable is
 * scheduled one second later to send the bubble event. The final branch needs both rsp and its
 * first entry to be valid before it reads them.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.GameCenter.GameUpdatePushInfo;
import com.duowan.GameCenter.GetGameUpdatePushRsp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

import app.core.ListUtils;

class UpdateRspRunnable implements Runnable {
    final UpgradeBubbleCallback callback;
    /**
     * May be null, since onResponse passes the response through without checking it.
     */
    final GetGameUpdatePushRsp rsp;

    UpdateRspRunnable(UpgradeBubbleCallback callback, @Nullable GetGameUpdatePushRsp rsp) {
        this.callback = callback;

        this.rsp = rsp;
    }


    @Override
    public void run() {
        if (rsp == null || rsp.updateInfos == null || ListUtils.size(rsp.updateInfos) == 0) {
            GameDownloadModule module = callback.installCheck.module;
            module.callBackRNGameBubbleInfo(ListUtils.size(module.getDownloadList()));
            KLog.error("GameDownloadModule", "gameUpdate return;  data is null");
            return;
        }

        if (rsp.total == 0) {
            KLog.error("GameDownloadModule", "gameUpdate return;  total is 0");
            GameDownloadModule module = callback.installCheck.module;
            module.callBackRNGameBubbleInfo(ListUtils.size(module.getDownloadList()));
            return;
        }
        KLog.info("GameDownloadModule", "gameUpdate rsp.hashCode:" + rsp.maxVerUpdTime);
        // Only the first update entry drives the bubble, and a null default covers a missing
        // element.
        GameUpdatePushInfo info = ListUtils.get(rsp.updateInfos, 0, null);
        if (info == null || TextUtils.isEmpty(info.gameName)) {
            GameDownloadModule module = callback.installCheck.module;
            module.callBackRNGameBubbleInfo(ListUtils.size(module.getDownloadList()));
            KLog.error("GameDownloadModule", "gameUpdate data is null");
            return;
        }
        KLog.info("GameDownloadModule", "gameUpdate data is :" + info.toString());
        // The delayed runnable holds this object and reads rsp.total and rsp.maxVerUpdTime through
        // it when it runs.
        ThreadUtils.runOnMainThread(new BubbleInfoRunnable(this, info), 1000);
        GameDownloadModule module = callback.installCheck.module;
        module.callBackRNGameBubbleInfo(ListUtils.size(module.getDownloadList()), rsp.total, info.gameName, rsp.maxVerUpdTime);
    }
}
