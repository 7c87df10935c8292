package com.duowan.networkmars.hysignal;

/**
 * Receives raw push payloads keyed by service URI; decoding is left to the implementer.
 */
public interface ServicePushObserver {
    /**
     * @param serviceUri  uri
     * @param packageData push buffer
     */
    void onReceiveEvent(int serviceUri, byte[] packageData);
}
