/*
 * Describes one image entry: readiness and loading of its thumbnail, a scaled bitmap, the date
 * taken, its title and its data path.
 */
package com.duowan.live.cropimg.gallery;

import android.graphics.Bitmap;

public interface IImage {
    boolean isThumbnailReady(int paramInt);

    Bitmap getThumbnail(boolean paramBoolean);

    Bitmap getScaledBitmap(int paramInt1, int paramInt2);

    long getDateTaken();

    String getTitle();

    String getDataPath();

}
