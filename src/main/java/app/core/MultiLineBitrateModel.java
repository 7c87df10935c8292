/*
 * Holds one stream line's info, its bitrate list and three timestamps. reset clears every field
 * and runs from the constructor. initData sets all of them at once and also passes the bitrate
 * list to the line info. Each getter that reads lineInfo falls back to "" or 0 when no line is
 * set. Several getters return a line field whose name differs from their own; e.g. getHlsUrl
 * returns the line's flv url.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.List;

public class MultiLineBitrateModel {

    public long startTime = 0L;

    public long updateTime = 0L;

    public long expireTime = 0L;

    public MultiLineInfo lineInfo;

    public List<MultiBitrateInfo> bitrateInfoList;

    public MultiLineBitrateModel() {
        reset();
    }

    public void reset() {
        startTime = 0L;
        updateTime = 0L;
        expireTime = 0L;
        lineInfo = null;
        bitrateInfoList = null;
    }

    public String getLineName() {
        return lineInfo == null ? "" : lineInfo.getCdnType();
    }

    public String getPlayUrl(boolean p2p) {
        // With p2p true this returns the line's p2p url (through getFlvPlayUrl); with false it
        // returns the line's flv url (through getHlsUrl).
        return p2p ? getFlvPlayUrl() : getHlsUrl();
    }

    public String getFlvUrl() {
        // The line's anti code: CDNLine.getFlvAntiCode reads it through this getter.
        return lineInfo == null ? "" : lineInfo.getFlvAntiCode();
    }

    public String getHlsUrl() {
        // The line's flv url: CDNLine.getFlvUrl reads it through this getter.
        return lineInfo == null ? "" : lineInfo.getFlvUrl();
    }

    /**
     * Returns the same free flag as getLineId.
     */
    public long getCdnTypeId() {
        return lineInfo == null ? 0 : lineInfo.getFreeFlag();
    }

    public long getLineId() {
        return lineInfo == null ? 0 : lineInfo.getFreeFlag();
    }

    public List<MultiBitrateInfo> getBitrateInfoList() {
        return bitrateInfoList;
    }

    public String getCdnName() {
        return lineInfo == null ? "" : lineInfo.getHlsUrlSuffix();
    }

    public String getLineTag() {
        return lineInfo == null ? "" : lineInfo.getHlsUrl();
    }

    public void initData(long start, long update, long expire, MultiLineInfo lineInfo, List<MultiBitrateInfo> bitrateInfoList) {
        startTime = start;
        updateTime = update;
        expireTime = expire;
        this.lineInfo = lineInfo;
        // A null lineInfo throws NullPointerException here, after the three timestamps have
        // already been set.
        lineInfo.setBitrateList(bitrateInfoList);
        this.bitrateInfoList = bitrateInfoList;
    }

    public boolean hasBitrate() {
        // True when the line's isMultiStream value is non-zero, e.g. 1; with no line it is 0,
        // which gives false.
        return getLineStatus() != 0;
    }

    public int getBitrateType() {
        // The bitrate type is the line's index, or 0 when there is no line.
        return lineInfo == null ? 0 : lineInfo.getLineIndex();
    }

    public MultiLineInfo getLineInfo() {
        return lineInfo;
    }

    public String getFlvPlayUrl() {
        return lineInfo == null ? "" : lineInfo.getP2pUrl();
    }

    public String getHlsPlayUrl() {
        // Returns the line's p2p anti code.
        return lineInfo == null ? "" : lineInfo.getP2pAntiCode();
    }

    public long getStartTime() {
        return startTime;
    }

    public int getBitrateValue() {
        // Same value as getRatio: the line's mobile priority rate.
        return lineInfo == null ? 0 : lineInfo.getMobilePriorityRate();
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getRoomUrl() {
        return lineInfo == null ? "" : lineInfo.getStreamName();
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getCdnUrl() {
        return lineInfo == null ? "" : lineInfo.getFlvUrlSuffix();
    }

    public int getLineStatus() {
        return lineInfo == null ? 0 : lineInfo.getIsMultiStream();
    }

    public String getLineSuffix() {
        return lineInfo == null ? "" : lineInfo.getP2pUrlSuffix();
    }

    // 检查当前线路是否包含指定的码率
    public boolean containsBitrate(int bitrate) {
        // Returns on the first entry that has the bitrate and logs the match; when nothing
        // matches, it scans the whole list and returns false.
        for (MultiBitrateInfo bitrateInfo : bitrateInfoList) {
            if (bitrateInfo.hasBitrate(bitrate)) {
                KLog.info("[KWMultiLineModule]LINEDATA", "line contain bitrate=%d", bitrate);
                return true;
            }
        }
        return false;
    }

    public boolean isDefaultLine() {
        // A line counts as default only when its p2p support flag equals 1; any other value, or no
        // line, gives false.
        return lineInfo != null && lineInfo.getIsP2pSupport() == 1;
    }

    public void setDefaultLine(boolean defaultLine) {
        // With no line the call does nothing, so isDefaultLine stays false.
        if (lineInfo != null)
            lineInfo.setIsP2pSupport(defaultLine ? 1 : 0);
    }

    /**
     * Same value as getLineName.
     */
    public String getCdnType() {
        return lineInfo == null ? "" : lineInfo.getCdnType();
    }

    public boolean isHevcEnabled() {
        // Only a flag of exactly 1 turns HEVC on.
        return lineInfo != null && lineInfo.getIsHEVCSupport() == 1;
    }

    /**
     * The share of users the line is offered to on mobile, in percent.
     */
    public int getRatio() {
        return lineInfo == null ? 0 : lineInfo.getMobilePriorityRate();
    }

    /**
     * The line's flv url, which a CDN token is asked for.
     */
    public String getCdnKey() {
        return lineInfo == null ? "" : lineInfo.getFlvUrl();
    }

    /**
     * The line's p2p url, the other url its stream may be pulled from.
     */
    public String getStreamKey() {
        return lineInfo == null ? "" : lineInfo.getP2pUrl();
    }

    public String getHlsUrlSuffix() {
        // Same value as getCdnName.
        return lineInfo == null ? "" : lineInfo.getHlsUrlSuffix();
    }

    /**
     * The presenter and the sub channel of the line, kept as the start and expire time.
     */
    public long getAnchorUid() {
        return startTime;
    }

    public long getSubSid() {
        return expireTime;
    }
}
