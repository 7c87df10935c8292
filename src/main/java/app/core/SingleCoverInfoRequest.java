package app.core;

/**
 * Asks CoverModule for the single cover of a channel; answered by ResultPair.
 */
public class SingleCoverInfoRequest {
    public final long gid;

    public SingleCoverInfoRequest(long gid) {
        this.gid = gid;
    }
}
