/*
 * Reports how a bitmap load ended: the bitmap with its callback and URIs, or the exception.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BitmapLoadCallback {
    void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ImageCallback callback, @NonNull Uri targetUri, @Nullable Uri cloudUri);

    void onFailure(@NonNull Exception e);
}
