package com.dallevex.mtp.http;

/**
 * 磁盘缓存
 */
public class Cache {

    /**
     * 一条缓存：数据和刷新、过期的绝对时间（毫秒，0 表示未设置）
     */
    public static class Entry {
        public byte[] data;
        public long refreshTime;
        public long expireTime;

        public boolean isExpired() {
            return expireTime < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            return refreshTime < System.currentTimeMillis();
        }
    }
}
