// Stand-in for the media engine's multi-link pull policy (not rebuilt): it keeps the newest pulled
// frame while started and mixes nothing into the own frames.
package app.core;

import com.dallevex.mint.client.base.video.multilink.IMultiLinkPolicy;
import com.dallevex.mint.common.data.FrameData;

public class MultiLinkPolicyImpl implements IMultiLinkPolicy {
    public volatile boolean started;
    public volatile FrameData lastPullFrame;

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
        lastPullFrame = null;
    }

    @Override
    public void processFrame(FrameData frame) {
        if (started) {
            lastPullFrame = frame;
        }
    }

    @Override
    public void processResult(FrameData frame) {
    }
}
