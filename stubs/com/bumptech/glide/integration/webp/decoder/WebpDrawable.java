package com.bumptech.glide.integration.webp.decoder;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the animated WebP drawable of Glide's WebP integration (com.bumptech.glide
 * integration.webp, not served by the registry). Only that integration's decoder creates one, and
 * it is not in this build, so no instance ever exists; callers only test for the type and start or
 * stop the animation.
 */
public abstract class WebpDrawable extends Drawable implements Animatable {
}
