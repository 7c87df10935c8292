package app.core;

/**
 * Frame loss counters of the live player, sent in debug builds for the debug overlay.
 */
public class VideoFrameLossEvent {
    public final int playCount;
    public final int netLossCnt;
    public final int discardCnt;

    public VideoFrameLossEvent(int playCount, int netLossCnt, int discardCnt) {
        this.playCount = playCount;
        this.netLossCnt = netLossCnt;
        this.discardCnt = discardCnt;
    }
}
