package com.duowan.kiwi.live.multiline.data;

import android.util.Pair;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.listener.IGetDlnaFullUrlListener;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.multiline.module.lineinfo.CDNLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.HYLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.LineConstants;
import app.core.LiveInfo2;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo2;

/**
 * The lines of one player's live stream, built from its stream info, and the line and bitrate
 * being played (the live info). Lines are kept in line index order.
 */
public class MultiLineData {
    private static final String TAG = "[KWMultiLineModule]LINEDATA";
    private static final Random sRandom = new Random();

    public long playerId;
    public final LiveInfo2 liveInfo = new LiveInfo2();
    public final List<ABSLine> lines = new CopyOnWriteArrayList<>();
    public int currentEnableMethod;
    public boolean supportP2PModeChanged;

    public MultiLineData(long playerId) {
        this.playerId = playerId;
    }

    /**
     * A fresh id for one pull of a stream, sent as the uid of the stream url.
     */
    public static String producePullStreamUid() {
        return String.valueOf(System.currentTimeMillis() * 1000 + sRandom.nextInt(1000));
    }

    public LiveInfo2 getLiveInfo() {
        return liveInfo;
    }

    public void resetPlayerId(long playerId) {
        this.playerId = playerId;
    }

    /**
     * Rebuilds the lines from the stream info: the low-latency lines the config names become
     * HYLines, the others CDNLines. A line without bitrates of its own takes the stream's list.
     * Whether p2p is supported is taken again, and a change of it is remembered.
     */
    public synchronized void setMultiLineInfo(MultiStreamInfo2 info, boolean fromList) {
        List<ABSLine> newLines = new ArrayList<>();
        boolean supportP2P = false;
        if (info != null && !FP.empty(info.getMultiLineList())) {
            for (MultiLineInfo lineInfo : info.getMultiLineList()) {
                if (lineInfo == null) {
                    continue;
                }
                ABSLine line = MultiLineConfig.getInstance().isHYLine(lineInfo.getLineIndex())
                        ? new HYLine() : new CDNLine(info.getHashPolicy());
                List<MultiBitrateInfo> bitrates = FP.empty(lineInfo.getBitrateList()) ? info.getBitrateList() : lineInfo.getBitrateList();
                line.getLineData().initData(info.getPresenterUid(), info.getChannelId(), info.getSubChannelId(), lineInfo,
                        bitrates == null ? new ArrayList<MultiBitrateInfo>() : bitrates);
                supportP2P |= lineInfo.getIsP2pSupport() == 1;
                newLines.add(line);
            }
            Collections.sort(newLines, (a, b) -> Integer.compare(a.getLineIndex(), b.getLineIndex()));
        }
        supportP2PModeChanged = liveInfo.isSupportP2P() != supportP2P;
        lines.addAll(0, newLines);
        lines.subList(newLines.size(), lines.size()).clear();
        liveInfo.setSupportP2P(supportP2P);
        liveInfo.setStreamInfoFromList(fromList);
        liveInfo.setLineSize(newLines.size());
        liveInfo.setLineCount(newLines.size());
        KLog.info(TAG, "setMultiLineInfo lines=%d fromList=%b p2p=%b", newLines.size(), fromList, supportP2P);
    }

    public boolean hasValidLine() {
        return !lines.isEmpty();
    }

    public int getSize() {
        return lines.size();
    }

    public List<ABSLine> getLines() {
        return lines;
    }

    public ABSLine getLine(int lineIndex) {
        for (ABSLine line : lines) {
            if (line.getLineIndex() == lineIndex) {
                return line;
            }
        }
        return null;
    }

    public List<CDNLine> getCdnLines() {
        List<CDNLine> cdnLines = new ArrayList<>();
        for (ABSLine line : lines) {
            if (line instanceof CDNLine) {
                cdnLines.add((CDNLine) line);
            }
        }
        return cdnLines;
    }

    public HYLine getHYLine(int lineIndex) {
        ABSLine line = getLine(lineIndex);
        return line instanceof HYLine ? (HYLine) line : null;
    }

    /**
     * A free line is one the carrier does not charge for: its free flag has any bit set.
     */
    public boolean isFreeLine(int lineIndex) {
        ABSLine line = getLine(lineIndex);
        return line != null && line.getFreeTag() != 0;
    }

    /**
     * The lines free for the given SIM provider: its bit (1 Tencent, 2 Ali) is set in their flag.
     */
    public List<ABSLine> getFreeLines(int provider) {
        List<ABSLine> freeLines = new ArrayList<>();
        for (ABSLine line : lines) {
            if ((line.getFreeTag() & provider) != 0) {
                freeLines.add(line);
            }
        }
        return freeLines;
    }

    public boolean isCurrentFreeLine(int provider) {
        return getFreeLines(provider).contains(getLine(liveInfo.getLineIndex()));
    }

    public boolean isCurrentIndexInList() {
        return getLine(liveInfo.getLineIndex()) != null;
    }

