/*
 * Holds one cached URL with its parsed host, path and port, a lifetime in seconds, the time it was
 * stored and a retry counter. isExpired compares the stored time plus the lifetime against the
 * clock.
 */
package app.core;

import java.net.URL;

public class UrlCacheEntry {

    public String name = null;

    public String url = "";

    /**
     * ip地址或域名,方便查询.
     */
    public String host = "";

    /**
     * 域名后的资源路径
     */
    public String path = "";

    /**
     * port
     */
    public int port = 0;
    /**
     * 存活时间
     */
    public long ttl = 0;

    /**
     * 保存时间
     */
    public long startTime = 0;
    /**
     * 重试次数
     */
    public long retryCount = 0;

    public UrlCacheEntry() {
        this.init();
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public int getPort() {
        return this.port;
    }

    public String getUrl() {
        return url;
    }

    public long getRetryCount() {
        return retryCount;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTtl() {
        return ttl;
    }

    public void incrementRetry() {
        // Wraps to 1 rather than overflowing to a negative count.
        if (retryCount == Long.MAX_VALUE) {
            retryCount = 1;
        } else {
            retryCount++;
        }
    }

    public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        // 永不超时
        if (ttl == -1) {
            return false;
        }
        // startTime is in ms and ttl in seconds: startTime 1000 with ttl 5 expires once the clock
        // passes 6000. A ttl of 0 expires as soon as the clock moves past startTime.
        if (this.getStartTime() + this.getTtl() * 1000 < currentTime) {
            return true;
        }
        return false;
    }

    /**
     * Also restarts an entry: startTime becomes now and retryCount goes back to 0.
     */
    public void init() {
        this.setStartTime(System.currentTimeMillis());
        this.setRetryCount(0);
    }

    /**
     * ftp://<user>:<password>@<host>:<port>/<url-path>
     * 
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
        try {
            // host, path and port change only when parsing succeeds; a malformed url is still
            // stored but keeps the old parts. A URL with no explicit port gives a port of -1.
            URL u = new URL(url);
            this.host = u.getHost();
            this.path = u.getPath();
            this.port = u.getPort();
        } catch (Exception e) {
            //do nothing.
        }
    }

    /**
     * @param retryCount the retryCount to set
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * @param ttl the ttl to set
     */
    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

}
