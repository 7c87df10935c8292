package core;

import android.graphics.Bitmap;

/**
 * The anchor's avatar to show in the voice chat video picture; bitmap may be null when it could
 * not be loaded.
 */
public class UserAvatarEvent {
    public final Bitmap bitmap;

    public UserAvatarEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
