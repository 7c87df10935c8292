/*
 * Carries a bitmap plus an optional BarrageItem callback and round/finished flags; the four
 * constructors differ only in which fields they set, and unset fields stay null or false.
 */
package app.core;

import android.graphics.Bitmap;

public class ImageRequest2 {
    public Bitmap bitmap;
    public BarrageItem callback;
    public boolean isRound;
    public boolean isFinished;

    public ImageRequest2(Bitmap bitmap, BarrageItem callback, boolean isRound) {
        this.bitmap = bitmap;
        this.callback = callback;
        this.isRound = isRound;
    }

    /**
     * The argument order differs from the first constructor: the leading boolean here sets
     * isFinished and leaves isRound false.
     */
    public ImageRequest2(boolean isFinished, Bitmap bitmap, BarrageItem callback) {
        this.bitmap = bitmap;
        this.callback = callback;
        this.isFinished = isFinished;
    }

    public ImageRequest2(Bitmap bitmap, BarrageItem callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    public ImageRequest2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
