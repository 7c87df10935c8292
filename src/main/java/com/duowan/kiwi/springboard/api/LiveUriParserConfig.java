/*
 * Immutable bundle of inputs for ISpringBoard.parseGameLiveInfo(LiveUriParserConfig): a
 * GameLiveInfo plus entry flags and report strings. Every field is set once in the constructor and
 * exposed both as a public final field and through a getter.
 */
package com.duowan.kiwi.springboard.api;

import com.duowan.HUYA.GameLiveInfo;

public class LiveUriParserConfig {
    public final GameLiveInfo live;
    public final boolean fromCodeScan;
    public final boolean isFullScreen;
    public final String reportType;
    public final String tagId;
    public final String traceSource;
    public final boolean forceGoFloating;

    /**
     * The parameter order puts traceSource before tagId, the reverse of the field order, so
     * positional callers must follow the parameter list: (..., reportType, traceSource, tagId,
     * forceGoFloating).
     */
    public LiveUriParserConfig(GameLiveInfo live, boolean fromCodeScan, boolean isFullScreen, String reportType, String traceSource, String tagId, boolean forceGoFloating) {
        this.live = live;
        this.fromCodeScan = fromCodeScan;
        this.isFullScreen = isFullScreen;
        this.reportType = reportType;
        this.traceSource = traceSource;
        this.tagId = tagId;
        this.forceGoFloating = forceGoFloating;
    }
    public GameLiveInfo getLive() {
        return live;
    }

    public String getReportType() {
        return reportType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTraceSource() {
        return traceSource;
    }

    public boolean isForceGoFloating() {
        return forceGoFloating;
    }

    public boolean isFromCodeScan() {
        return fromCodeScan;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }
}
