package app.core;

/**
 * Immutable holder for a single long timestamp.
 */
public class ClearBeckoningRequest {
    public final long timestamp;

    public ClearBeckoningRequest(long timestamp) {
        this.timestamp = timestamp;
    }
}
