package app.core;

/**
 * A render pts and the stream's original pts it stands for.
 */
public class PtsPair {
    public final long pts;
    public final long originPts;

    public PtsPair(long pts, long originPts) {
        this.pts = pts;
        this.originPts = originPts;
    }
}
