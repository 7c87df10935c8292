/*
 * Carries an enabled flag, a capacity and a limit; Builder collects values and build passes them
 * to the constructor.
 */
package app.core;

/**
 * Settings created through {@link Builder}.
 */
public class StreamConfig3 {

    public boolean enabled;
    public int capacity;
    public int limit;

    public StreamConfig3(boolean enabled, int capacity, int limit) {
        this.capacity = capacity;
        this.enabled = enabled;
        this.limit = limit;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCapacity() { return capacity; }

    public int getLimit() { return limit; }

    public static class Builder {

        public boolean enabled;
        /**
         * A builder left unset gives capacity 1024, enabled false and limit 0; limit has no setter
         * and changes only by assigning the public field.
         */
        public int capacity = 1024;
        public int limit;
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setCapacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        public StreamConfig3 build() {
            return new StreamConfig3(enabled, capacity, limit);
        }

    }
}
