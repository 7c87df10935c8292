/*
 * Abstract contract for a frame consumer: it is sized, given frames, overlay bitmaps by index, a
 * filter, alpha and config, and later released.
 */
package app.core;

import android.graphics.Bitmap;

import com.dallevex.mint.common.data.FrameData;

public abstract class FrameSink {
    public abstract void setSize(int width, int height);

    public abstract DrawData getFilter();

    public abstract void onFrame(FrameData frameData);

    public abstract void setOverlay(int index, Bitmap bitmap);

    public abstract void setConfig(ImageBitmapRequest request);

    public abstract void release();

    public abstract void setAlpha(float v);


    public abstract void setFilter(DrawData muLutDrawData);
}
