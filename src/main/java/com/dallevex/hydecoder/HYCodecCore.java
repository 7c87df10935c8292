/*
 * Lazily created singleton front for the hydecoder native core. It forwards stat events by their
 * native handle and adds or removes statistics per stream id, returning the native int status
 * codes unchanged.
 */
package com.dallevex.hydecoder;

public class HYCodecCore {
    public static HYCodecCore instance;

    public static HYCodecCore getInstance() {
        if (instance == null) {
            instance = new HYCodecCore();
        }
        return instance;
    }

    /**
     * Reads the handle at call time, so an event that was already destroyed is passed as handle 0.
     */
    public int addStatEvent(HYCStatEvent event) {
        return addStatEvent_c(event.getNativeHandle());
    }

    public int addStatistics(long streamId, int flag) {
        return addStatistics_c(streamId, flag);
    }

    public int removeStatistics(long streamId) {
        return removeStatistics_c(streamId);
    }

    private native int coreRegist(String appId, String appKey, String accessToken);
    private native int coreSetUserInfo(String name, String id);
    private native int addStatEvent_c(long handle);
    private native int addStatistics_c(long id, int logflag);
    private native int removeStatistics_c(long id);
    private native String coreVerson();

    static {
        System.loadLibrary("hydecoder");
    }
}
