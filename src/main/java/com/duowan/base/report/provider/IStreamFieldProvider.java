/*
 * Read-only getters for the current video stream: ids, addresses, line, CDN, transport and decode
 * flags, plus two checks that take arguments. The statis agent's setStreamFieldProvider receives
 * one. MonitorVideoLoadStatAdapter's setter of the same name accepts one but keeps nothing.
 */
package com.duowan.base.report.provider;

public interface IStreamFieldProvider {
    public String getStreamId();

    public boolean isP2p();

    public boolean isHttps();

    public boolean isFlv();

    public String getStreamAddr();

    public boolean isRendered();

    public String getFreeSimCardTypeForCollector();

    public int getLineIndex();

    public String getStreamName();

    public String getCdnType();

    public boolean isWebrtc();

    public String getProfile();

    public boolean checkStreamState(long uid, int type, int lineId);

    /**
     * 当前线路与清晰度，统计上报的直播公共字段
     */
    public String getVideoLine();

    public String getVideoDefinition();

    public boolean isH265();

    /**
     * 流的来源与播放方式，视频加载与质量打点的维度
     */
    public String getStreamUrl();

    public int getCdnBrand();

    public String getIpList();

    public boolean isXp2p();

    public boolean isTheoryP2p();

    public boolean isSwitchP2p();

    public boolean isHardDecode();

    /**
     * 该主播当前线路、码率是否应切到更高码率
     */
    public boolean shouldIncreaseCodeRate(long anchorUid, int lineIndex, int codeRate);
}
