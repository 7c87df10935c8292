package com.dallevex.hyrender;

public interface HYRDefine$OnVideoSizeListener {
    /**
     * Reports the decoded video dimensions in pixels after they change.
     */
    void onVideoSizeChanged(final int width, final int height);
}
