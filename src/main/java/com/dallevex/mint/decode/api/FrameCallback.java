/*
 * Per-frame hooks for a loop: reset at loop start, a call before each frame's render, and a
 * first-frame reset.
 */
package com.dallevex.mint.decode.api;

public interface FrameCallback {
    void loopReset();

    void preRender(long presentationTimeUs);

    void resetFirstFrame();
}
