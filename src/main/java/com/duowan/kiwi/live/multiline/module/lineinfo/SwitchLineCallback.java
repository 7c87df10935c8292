/*
 * Carries one line-switch request through the token query. A response logs and posts a
 * ValidateSwitchTask with the token; an error clears the flac-switch flag, restores the
 * pre-request show-play state and, for non-flac switches, reports failure to SwitchTransaction.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 进行线路切换时，获取cdn线路token的回调接口
 */
public class SwitchLineCallback implements CdnTokenManager.OnGetCdnTokenListener {

    protected final MultiLineAdapter adapter;

    protected final CDNLine line;
    protected final int bitrate;
    protected final boolean autoSwitch;
    protected final boolean flacSwitch;
    /**
     * Show-play state from before the request; every failure path here and in ValidateSwitchTask
     * writes it back.
     */
    protected final boolean wasShowPlay;
    protected final boolean fromUser;

    /**
     * The parameter order (wasShowPlay, flacSwitch, autoSwitch, fromUser) differs from the field
     * order, so callers must pass the booleans in exactly this sequence.
     */
    SwitchLineCallback(MultiLineAdapter adapter, CDNLine line, int bitrate, boolean wasShowPlay, boolean flacSwitch, boolean autoSwitch, boolean fromUser) {
        this.adapter = adapter;
        this.line = line;
        this.bitrate = bitrate;
        this.wasShowPlay = wasShowPlay;
        this.flacSwitch = flacSwitch;
        this.autoSwitch = autoSwitch;
        this.fromUser = fromUser;
    }

    @Override
    public void onError(DataException error) {
        adapter.setNeedFlacSwitch(false);
        MultiLineConfig.getInstance().setIsShowPlay(adapter.getPlayerId(), wasShowPlay);
        // Flac switches are not reported to SwitchTransaction.
        if (!flacSwitch) {
            //切换失败，告诉SwitchTransaction
            SwitchTransaction.getInstance().onSwitchFailed(line.getLineIndex(), bitrate, fromUser);
        }

        KLog.error("[KWMultiLineModule]LISTENER", "switchLineFailed", error);
    }

    @Override
    public void onResponse(String newToken) {
        KLog.info("[KWMultiLineModule]LISTENER", "queryCdnTokenEnd lineIndex=%d, bitrate=%d", line.getLineIndex(), bitrate);
        adapter.postTask(new ValidateSwitchTask(this, newToken));
    }
}
