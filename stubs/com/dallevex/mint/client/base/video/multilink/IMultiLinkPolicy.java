// Stand-in for the media engine's multi-link pull policy interface (not rebuilt).
package com.dallevex.mint.client.base.video.multilink;

import com.dallevex.mint.common.data.FrameData;

public interface IMultiLinkPolicy {
    void start();

    void stop();

    void processFrame(FrameData frame);

    void processResult(FrameData frame);
}
