/*
 * InputStream variant of the decoder hook. getBitmapSize decodes only the image bounds from the
 * stream, and getEncodeSize uses available() as the encoded size.
 */
package com.duowan.biz.util.image.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

import java.io.IOException;
import java.io.InputStream;

public class CustomStreamBitmapDecoder extends CustomBitmapDecoder<InputStream> {
    public static final String TAG = "CustomStreamBitmapDecoder";

    @Override
    public BitmapFactory.Options getBitmapSize(@NonNull InputStream source, @Nullable Bitmap.Config config, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config != null) {
            options.inPreferredConfig = config;
        }
        options.inJustDecodeBounds = true;
        options.inSampleSize = sampleSize;
        BitmapFactory.decodeStream(source, null, options);
        return options;
    }

    @Override
    public long getEncodeSize(@NonNull InputStream source) {
        int available;
        try {
            // available() counts the bytes readable without blocking, which may be fewer than the
            // whole image. An IOException gives 0, which the encoded-size intercept in decode
            // ignores.
            available = source.available();
        } catch (IOException e) {
            KLog.error(TAG, e);
            return 0;
        }
        return available;
    }
}
