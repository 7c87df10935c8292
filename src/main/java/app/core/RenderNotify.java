package app.core;

/**
 * One rendered frame as the hard decoders queue it; MediaInvoke.videoRenderEvent sends a batch of
 * them (event 434), each as its seven values in field order.
 */
public class RenderNotify {
    public long userGroupId;
    public long streamId;
    public long pts;
    public long decodeStamp;
    public long renderStamp;
    public long surfaceReadyStamp;
    public long happenTime;

    public RenderNotify(long userGroupId, long streamId, long pts, long decodeStamp, long renderStamp, long happenTime, long surfaceReadyStamp) {
        this.userGroupId = userGroupId;
        this.streamId = streamId;
        this.pts = pts;
        this.decodeStamp = decodeStamp;
        this.renderStamp = renderStamp;
        this.happenTime = happenTime;
        this.surfaceReadyStamp = surfaceReadyStamp;
    }
}
