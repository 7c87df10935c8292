/*
 * Chooses the Glide ImageView target that matches the resource class a request produces.
 * AnimatedFrameDrawable subtypes are checked first, ahead of the general Drawable case, and get
 * GlideDrawableImageViewTarget. Bitmap must match exactly; a subclass does not match. Any other
 * class throws IllegalArgumentException.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.hpplay.glide.request.target.BitmapImageViewTarget;
import com.hpplay.glide.request.target.DrawableImageViewTarget;
import com.hpplay.glide.request.target.GlideDrawableImageViewTarget;
import com.hpplay.glide.request.target.Target;

public class ViewTargetFactory {
    public <Z> Target<Z> buildTarget(ImageView view, Class<Z> clazz) {
        if (AnimatedFrameDrawable.class.isAssignableFrom(clazz)) {
            return (Target<Z>) new GlideDrawableImageViewTarget(view);
        } else if (Bitmap.class.equals(clazz)) {
            return (Target<Z>) new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (Target<Z>) new DrawableImageViewTarget(view);
        } else {
            throw new IllegalArgumentException(
                    "Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
