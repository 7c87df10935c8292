package app.core;

import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.List;

/**
 * Picks the line and the bitrate a live starts with, from what the stream offers and what this
 * device and the server prefer.
 */
public class StreamInfoHelper {
    private static final StreamInfoHelper sInstance = new StreamInfoHelper();

    public static StreamInfoHelper getInstance() {
        return sInstance;
    }

    /**
     * The position in lines of the line to pull: on mobile data with free flow (a free flag, or
     * the flow package offered) the first free line; else the line saved on this device, then
     * the preferred line, when offered. The excluded line is never picked, and onlyFree keeps to
     * free lines. -1 when nothing fits, so the caller keeps its own choice; isPlaying does not
     * change the choice.
     */
    public int preferredStreamLineIndex(List<ABSLine> lines, int excludedLineIndex, boolean onlyFree, int savedLineIndex,
                                        int preferredLineIndex, boolean mobileNet, int freeFlag, boolean isPlaying,
                                        boolean isFreeFlowServiceShow) {
        if (ListUtils.empty(lines)) {
            return -1;
        }
        if (onlyFree || (mobileNet && (freeFlag != 0 || isFreeFlowServiceShow))) {
            for (int i = 0; i < lines.size(); i++) {
                ABSLine line = ListUtils.get(lines, i, null);
                if (line != null && line.getLineIndex() != excludedLineIndex && line.getFreeTag() != 0) {
                    return i;
                }
            }
            if (onlyFree) {
                return -1;
            }
        }
        int saved = positionOf(lines, savedLineIndex, excludedLineIndex);
        if (saved >= 0) {
            return saved;
        }
        return positionOf(lines, preferredLineIndex, excludedLineIndex);
    }

    /**
     * The position in the line's bitrate list of the bitrate to play, the first offered of: the
     * bitrate played last, the one saved on this device, the server's default for the network
     * (mobile or wifi), the server's default, the original. The auto item (first in the list)
     * when none of them is offered and the list has one; else -1. The flags isXArea and the two
     * unnamed ones do not change the order.
     */
    public int preferredResolutionIndex(ABSLine line, boolean ignoreLast, int localBitrate, int lastAppliedBitrate,
                                        boolean mobileNet, int wifiBitrate, int serverDefaultBitrate, int originalBitrate,
                                        boolean hasAutoBitRate, boolean isXArea, boolean allowOriginal) {
        List<MultiBitrateInfo> infos = line == null ? null : line.getBitrateInfoList();
        if (ListUtils.empty(infos)) {
            return -1;
        }
        int[] wanted = {
                ignoreLast ? LineConstants.INVALID_BITRATE : lastAppliedBitrate,
                localBitrate,
                mobileNet ? serverDefaultBitrate : wifiBitrate,
                serverDefaultBitrate,
                allowOriginal ? originalBitrate : LineConstants.INVALID_BITRATE
        };
        for (int bitrate : wanted) {
            if (bitrate == LineConstants.INVALID_BITRATE) {
                continue;
            }
            for (int i = 0; i < infos.size(); i++) {
                MultiBitrateInfo info = ListUtils.get(infos, i, null);
                if (info != null && !info.isAutoBitrate() && info.hasBitrate(bitrate)) {
                    return i;
                }
            }
        }
        return hasAutoBitRate ? 0 : -1;
    }

    private static int positionOf(List<ABSLine> lines, int lineIndex, int excludedLineIndex) {
        if (lineIndex == LineConstants.INVALID_LINE_INDEX || lineIndex == excludedLineIndex) {
            return -1;
        }
        for (int i = 0; i < lines.size(); i++) {
            ABSLine line = ListUtils.get(lines, i, null);
            if (line != null && line.getLineIndex() == lineIndex) {
                return i;
            }
        }
        return -1;
    }
}
