package app.core;

import android.graphics.drawable.Drawable;

/**
 * The multi-PK living background changed; drawable is the new background, null when it is
 * removed. The voice chat bridge re-lays the PK bar and message board from it.
 */
public class MultiPkBackgroundEvent {
    public final Drawable drawable;

    public MultiPkBackgroundEvent(Drawable drawable) {
        this.drawable = drawable;
    }
}
