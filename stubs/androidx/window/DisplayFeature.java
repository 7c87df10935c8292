package androidx.window;

import android.graphics.Rect;

/**
 * Stand-in for androidx.window:window's alpha DisplayFeature: a fold or hinge and where it lies.
 */
public class DisplayFeature {

    public static final int TYPE_FOLD = 1;
    public static final int TYPE_HINGE = 2;

    private final Rect mBounds;
    private final int mType;

    public DisplayFeature(Rect bounds, int type) {
        mBounds = bounds;
        mType = type;
    }

    public Rect getBounds() {
        return new Rect(mBounds);
    }

    public int getType() {
        return mType;
    }
}
