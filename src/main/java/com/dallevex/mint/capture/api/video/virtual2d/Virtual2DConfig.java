/*
 * Holds the settings for a 2D virtual video capture. The constructor passes the encode size,
 * orientation and both render contexts up to the shared capture config, and keeps the mode index,
 * background key, hair flag and hair colour index itself.
 */
package com.dallevex.mint.capture.api.video.virtual2d;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;

import app.core.ProgramDrawer;

public class Virtual2DConfig extends IVideoCapture.VideoCaptureConfig {

    public String bgKey;
    /**
     * The constructor does not set this field, virtualTextureArray or effectPath, so they stay
     * null until a caller assigns them after construction.
     */
    public String virtualModeName;
    public int modeIndex;
    public int hairColorIndex;
    public boolean mVirtualHairHasMore;
    public String[] virtualTextureArray;//虚拟纹理
    public String effectPath;

    public Virtual2DConfig(Context context,
                           int encodeWidth,
                           int encodeHeight,
                           ProgramDrawer renderContext, ProgramDrawer sharedRenderContext,
                           int orientation, int modeIndex, String bgKey,
                           boolean mVirtualHairHasMore, int haircolorIdx) {
        super(context, encodeWidth, encodeHeight, orientation, renderContext, sharedRenderContext);
        this.modeIndex = modeIndex;
        this.bgKey = bgKey;
        this.mVirtualHairHasMore = mVirtualHairHasMore;
        this.hairColorIndex = haircolorIdx;
    }
}
