package com.dallevex.hyrender;

public interface HYRDefine$OnDoFrameListener {
    /**
     * renderPtsMs is the presentation time in milliseconds of the frame about to be drawn.
     */
    void onDoFrameReady(final long renderPtsMs);
}
