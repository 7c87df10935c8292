/*
 * Callbacks a decoder reports to: each frame's timestamp, each finished loop pass, and the end of
 * decoding.
 */
package com.dallevex.mint.decode.api;

public interface DecodeCallback {
    void onFrameCall(long presentationTimeUs);
    void onOneLoopEnd();
    void onDecodeEnd();
}
