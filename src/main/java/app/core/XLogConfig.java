package app.core;

/**
 * xlog 初始化参数
 */
public class XLogConfig {
    public int level;
    public int mode;
    public String cacheDir;
    public String logDir;
    public String namePrefix;
    public boolean consoleLogOpen;
    public long maxFileSize;
    public int maxFileCount;
    public boolean fsProtMode;
    public int apiLevel;
}
