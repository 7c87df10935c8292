package app.core;

public class BufferConfig {
    public boolean enabled;
    public int bufferSize;
    public int maxCount;

    /**
     * Values are stored as given; nothing checks that the size or count is positive.
     */
    public BufferConfig(boolean enabled, int bufferSize, int maxCount) {
        this.enabled = enabled;
        this.bufferSize = bufferSize;
        this.maxCount = maxCount;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Builder for building BufferConfig
     */
    public static class Builder {
        /**
         * Fields left unset build with bufferSize 1024, maxCount 0 and enabled false.
         */
        public int bufferSize = 1024;
        public int maxCount;
        public boolean enabled;

        /**
         * set buffer size, default value is 1024
         *
         * @param bufferSize buffer size
         * @return Builder instance
         */
        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        /**
         * set max count
         *
         * @param maxCount max count
         * @return Builder instance
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * set if enabled
         *
         * @param enabled if enabled
         * @return Builder instance
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * build buffer config
         *
         * @return created BufferConfig
         */
        public BufferConfig build() {
            // Each call creates a new config from the builder's current values, so one builder can
            // produce several configs.
            return new BufferConfig(enabled, bufferSize, maxCount);
        }
    }
}
