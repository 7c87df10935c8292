/*
 * Holds the log output settings: a file-name prefix, a size cap, a file-naming style, a sync mode,
 * an enabled flag and a limit. The setters return this, so they can be chained in one expression.
 */
package com.dallevex.mtp.logwrapper;

/**
 * 日志输出配置
 */
public class KLogCfg {

    public String logPrefix;
    /**
     * 4194304 bytes is 4 × 1024 × 1024, which is 4 MiB.
     */
    public long maxFileSize = 4194304L;
    public LogFileNameStyle fileNameStyle = LogFileNameStyle.defaultStyle;
    public LogSyncMode syncMode = LogSyncMode.defaultMode;
    /**
     * Logging starts switched off and limit starts at -1 unless the caller changes them.
     */
    public boolean enabled = false;
    public int limit = -1;

    public enum LogFileNameStyle {
        defaultStyle,           //默认
        fileNameByTime,
        fileNameNotByDate
    }

    public enum LogSyncMode {
        defaultMode,        //默认
        syncMode            //同步模式
    }

    public KLogCfg setFileNameStyle(LogFileNameStyle style) {
        fileNameStyle = style;
        return this;
    }

    public KLogCfg setLogPrefix(String prefix) {
        logPrefix = prefix;
        return this;
    }

    public KLogCfg setMaxFileSize(long size) {
        this.maxFileSize = size;
        return this;
    }
}
