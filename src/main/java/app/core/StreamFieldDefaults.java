package app.core;

import com.duowan.base.report.provider.IStreamFieldProvider;

/**
 * Placeholder stream fields with no active stream: empty strings, false flags, and line 1.
 */
public class StreamFieldDefaults implements IStreamFieldProvider {
    @Override
    public String getStreamUrl() {
        return "";
    }

    @Override
    public boolean isP2p() {
        return false;
    }

    @Override
    public boolean isHevc() {
        return false;
    }

    @Override
    public String getStreamFormat() {
        return "";
    }

    @Override
    public String getLineName() {
        return "";
    }

    @Override
    public String getCdnName() {
        return "";
    }

    @Override
    public String getStreamName() {
        return "";
    }

    @Override
    public String getFreeSimCardTypeForCollector() {
        // Returns "none", not an empty string, for the SIM card type.
        return "none";
    }

    @Override
    public boolean isHardDecode() {
        return false;
    }

    @Override
    public boolean matchesStream(long id, int lineIndex, int bitrate) {
        // Never matches any stream.
        return false;
    }

    @Override
    public boolean isVideoShown() {
        return true;
    }

    @Override
    public boolean isLiveStream() {
        return true;
    }

    @Override
    public int getLineIndex() {
        return 1;
    }
}
