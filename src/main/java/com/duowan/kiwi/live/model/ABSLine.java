package com.duowan.kiwi.live.model;

import java.util.List;

import app.core.MultiLineBitrateModel;
import app.core.MultiLineInfo;

/**
 * One line (a CDN or the low-latency line) of a live stream: its line info and bitrates, held in
 * the line data.
 */
public abstract class ABSLine {
    public final MultiLineBitrateModel lineData = new MultiLineBitrateModel();

    public MultiLineBitrateModel getLineData() {
        return lineData;
    }

    /**
     * The line's index in the stream info, -1 before the line has data.
     */
    public int getLineIndex() {
        return lineData.getLineInfo() == null ? -1 : lineData.getLineInfo().getLineIndex();
    }

    /**
     * Whether this is the low-latency (HY) line rather than a CDN line.
     */
    public abstract boolean isHuyaLine();

    public void clearData() {
        lineData.reset();
    }

    public String getStreamName() {
        MultiLineInfo info = lineData.getLineInfo();
        return info == null ? "" : info.getStreamName();
    }

    /**
     * Whether the line can be pulled through p2p.
     */
    public boolean getIsP2pMode() {
        MultiLineInfo info = lineData.getLineInfo();
        return info != null && info.getIsP2pSupport() == 1;
    }

    /**
     * The line's free-flow flag: the carriers (bits) that do not charge for it.
     */
    public long getFreeTag() {
        MultiLineInfo info = lineData.getLineInfo();
        return info == null ? 0 : info.getFreeFlag();
    }

    public List<MultiBitrateInfo> getBitrateInfoList() {
        return lineData.getBitrateInfoList();
    }

    public boolean hasBitrate(int bitrate) {
        return getBitrateInfo(bitrate) != null;
    }

    public boolean isH265Bitrate(int bitrate) {
        MultiBitrateInfo info = getBitrateInfo(bitrate);
        return info != null && (info.isH265() || (info.getHEVCBitRate() != 0 && info.getHEVCBitRate() == bitrate));
    }

    public boolean isHDRBitrate(int bitrate) {
        MultiBitrateInfo info = getBitrateInfo(bitrate);
        return info != null && info.isHDR();
    }

    private MultiBitrateInfo getBitrateInfo(int bitrate) {
        List<MultiBitrateInfo> infos = lineData.getBitrateInfoList();
        if (infos != null) {
            for (MultiBitrateInfo info : infos) {
                if (info.hasBitrate(bitrate)) {
                    return info;
                }
            }
        }
        return null;
    }
}
