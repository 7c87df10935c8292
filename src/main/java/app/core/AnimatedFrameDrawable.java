/*
 * Abstract animatable drawable whose subclasses report whether they have frames and select one by
 * index.
 */
package app.core;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedFrameDrawable extends Drawable implements Animatable {

    public abstract boolean hasFrames();

    public abstract void setFrameIndex(int frameIndex);

}
