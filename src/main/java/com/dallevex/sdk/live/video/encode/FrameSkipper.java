package com.dallevex.sdk.live.video.encode;

/**
 * Drops input frames so that at most fps frames a second reach the encoder (weak-network
 * strategy).
 */
public class FrameSkipper {
    public final long mIntervalMs;
    public long mNextFrameTimeMs = 0;

    public FrameSkipper(int fps) {
        mIntervalMs = fps > 0 ? 1000 / fps : 0;
    }

    /**
     * A frame is kept when its time reaches the next slot; after a long gap the slots restart from
     * the frame's own time.
     */
    public boolean isSkip(long timeMs) {
        if (timeMs < mNextFrameTimeMs) {
            return true;
        }
        mNextFrameTimeMs = mNextFrameTimeMs + mIntervalMs > timeMs
                ? mNextFrameTimeMs + mIntervalMs : timeMs + mIntervalMs;
        return false;
    }
}
