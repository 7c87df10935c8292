/*
 * Callback interface receiving per-session byte data as frames or packets, each tagged with type,
 * subType and flags.
 */
package app.core;

public interface FrameDataCallback {
    void onFrameData(long sessionId, int type, int subType, int flags, byte[] data);

    void onPacketData(long sessionId, int type, int subType, int flags, byte[] data);
}
