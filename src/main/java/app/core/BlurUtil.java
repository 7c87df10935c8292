package app.core;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;

/**
 * Blur of a whole bitmap with Fresco's iterative box blur (three passes come close to a gaussian).
 */
public class BlurUtil {
    private static final int ITERATIONS = 3;

    /**
     * canReuseInBitmap: blur the given bitmap itself when it is mutable, else blur a copy.
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap target = bitmap;
        if (!canReuseInBitmap || !bitmap.isMutable()) {
            target = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        if (radius > 0) {
            IterativeBoxBlurFilter.boxBlurBitmapInPlace(target, ITERATIONS, radius);
        }
        return target;
    }
}
