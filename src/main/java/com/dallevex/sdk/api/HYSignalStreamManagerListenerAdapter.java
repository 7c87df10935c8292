package com.dallevex.sdk.api;

import java.util.Vector;

/**
 * Callbacks of a signal-stream request added through HYSignalStreamManager; both are no-ops, so
 * callers override only what they need.
 */
public class HYSignalStreamManagerListenerAdapter {

    /** Data packets received for streamName; lossCount counts the packets lost before them. */
    public void onSignalStreamData(String streamName, long anchorUid, Vector<byte[]> datas, int lossCount) {
    }

    /** Request status of streamName; 0 is success. */
    public void onSignalStreamReqStatus(String streamName, long anchorUid, int status) {
    }
}
