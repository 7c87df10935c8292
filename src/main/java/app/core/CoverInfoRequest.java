package app.core;

/**
 * Asks CoverModule for the covers of a channel (several slots); answered by CoverInfoResponse.
 */
public class CoverInfoRequest {
    public final long gid;

    public CoverInfoRequest(long gid) {
        this.gid = gid;
    }
}
