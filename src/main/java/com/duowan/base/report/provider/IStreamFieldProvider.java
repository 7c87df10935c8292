package com.duowan.base.report.provider;

/**
 * Stream values read when a report is built, including line index and protocol flags.
 */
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
}
