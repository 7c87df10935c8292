/*
 * Image span whose left padding reports the width field and right padding the height field; the
 * one-argument constructor leaves both at 0.
 */
package app.core;

import android.graphics.drawable.Drawable;

public class DrawableWithSize extends CenteredImageSpan2 {
    public int height = 0;
    public int width = 0;

    public DrawableWithSize(Drawable drawable, int width, int height) {
        super(drawable);
        this.width = width;
        this.height = height;
    }

    public DrawableWithSize(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getRightPadding() {
        return height;
    }

    @Override
    public int getLeftPadding() {
        return width;
    }

}
