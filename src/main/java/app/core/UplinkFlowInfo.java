package app.core;

/**
 * The video uplink's flow as NetworkPresenter hears it: bytes sent and the send state, the same
 * two values RtmpCallback.RtmpUploadInfo carries for the RTMP path.
 */
public class UplinkFlowInfo {
    public int sendBytes;
    public int netState;

    public UplinkFlowInfo(int sendBytes, int netState) {
        this.sendBytes = sendBytes;
        this.netState = netState;
    }
}
