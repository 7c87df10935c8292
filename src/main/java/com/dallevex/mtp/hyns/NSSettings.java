/*
 * Holds configuration values as public final fields, filled by handing a SettingsBuilder's current
 * values to the sixteen-argument constructor. Callers get a builder from newBuilder(), change its
 * defaults through the chaining setters or by assigning its public fields, and then call build().
 * DEFAULT_SETTINGS is build() on an untouched builder. No value is range-checked anywhere, so
 * limits such as non-negative retries or a positive timeout are left to the caller.
 */
package com.dallevex.mtp.hyns;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("all")
public final class NSSettings {

    public interface NSChannel {
    }

    public interface Method {
    }

    public interface Priority {
    }

    public interface CacheType {
    }

    /**
     * Public and final, so callers may read the fields directly or through the getters below, and
     * none of them changes after construction.
     */
    public final int maxSize;
    public final int level;
    public final int concurrency;
    public final int retries;
    public final boolean enabled;
    public final String appKey;
    public final String secret;
    public final boolean encrypted;
    public final boolean compressed;
    public final long ttlMillis;
    public final long timeoutMillis;
    public final boolean logEnabled;
    public final String domain;
    public final boolean strict;
    public final int batchSize;
    /**
     * Built from an untouched builder, so it carries maxSize 10000, level 1, concurrency 3,
     * batchSize 3, retries 4, a 24-hour TTL, a one-minute timeout and strict true; every other
     * boolean is false and appKey, secret and domain are null.
     */
    public static final NSSettings DEFAULT_SETTINGS = newBuilder().build();

    public static SettingsBuilder newBuilder() {
        return new SettingsBuilder();
    }

    // offset is accepted but not kept
    public NSSettings(int maxSize, int offset, int level, int concurrency, boolean enabled, int retries, String appKey, String secret,
                         boolean encrypted, boolean compressed, long ttlMillis, long timeoutMillis, boolean logEnabled, String domain, int batchSize, boolean strict) {
        // Parameter order differs from field order (enabled before retries, domain before
        // batchSize, strict last), and build() must match it exactly, because neighbouring int or
        // boolean parameters would accept swapped values without a compile error.
        this.maxSize = maxSize;
        this.level = level;
        this.concurrency = concurrency;
        this.enabled = enabled;
        this.retries = retries;
        this.appKey = appKey;
        this.secret = secret;
        this.encrypted = encrypted;
        this.compressed = compressed;
        this.ttlMillis = ttlMillis;
        this.timeoutMillis = timeoutMillis;
        this.logEnabled = logEnabled;
        this.domain = domain;
        this.batchSize = batchSize;
        this.strict = strict;
    }


    public static final class SettingsBuilder {
        public int maxSize = 10000;
        /**
         * Reaches the constructor through build(), but the built object has no field or getter
         * that returns it.
         */
        public int offset = 0;
        public int level = 1;
        public int concurrency = 3;
        public int batchSize = 3;
        public int retries = 4;
        /**
         * Has no initializer, so enabled and logEnabled start false and appKey, secret and domain
         * start null.
         */
        public boolean enabled;
        public String appKey;
        public String secret;
        public boolean encrypted = false;
        public boolean compressed = false;
        /**
         * 24 hours, which is 86,400,000 ms.
         */
        public long ttlMillis = TimeUnit.HOURS.toMillis(24);
        /**
         * One minute, which is 60,000 ms.
         */
        public long timeoutMillis = TimeUnit.MINUTES.toMillis(1);
        public boolean logEnabled;
        /**
         * The builder has no setter for domain or compressed, so both change only when these
         * public fields are assigned before build().
         */
        public String domain;
        public boolean strict = true;

        /**
         * Copies the builder's current values, so the same builder can be changed and built again
         * without altering instances already built.
         */
        public NSSettings build() {
            return new NSSettings(maxSize, offset, level, concurrency, enabled, retries, appKey, secret,
                    encrypted, compressed, ttlMillis, timeoutMillis, logEnabled, domain, batchSize, strict);
        }

        /**
         * AppKey
         *
         * @param appKey AppKey
         * @return self
         */
        public SettingsBuilder setAppKey(String appKey) {
            // Each setter stores its argument as given and returns this so calls chain; for
            // example, newBuilder().setRetries(2).setTimeoutMillis(5000).build() gives retries 2
            // and timeoutMillis 5000, with every other value at its default.
            this.appKey = appKey;
            return this;
        }

        /**
         * 配置的有效期
         *
         * @param ttlMillis 单位:ms
         * @return self
         */
        public SettingsBuilder setTtlMillis(long ttlMillis) {
            this.ttlMillis = ttlMillis;
            return this;
        }

        /**
         * 设置秘钥
         *
         * @param secret 秘钥
         * @return self
         */
        public SettingsBuilder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        /**
         * 超时时间,ms
         *
         * @param timeoutMillis 单位:ms
         * @return self
         */
        public SettingsBuilder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        /**
         * 重试次数
         *
         * @param retries 重试次数
         * @return self
         */
        public SettingsBuilder setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        /**
         * 批量请求数量
         *
         * @param batchSize 请求数量
         * @return self
         */
        public SettingsBuilder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        /**
         * 是否开启
         *
         * @param enabled 是否开启业务
         * @return self
         */
        public SettingsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * 是否打印日志
         *
         * @param logEnabled 是否打印日志
         * @return self
         */
        public SettingsBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * strict starts true, so this setter is how a caller turns it off.
         */
        public SettingsBuilder setStrict(boolean strict) {
            this.strict = strict;
            return this;
        }

        /**
         * 设置并发网络请求的数量
         *
         * @param concurrency 请求数量
         * @return self
         */
        public SettingsBuilder setConcurrency(int concurrency) {
            this.concurrency = concurrency;
            return this;
        }

        /**
         * 设置请求优先级
         *
         * @param level 请求中的优先级
         * @return self
         */
        public SettingsBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * 是否采取加密
         *
         * @param encrypted 是否加密
         * @return self
         */
        public SettingsBuilder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        /**
         * 设置最大值
         *
         * @param maxSize 最大值
         * @return self
         */
        public SettingsBuilder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /**
         * 起始位置
         *
         * @param offset 设置起始位置
         * @return self
         */
        public SettingsBuilder setOffset(int offset) {
            // Changes only what build() passes to the constructor.
            this.offset = offset;
            return this;
        }
    }

    public String getAppKey() {
        return appKey;
    }

    public long getTtlMillis() {
        return ttlMillis;
    }

    public String getSecret() {
        return secret;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getRetries() {
        return retries;
    }

    public int getBatchSize() {
        return batchSize;
    }

    /**
     * Null unless the builder's public domain field was assigned, because there is no setter for
     * it.
     */
    public String getDomain() {
        return domain;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * False unless the builder's public compressed field was set directly.
     */
    public boolean isCompressed() {
        return compressed;
    }

    public boolean isStrict() {
        return strict;
    }

}
