package app.core;

/**
 * Clearing the session's charm failed; code is the server's wup code, 0 when there is none.
 */
public class ClearBeckoningError {
    public final ClearBeckoningRequest request;
    public final int code;

    public ClearBeckoningError(ClearBeckoningRequest request, int code) {
        this.request = request;
        this.code = code;
    }
}
