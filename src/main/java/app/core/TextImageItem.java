package app.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Toast text with an icon: a bitmap, or else a drawable resource (index), -1 for none.
 */
public class TextImageItem extends TextLayoutParams {
    @Nullable
    public final Bitmap image;
    public final int index;

    public TextImageItem(CharSequence text, @Nullable Bitmap image, int index) {
        super(text);
        this.image = image;
        this.index = index;
    }
}
