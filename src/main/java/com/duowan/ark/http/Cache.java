package com.duowan.ark.http;

import java.util.Collections;
import java.util.Map;

/**
 * 磁盘缓存的条目
 */
public interface Cache {

    /**
     * 一条缓存：数据及其过期（ttl）、需要刷新（softTtl）的绝对时间
     */
    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }

    /**
     * 只带原始字节的条目
     */
    class ByteResponse extends Entry {
        public byte[] bytes;
    }
}