    /**
     * The line to start with: the default line of the stream info when it is offered, else the
     * master line, else the first line; none without lines.
     */
    public int getDefaultSelectLine() {
        if (lines.isEmpty()) {
            return LineConstants.INVALID_LINE_INDEX;
        }
        if (getLine(liveInfo.getDefaultLineIndex()) != null) {
            return liveInfo.getDefaultLineIndex();
        }
        for (ABSLine line : lines) {
            MultiLineInfo lineInfo = line.getLineData().getLineInfo();
            if (lineInfo != null && lineInfo.getIsMaster() == 1) {
                return line.getLineIndex();
            }
        }
        return lines.get(0).getLineIndex();
    }

    /**
     * The first line that has bitrates, a multi-bitrate one first when the stream is multi-bitrate.
     */
    public ABSLine getNormalBitrates(boolean isMultiStream) {
        ABSLine first = null;
        for (ABSLine line : lines) {
            if (FP.empty(line.getBitrateInfoList())) {
                continue;
            }
            if (first == null) {
                first = line;
            }
            MultiLineInfo lineInfo = line.getLineData().getLineInfo();
            if (!isMultiStream || (lineInfo != null && lineInfo.getIsMultiStream() == 1)) {
                return line;
            }
        }
        return first;
    }

    /**
     * The bitrate as the line can play it: the bitrate itself when the line offers it, else the
     * line's first bitrate other than auto; unchanged for a line not known.
     */
    public int correctBitrate(int lineIndex, int bitrate) {
        ABSLine line = getLine(lineIndex);
        if (line == null || FP.empty(line.getBitrateInfoList()) || line.hasBitrate(bitrate)) {
            return bitrate;
        }
        for (MultiBitrateInfo info : line.getBitrateInfoList()) {
            if (!info.isAutoBitrate()) {
                KLog.info(TAG, "correctBitrate line=%d bitrate %d -> %d", lineIndex, bitrate, info.getBitrate());
                return info.getBitrate();
            }
        }
        return bitrate;
    }

    /**
     * Leaves a free line for the main (not free) line: the default line when it is not free,
     * else the first line that is not; the bitrate is corrected for it. The request is kept
     * when there is no main line.
     */
    public Pair<Integer, Integer> selectMainLine(int lineIndex, int bitrate, int currentLineIndex, boolean isMultiStream) {
        int mainLine = LineConstants.INVALID_LINE_INDEX;
        int defaultLine = getDefaultSelectLine();
        if (defaultLine != LineConstants.INVALID_LINE_INDEX && !isFreeLine(defaultLine)) {
            mainLine = defaultLine;
        } else {
            for (ABSLine line : lines) {
                if (line.getFreeTag() == 0) {
                    mainLine = line.getLineIndex();
                    break;
                }
            }
        }
        if (mainLine == LineConstants.INVALID_LINE_INDEX) {
            return Pair.create(lineIndex, bitrate);
        }
        KLog.info(TAG, "selectMainLine from %d (current %d, multi %b) to %d", lineIndex, currentLineIndex, isMultiStream, mainLine);
        return Pair.create(mainLine, correctBitrate(mainLine, bitrate));
    }

    public void saveCurLineInfo(int lineIndex, int bitrate, int enableMethod, boolean isAutoBitrate) {
        liveInfo.setLineIndex(lineIndex);
        liveInfo.setBitrate(bitrate);
        liveInfo.setEnableMethod(enableMethod);
        currentEnableMethod = enableMethod;
        KLog.info(TAG, "saveCurLineInfo line=%d bitrate=%d auto=%b", lineIndex, bitrate, isAutoBitrate);
    }

    public void setCurrentEnableMethod(int enableMethod) {
        currentEnableMethod = enableMethod;
        liveInfo.setEnableMethod(enableMethod);
    }

    /**
     * Whether the last stream info turned p2p support on or off.
     */
    public boolean isSupportP2PModeChanged() {
        return supportP2PModeChanged;
    }

    public boolean isSupportH265(int lineIndex) {
        ABSLine line = getLine(lineIndex);
        if (line == null || FP.empty(line.getBitrateInfoList())) {
            return false;
        }
        for (MultiBitrateInfo info : line.getBitrateInfoList()) {
            if (info.isH265() || info.getHEVCBitRate() > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isExistH265() {
        for (ABSLine line : lines) {
            if (isSupportH265(line.getLineIndex())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The url a casting device (DLNA) plays the line at the bitrate from; error -1 when the line is
     * no CDN line.
     */
    public void getDlnaFullUrl(int lineIndex, int bitrate, boolean isH265, long roomId, IGetDlnaFullUrlListener listener) {
        ABSLine line = getLine(lineIndex);
        if (line instanceof CDNLine) {
            ((CDNLine) line).getDlnaUrl(true, roomId, bitrate, isH265, listener);
        } else if (listener != null) {
            listener.onGetDlnaFullUrl("", -1);
        }
    }

    public synchronized void clearData() {
        for (ABSLine line : lines) {
            line.clearData();
        }
        lines.clear();
        supportP2PModeChanged = false;
        liveInfo.reset();
    }
}
