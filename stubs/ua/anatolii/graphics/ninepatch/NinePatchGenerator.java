package ua.anatolii.graphics.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the ninepatch library (ua.anatolii.graphics.ninepatch), which no registry serves:
 * turns a plain bitmap into a NinePatchDrawable whose edges outside the cap insets keep their size
 * and whose middle stretches.
 */
public class NinePatchGenerator {

    private static final int NO_COLOR = 0x00000001;

    /**
     * capInsets holds the widths of the left, top, right and bottom caps; the stretched area is at
     * least one pixel wide and high.
     */
    public static NinePatchDrawable resizableImageWithCapInsets(Bitmap bitmap, Rect capInsets) {
        int left = capInsets.left;
        int top = capInsets.top;
        int right = Math.max(left + 1, bitmap.getWidth() - capInsets.right);
        int bottom = Math.max(top + 1, bitmap.getHeight() - capInsets.bottom);
        // Res_png_9patch: header, two x divs, two y divs and one color per region (3 x 3)
        ByteBuffer chunk = ByteBuffer.allocate(32 + 2 * 4 + 2 * 4 + 9 * 4).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1).put((byte) 2).put((byte) 2).put((byte) 9);
        chunk.putInt(0).putInt(0);
        chunk.putInt(0).putInt(0).putInt(0).putInt(0);
        chunk.putInt(0);
        chunk.putInt(left).putInt(right);
        chunk.putInt(top).putInt(bottom);
        for (int i = 0; i < 9; i++) {
            chunk.putInt(NO_COLOR);
        }
        return new NinePatchDrawable(Resources.getSystem(), bitmap, chunk.array(), new Rect(), null);
    }
}
