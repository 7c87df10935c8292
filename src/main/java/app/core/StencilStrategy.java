package app.core;

import android.graphics.Bitmap;
import android.graphics.Path;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * How a barrage mask is parsed and drawn: the mask grid's size, its buffer and bitmap, and the
 * contours of one frame's mask data.
 */
public interface StencilStrategy {

    ByteBuffer allocateBuffer();

    Bitmap createBitmap();

    int getWidth();

    int getHeight();

    List<float[]> realParseSeiData(byte[] seiData);

    void drawStencil(Path path, List<float[]> coors);
}
