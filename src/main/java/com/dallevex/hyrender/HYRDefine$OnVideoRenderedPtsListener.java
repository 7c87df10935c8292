package com.dallevex.hyrender;

public interface HYRDefine$OnVideoRenderedPtsListener {
    /**
     * Gives both the rendered pts and the stream's original pts, in milliseconds.
     */
    void onVideoRenderedPtsChanged(final long ptsMS, final long origin_ptsMS);
}
