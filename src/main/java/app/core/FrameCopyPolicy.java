/*
 * Keeps a copy of the latest incoming frame's texture description and, while started, stamps it
 * onto each result frame, keeping only the result's own timestamp. processFrame updates the cache
 * on every call; processResult uses it only between start and stop; stop blanks the cache.
 */
package app.core;

import com.dallevex.mint.client.base.video.multilink.IMultiLinkPolicy;
import com.dallevex.mint.common.data.FrameData;

public class FrameCopyPolicy implements IMultiLinkPolicy {
    public FrameData cachedFrame;
    public boolean started = false;

    @Override
    public void processFrame(FrameData data) {
        cacheFrame(data, cachedFrame);
    }

    @Override
    public void processResult(FrameData data) {
        if (started) {
            applyCached(data, cachedFrame);
        }
    }

    public final void applyCached(FrameData data, FrameData cache) {
        if (cache == null) return;

        data.assign(cache.textureId, cache.textureTarget, cache.width, cache.height,
                cache.transform, data.timestamp);
    }

    /**
     * Called with cachedFrame itself. The first frame allocates the cache, and later frames
     * overwrite its fields in place.
     */
    public final void cacheFrame(FrameData data, FrameData cache) {
        if (cache == null) {
            cachedFrame = new FrameData(
                    data.textureId, data.textureTarget,
                    data.width, data.height,
                    data.transform, data.timestamp);
        } else {
            cache.assign(
                    data.textureId, data.textureTarget,
                    data.width, data.height,
                    data.transform, data.timestamp);
        }
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;

        if (cachedFrame != null) {
            // The cache is zeroed rather than dropped, so after a restart, results receive texture
            // 0 with an identity transform until processFrame runs again.
            cachedFrame.assign(0, 0, 0, 0, GlUtil.IDENTITY_TRANSFORM, 0);
        }
    }
}
