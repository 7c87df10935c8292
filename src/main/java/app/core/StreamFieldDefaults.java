/*
 * Answers every IStreamFieldProvider query with a constant that reads no fields or arguments, so a
 * subclass overrides only what it can fill and inherits the rest. Beyond the empty strings and
 * false flags already noted, isRendered answers true, getCdnBrand answers 0, and
 * getFreeSimCardTypeForCollector answers a non-empty marker.
 */
package app.core;

import com.duowan.base.report.provider.IStreamFieldProvider;

/**
 * Stream fields with no active stream: empty strings, false flags and line 1. Providers that know
 * the current stream extend this and override the fields they can fill.
 */
public class StreamFieldDefaults implements IStreamFieldProvider {
    @Override
    public String getStreamId() {
        return "";
    }

    @Override
    public boolean isP2p() {
        return false;
    }

    @Override
    public boolean isHttps() {
        return false;
    }

    @Override
    public boolean isFlv() {
        return false;
    }

    @Override
    public String getStreamAddr() {
        return "";
    }

    /**
     * Unlike the other flags this one defaults to true; a subclass that tracks rendering must
     * override it to ever report false.
     */
    @Override
    public boolean isRendered() {
        return true;
    }

    @Override
    public String getFreeSimCardTypeForCollector() {
        // "none", not an empty string, when no SIM card type is known.
        return "none";
    }

    @Override
    public int getLineIndex() {
        return 1;
    }

    @Override
    public String getStreamName() {
        return "";
    }

    @Override
    public String getCdnType() {
        return "";
    }

    @Override
    public boolean isWebrtc() {
        return false;
    }

    @Override
    public String getProfile() {
        return "";
    }

    /**
     * Ignores uid, type and lineId and always reports false, so no stream state check passes by
     * default.
     */
    @Override
    public boolean checkStreamState(long uid, int type, int lineId) {
        return false;
    }

    @Override
    public String getVideoLine() {
        return "";
    }

    @Override
    public String getVideoDefinition() {
        return "";
    }

    @Override
    public boolean isH265() {
        return false;
    }

    @Override
    public String getStreamUrl() {
        return "";
    }

    @Override
    public int getCdnBrand() {
        return 0;
    }

    @Override
    public String getIpList() {
        return "";
    }

    @Override
    public boolean isXp2p() {
        return false;
    }

    @Override
    public boolean isTheoryP2p() {
        return false;
    }

    @Override
    public boolean isSwitchP2p() {
        return false;
    }

    @Override
    public boolean isHardDecode() {
        return false;
    }

    /**
     * Ignores all three arguments; with no stream, the answer to raising the code rate is always
     * false.
     */
    @Override
    public boolean shouldIncreaseCodeRate(long anchorUid, int lineIndex, int codeRate) {
        return false;
    }
}
