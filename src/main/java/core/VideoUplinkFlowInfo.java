package core;

/**
 * Video upload flow as the media SDK reports it: flow in bytes per second, count of samples.
 */
public class VideoUplinkFlowInfo {
    public int flow;
    public int count;

    public VideoUplinkFlowInfo(int flow, int count) {
        this.flow = flow;
        this.count = count;
    }
}
