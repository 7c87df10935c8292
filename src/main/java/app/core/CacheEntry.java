package app.core;

/**
 * 下载缓存里的一条记录：来源、下载地址、文件 md5、最近访问时间和附加信息。
 */
public class CacheEntry {

    public final String sourceId;
    public String uriString;
    public String fileMD5;
    /** Last visit, in milliseconds. */
    public long timestamp;
    public String extraInfo;

    public CacheEntry(String sourceId, String uriString, String fileMD5, long timestamp, String extraInfo) {
        this.sourceId = sourceId;
        this.uriString = uriString;
        this.fileMD5 = fileMD5;
        this.timestamp = timestamp;
        this.extraInfo = extraInfo;
    }
}
