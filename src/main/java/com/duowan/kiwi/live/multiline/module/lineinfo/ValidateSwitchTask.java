/*
 * Runs on the adapter's task queue after a token arrives for a requested switch. It starts the
 * switch only if the request is still current. Under a lock on CDNLine.class it checks that the
 * requested line matches the first CDN line on line id, sid and subSid, and that the line at that
 * index offers the requested bitrate. It also checks that the live info still reports the
 * requested line and bitrate. On any mismatch it clears the flac flag, restores show-play and
 * returns. Otherwise it marks show-play true, and after leaving the lock it performs a CDN or flac
 * switch.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;

/**
 * 校验线路和码率后进行切换线路的task
 */
public class ValidateSwitchTask implements Runnable {

    private final SwitchLineCallback callback;
    private final String token;

    ValidateSwitchTask(SwitchLineCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        synchronized (CDNLine.class) {
            int curLine = callback.adapter.getLineManager().getLiveInfo().getLineIndex();
            int curBr = callback.adapter.getLineManager().getLiveInfo().getBitrate();

			/* 判断这条线路和码率是否有效 */
            boolean isValid = false;
            List<CDNLine> lineSets = callback.adapter.getLineManager().getCdnLines();
            if (!FP.empty(lineSets)) {
                // lineSets is non-empty here, so the null default is never what this returns.
                CDNLine refLine = ListUtils.get(lineSets, 0, null);
                if (callback.line.getLineData().getLineId() == refLine.getLineData().getLineId()
                        && callback.line.getSid() == refLine.getSid()
                        && callback.line.getSubSid() == refLine.getSubSid()) {
                    ABSLine line = callback.adapter.getLineManager().getLine(callback.line.getLineIndex());
                    if (line != null) {
                        List<MultiBitrateInfo> infoList = line.getLineData().getBitrateInfoList();
                        if (!FP.empty(infoList)) {
                            for (MultiBitrateInfo entry : infoList) {
                                // Any one bitrate entry matching is enough; an empty or missing
                                // list leaves isValid false.
                                if (entry.hasBitrate(callback.bitrate)) {
                                    isValid = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (!isValid || curLine != callback.line.getLineIndex() || curBr != callback.bitrate) {
                KLog.warn("[KWMultiLineModule]LISTENER", "queryCdnTokenEnd curLine=%d, curBitrate=%d, queryLine=%d, queryBitrate=%d, isValid=%b",
                        curLine, curBr, callback.line.getLineIndex(), callback.bitrate, isValid);
                callback.adapter.setNeedFlacSwitch(false);
                MultiLineConfig.getInstance().setIsShowPlay(callback.adapter.getPlayerId(), callback.wasShowPlay);
                return;
            }
            MultiLineConfig.getInstance().setIsShowPlay(callback.adapter.getPlayerId(), true);
        }

        // The flag is re-read outside the lock, so a reset made by another caller in between
        // cancels the switch. The flag is restored to wasShowPlay before the switch runs.
        if (MultiLineConfig.getInstance().isShowPlay(callback.adapter.getPlayerId())) {
            MultiLineConfig.getInstance().setIsShowPlay(callback.adapter.getPlayerId(), callback.wasShowPlay);
            if (!callback.flacSwitch) {
                callback.adapter.switchCdnLineFor(callback.line, token, callback.bitrate, callback.autoSwitch, callback.fromUser);
            } else {
                callback.adapter.switchFlacLine(callback.line, token, callback.bitrate);
            }
        }
    }
}
