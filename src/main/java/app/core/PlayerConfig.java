/*
 * Player settings held as public fields, plus a Builder that supplies defaults and checks some
 * input. Builder fields start at their defaults, and the Builder constructor adds default entries
 * to its three code lists. Builder set methods change those fields but ignore out-of-range values
 * and null or empty lists. build copies every field into a new PlayerConfig through the static
 * setters. PlayerConfig getters only read fields back, and no setting is derived from another.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PlayerConfig {
    public int bufferSize;

    public int connectTimeout;

    public boolean enableAudio;

    public int readTimeout;

    public boolean verbose;

    public boolean enableReport;

    public boolean enableCache;

    public boolean enableRetry;

    public int bufferMs;

    public List<Integer> playErrorCodes;

    public int delay;

    public int retryCount;

    public List<Integer> uriErrorCodes;
    public int redirectLimit;

    public int interval;

    public int maxWait;

    public int minWait;

    public boolean enableSeek;

    public boolean enableSwitch;

    public List<String> redirectCodes;

    public int concurrency;

    /**
     * Leaves every field at Java's default: ints 0, booleans false and the three lists null. Only
     * build fills them with the Builder defaults.
     */
    public PlayerConfig() {

    }

    /**
     * Each static setter writes one field of the given config without checks and returns the value
     * it wrote. A null config throws NullPointerException.
     */
    public static boolean setEnableRetry(PlayerConfig config, boolean enable) {
        config.enableRetry = enable;
        return enable;
    }

    public static int setRetryCount(PlayerConfig config, int count) {
        config.retryCount = count;
        return count;
    }

    /**
     * Stores the list by reference rather than copying it.
     */
    public static List setUriErrorCodes(PlayerConfig config, List codes) {
        config.uriErrorCodes = codes;
        return codes;
    }

    public static List setPlayErrorCodes(PlayerConfig builder, List codes) {
        builder.playErrorCodes = codes;
        return codes;
    }

    public static int setConcurrency(PlayerConfig config, int concurrency) {
        config.concurrency = concurrency;
        return concurrency;
    }

    public static int setInterval(PlayerConfig config, int interval) {
        config.interval = interval;
        return interval;
    }

    public static int setDelay(PlayerConfig config, int delay) {
        config.delay = delay;
        return delay;
    }

    public static int setMaxWait(PlayerConfig config, int maxWait) {
        config.maxWait = maxWait;
        return maxWait;
    }

    public static int setMinWait(PlayerConfig config, int minWait) {
        config.minWait = minWait;
        return minWait;
    }

    public static boolean setEnableSeek(PlayerConfig config, boolean enableSeek) {
        config.enableSeek = enableSeek;
        return enableSeek;
    }

    public static boolean setEnableSwitch(PlayerConfig config, boolean enableSwitch) {
        config.enableSwitch = enableSwitch;
        return enableSwitch;
    }

    public static List setRedirectCodes(PlayerConfig config, List codes) {
        config.redirectCodes = codes;
        return codes;
    }

    public static boolean setVerbose(PlayerConfig config, boolean verbose) {
        config.verbose = verbose;
        return verbose;
    }

    public static boolean setEnableAudio(PlayerConfig config, boolean enableAudio) {
        config.enableAudio = enableAudio;
        return enableAudio;
    }

    public static int setBufferSize(PlayerConfig config, int size) {
        config.bufferSize = size;
        return size;
    }

    public static int setRedirectLimit(PlayerConfig config, int limit) {
        config.redirectLimit = limit;
        return limit;
    }

    public static int setConnectTimeout(PlayerConfig config, int timeout) {
        config.connectTimeout = timeout;
        return timeout;
    }

    public static boolean setEnableCache(PlayerConfig config, boolean enableCache) {
        config.enableCache = enableCache;
        return enableCache;
    }

    public static int setReadTimeout(PlayerConfig config, int timeout) {
        config.readTimeout = timeout;
        return timeout;
    }

    public static int setBufferMs(PlayerConfig config, int ms) {
        config.bufferMs = ms;
        return ms;
    }

    public static boolean setEnableReport(PlayerConfig config, boolean enableReport) {
        config.enableReport = enableReport;
        return enableReport;
    }

    /**
     * Plain field reads that return whatever the last static setter or build stored.
     */
    public int getBufferSize() {
        return bufferSize;
    }

    public int getRedirectLimit() {
        return redirectLimit;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isEnableAudio() {
        return enableAudio;
    }

    public boolean isEnableSeek() {
        return enableSeek;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isEnableRetry() {
        return enableRetry;
    }

    public boolean isEnableSwitch() {
        return enableSwitch;
    }

    public boolean isEnableReport() {
        return enableReport;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this config.
     */
    public List<Integer> getPlayErrorCode() {
        return playErrorCodes;
    }

    public List<String> getRedirectCode() {
        return redirectCodes;
    }

    public List<Integer> getUriErrorCode() {
        return uriErrorCodes;
    }

    public int getMinWait() {
        return minWait;
    }

    public int getBufferMs() {
        return bufferMs;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getInterval() {
        return interval;
    }

    public int getMaxWait() {
        return maxWait;
    }

    /**
     * The fields are public and start at the defaults below, so new Builder().build() gives a
     * complete config. bufferSize, redirectLimit and minWait have no set method here and change
     * only by assigning the field.
     */
    public static class Builder {

        public int retryCount = 2;
        public boolean verbose = false;
        public int bufferSize = 3;
        public int redirectLimit = 2;
        public int connectTimeout = 1000;
        public boolean enableCache = false;
        public int readTimeout = 5 * 1000;
        public boolean enableReport = true;
        public boolean enableRetry = true;
        /**
         * The initial capacities match the default entries the constructor adds: one code in each
         * of these lists and three redirect codes.
         */
        public List<Integer> uriErrorCodes = new ArrayList<>(1);
        public List<Integer> playErrorCodes = new ArrayList<>(1);
        public int concurrency = 1;
        public int interval = 1;
        public int delay = 500;
        public int maxWait = 1000;
        public int minWait = 500;
        public int bufferMs = 20;
        public boolean enableSeek = true;
        public boolean enableSwitch = true;
        public List<String> redirectCodes = new ArrayList<>(3);
        public boolean enableAudio = false;

        /**
         * Seeds the lists with their default codes so each starts non-empty. A list passed to a
         * set method replaces these entries rather than adding to them.
         */
        public Builder() {
            uriErrorCodes.add(500);
            playErrorCodes.add(500);
            redirectCodes.add("701");
            redirectCodes.add("702");
            redirectCodes.add("716");
        }

        /**
         * Passes every Builder field to the matching static setter in turn. The lists are handed
         * over by reference, so the config and the Builder share them. Changing a list through
         * either side after build shows up in both, and building twice gives two configs with the
         * same lists.
         */
        public PlayerConfig build() {
            PlayerConfig playerConfig = new PlayerConfig();
            PlayerConfig.setRetryCount(playerConfig, retryCount);
            PlayerConfig.setVerbose(playerConfig, verbose);
            PlayerConfig.setBufferSize(playerConfig, bufferSize);
            PlayerConfig.setRedirectLimit(playerConfig, redirectLimit);
            PlayerConfig.setConnectTimeout(playerConfig, connectTimeout);
            PlayerConfig.setEnableCache(playerConfig, enableCache);
            PlayerConfig.setReadTimeout(playerConfig, readTimeout);
            PlayerConfig.setBufferMs(playerConfig, bufferMs);
            PlayerConfig.setEnableReport(playerConfig, enableReport);
            PlayerConfig.setEnableRetry(playerConfig, enableRetry);
            PlayerConfig.setUriErrorCodes(playerConfig, uriErrorCodes);
            PlayerConfig.setPlayErrorCodes(playerConfig, playErrorCodes);
            PlayerConfig.setConcurrency(playerConfig, concurrency);
            PlayerConfig.setInterval(playerConfig, interval);
            PlayerConfig.setDelay(playerConfig, delay);
            PlayerConfig.setMaxWait(playerConfig, maxWait);
            PlayerConfig.setMinWait(playerConfig, minWait);
            PlayerConfig.setEnableSeek(playerConfig, enableSeek);
            PlayerConfig.setEnableSwitch(playerConfig, enableSwitch);
            PlayerConfig.setRedirectCodes(playerConfig, redirectCodes);
            PlayerConfig.setEnableAudio(playerConfig, enableAudio);
            return playerConfig;
        }

        /**
         * The boolean setters and setBufferMs accept any value without checks.
         */
        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setBufferMs(int bufferMs) {
            this.bufferMs = bufferMs;
            return this;
        }

        /**
         * Values of 0 or below are ignored and the previous value is kept. For example,
         * setRetryCount(0) on a new Builder leaves retryCount at 2.
         */
        public Builder setRetryCount(int retryCount) {
            if (retryCount <= 0) {
                return this;
            }

            this.retryCount = retryCount;

            return this;
        }

        /**
         * Same rule: interval must be at least 1, otherwise the call does nothing.
         */
        public Builder setInterval(int interval) {
            if (interval <= 0) {
                return this;
            }
            this.interval = interval;
            return this;
        }

        /**
         * Unlike the positive-only setters, this accepts 0 and ignores only negative values.
         * setMaxWait(0) sets 0, while setMaxWait(-1) keeps 1000.
         */
        public Builder setMaxWait(int maxWait) {
            if (maxWait < 0) {
                return this;
            }
            this.maxWait = maxWait;
            return this;
        }

        /**
         * Timeouts of 0 or below are dropped, so a new Builder keeps its default of 1000.
         */
        public Builder setConnectTimeout(int connectTimeout) {
            if (connectTimeout <= 0) {
                return this;
            }
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setEnableAudio(boolean enableAudio) {
            this.enableAudio = enableAudio;
            return this;
        }

        public Builder setEnableSeek(boolean enableSeek) {
            this.enableSeek = enableSeek;
            return this;
        }

        public Builder setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }

        /**
         * Read timeouts of 0 or below are dropped, so a new Builder keeps 5000.
         */
        public Builder setReadTimeout(int readTimeout) {
            if (readTimeout <= 0) {
                return this;
            }
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * concurrency stays at least 1, because 0 or a negative value leaves it unchanged.
         */
        public Builder setConcurrency(int concurrency) {
            if (concurrency <= 0) {
                return this;
            }

            this.concurrency = concurrency;
            return this;
        }

        /**
         * A delay of 0 is allowed; only negative values are ignored, so a new Builder keeps 500.
         */
        public Builder setDelay(int delay) {
            if (delay < 0) {
                return this;
            }

            this.delay = delay;
            return this;
        }

        public Builder setEnableRetry(boolean replace) {
            this.enableRetry = replace;
            return this;
        }

        public Builder setEnableSwitch(boolean v) {
            this.enableSwitch = v;
            return this;
        }

        public Builder setEnableReport(boolean v) {
            this.enableReport = v;
            return this;
        }

        /**
         * A null or empty list is ignored and the current list is kept. Otherwise the caller's
         * list itself becomes the Builder's list, not a copy, and build later shares it with the
         * config.
         */
        public Builder setPlayErrorCode(List<Integer> list) {
            if (list != null && !list.isEmpty()) {
                this.playErrorCodes = list;
            }

            return this;
        }

        /**
         * Same null-or-empty rule as setPlayErrorCode, applied to the redirect codes.
         */
        public Builder setRedirectCode(List<String> list) {
            if (list != null && !list.isEmpty()) {
                this.redirectCodes = list;
            }
            return this;
        }

        /**
         * Same rule again, applied to the URI error codes.
         */
        public Builder setUriErrorCode(List<Integer> list) {
            if (list != null && !list.isEmpty()) {
                this.uriErrorCodes = list;
            }
            return this;
        }
    }
}
