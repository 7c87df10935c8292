package app.core;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds a nine-patch chunk for a plain bitmap: the middle row and column stretch, the corners
 * keep their size, so a bubble image can be drawn at any size.
 */
public class NinePatchChunkUtil {

    /** Res_png_9patch's marker for a region that has no single colour. */
    public static final int NO_COLOR = 0x00000001;

    public static byte[] createChunk(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = width / 2;
        int top = height / 2;
        ByteBuffer buffer = ByteBuffer.allocate(4 + 7 * 4 + 2 * 4 + 2 * 4 + 9 * 4).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);   // wasDeserialized
        buffer.put((byte) 2);   // numXDivs
        buffer.put((byte) 2);   // numYDivs
        buffer.put((byte) 9);   // numColors
        buffer.putInt(0);       // xDivsOffset
        buffer.putInt(0);       // yDivsOffset
        buffer.putInt(0);       // paddingLeft
        buffer.putInt(0);       // paddingRight
        buffer.putInt(0);       // paddingTop
        buffer.putInt(0);       // paddingBottom
        buffer.putInt(0);       // colorsOffset
        buffer.putInt(left);
        buffer.putInt(Math.min(left + 1, width));
        buffer.putInt(top);
        buffer.putInt(Math.min(top + 1, height));
        for (int i = 0; i < 9; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
