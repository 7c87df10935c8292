/*
 * Indexed, closable collection of images, with lookup by Uri, a bucket-id map and a count.
 */
package com.duowan.live.cropimg.gallery;

import android.net.Uri;

import java.util.HashMap;

public interface IImageList {
    IImage getImage(int index);

    IImage getImageForUri(Uri uri);

    void close();

    HashMap<String, String> getBucketIds();

    int getCount();
}
