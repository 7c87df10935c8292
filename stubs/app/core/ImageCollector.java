// Stand-in for the media engine's beauty image collector (not rebuilt): it keeps its started state
// and the beauty info source; reading frames back from GL is not done here.
package app.core;

import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;

public class ImageCollector {
    public volatile boolean started;
    public BeautyInfoProvider beautyInfoProvider;

    public void setBeautyInfoProvider(BeautyInfoProvider provider) {
        this.beautyInfoProvider = provider;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void collect(ProgramDrawer drawer, int srcTextureId, int dstTextureId, int width, int height) {
    }
}
