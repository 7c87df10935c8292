package app.core;

import android.graphics.Bitmap;

/**
 * One pendant (a movable, scalable picture) that PendantView and PendantScaleView draw and drag:
 * its position and unscaled size in view pixels, its scale with the bounds a pinch keeps it in,
 * and its bitmaps (PendantView draws image then icon, PendantScaleView draws picture).
 */
public class PendantData {
    public float x;
    public float y;
    public float width;
    public float height;
    // Start at natural size, pinchable from half to double size: guesses, as no caller sets them.
    public float scale = 1f;
    public float minScale = 0.5f;
    public float maxScale = 2f;
    public Bitmap image;
    public Bitmap icon;
    public Bitmap picture;
    public Bitmap cover;
}
