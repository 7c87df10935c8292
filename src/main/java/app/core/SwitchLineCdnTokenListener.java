package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.CDNLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.CdnTokenManager;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.live.multiline.module.lineinfo.SwitchTransaction;
import com.dallevex.mtp.data.exception.DataException;

/**
 * The token for switching to a CDN line (or to its flac stream). The token is used only if, when
 * it arrives, the line still offers the bitrate and is still the current line and bitrate; a late
 * token never overrides a newer choice. wasShowPlay is the show-play state before the request,
 * restored on failure or rejection.
 */
public class SwitchLineCdnTokenListener implements CdnTokenManager.OnGetCdnTokenListener {
    private static final String TAG = "[KWMultiLineModule]LISTENER";

    private final MultiLineModule module;
    private final CDNLine line;
    private final int bitrate;
    private final boolean wasShowPlay;
    private final boolean isFlac;
    private final boolean useP2p;
    private final boolean isAutoSwitch;

    public SwitchLineCdnTokenListener(MultiLineModule module, CDNLine line, int bitrate, boolean wasShowPlay,
                                      boolean isFlac, boolean useP2p, boolean isAutoSwitch) {
        this.module = module;
        this.line = line;
        this.bitrate = bitrate;
        this.wasShowPlay = wasShowPlay;
        this.isFlac = isFlac;
        this.useP2p = useP2p;
        this.isAutoSwitch = isAutoSwitch;
    }

    @Override
    public void onResponse(final String token) {
        KLog.info(TAG, "queryCdnTokenEnd lineIndex=%d, bitrate=%d", line.getLineIndex(), bitrate);
        module.post(new Runnable() {
            @Override
            public void run() {
                useToken(token);
            }
        });
    }

    @Override
    public void onError(DataException error) {
        KLog.error(TAG, "switchLineFailed", error);
        module.post(new Runnable() {
            @Override
            public void run() {
                MultiLineConfig.getInstance().setIsShowPlay(module.roomId, wasShowPlay);
                if (!isFlac) {
                    // Back to the line that played before this switch.
                    SwitchTransaction.getInstance().rollback(line.getLineIndex(), bitrate, false);
                }
            }
        });
    }

    private boolean lineStillOffersBitrate() {
        ABSLine current = module.multiLineData.getLine(line.getLineIndex());
        return current instanceof CDNLine && current.hasBitrate(bitrate);
    }

    final void useToken(String token) {
        LiveInfo2 info = module.multiLineData.getLiveInfo();
        int curLine = info.getLineIndex();
        int curBitrate = info.getBitrate();
        boolean valid = lineStillOffersBitrate();
        if (!valid || curLine != line.getLineIndex() || curBitrate != bitrate) {
            KLog.warn(TAG, "queryCdnTokenEnd curLine=%d, curBitrate=%d, queryLine=%d, queryBitrate=%d, isValid=%b",
                    curLine, curBitrate, line.getLineIndex(), bitrate, valid);
            MultiLineConfig.getInstance().setIsShowPlay(module.roomId, wasShowPlay);
            return;
        }
        MultiLineConfig.getInstance().setIsShowPlay(module.roomId, wasShowPlay);
        if (isFlac) {
            module.playFlacStream(line, token, bitrate);
        } else {
            module.startCdnPlay(line, token, bitrate, useP2p, isAutoSwitch);
        }
    }
}
