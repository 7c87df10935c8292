package app.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for the AI driver's GL mask filter, a renderer that is not rebuilt: it keeps the
 * viewport it is given, links no shader and creates no mask texture (-1).
 */
public class HuyaFasterFilter {
    public final boolean mUseOes;
    public int mViewPortWidth;
    public int mViewPortHeight;

    public HuyaFasterFilter(boolean useOes) {
        mUseOes = useOes;
    }

    public void setViewPort(int width, int height) {
        mViewPortWidth = width;
        mViewPortHeight = height;
    }

    public int initHighAccuracyMaskTexture(ByteBuffer data, int width, int height, int level) {
        return -1;
    }

    public int initFastMaskTexture(ByteBuffer data, int width, int height, int level) {
        return -1;
    }
}
