/*
 * Runs on the adapter's task queue once a fresh CDN token arrives. It builds one player config per
 * non-auto bitrate of the callback's line and hands the list to the live player module for the
 * adapter's player, then re-arms the schedule timeout. It does nothing unless auto bitrate is on,
 * the live has begun and a valid bitrate exists.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.player.ILivePlayerComponent;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 码率配置获取task
 */
public class BitrateConfigTask implements Runnable {

    private final CdnTokenCallback callback;
    private final String token;

    BitrateConfigTask(CdnTokenCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        if (callback.adapter.isAutoBitrate() && callback.adapter.isLiveBegin() && callback.adapter.hasValidBitrate()) {
            List<MultiBitrateInfo> multiBitrateInfoList = callback.line.getLineData().getBitrateInfoList();
            List configList = new ArrayList<>();
            for (MultiBitrateInfo entry : multiBitrateInfoList) {
                if (!entry.isAutoBitrate()) {
                    ListUtils.add(configList, callback.adapter.getLivePlayerConfigFor(callback.line, token, entry.getBitrate()));
                }
            }
            // If every entry is an auto bitrate the list stays empty, and neither the configs nor
            // the timeout are set.
            if (!ListUtils.empty(configList)) {
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setLivePlayerConfigList(callback.adapter.getPlayerId(), configList);
                // The timeout is converted from seconds to milliseconds (a value of 30 becomes
                // 30000), matching the 5000L that TimeoutTask passes directly.
                callback.adapter.applyScheduleTimeout(CdnTokenManager.acquireTokenTimeOut() * 1000L);
            }
        }
    }
}
