/*
 * ByteBuffer variant of the decoder hook. getBitmapSize reads only the image bounds from the
 * buffer, and getEncodeSize takes the bytes remaining after the current position as the encoded
 * size.
 */
package com.duowan.biz.util.image.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.nio.ByteBuffer;

import ryxq.ByteBufferUtils;

public class CustomByteBufferBitmapDecoder extends CustomBitmapDecoder<ByteBuffer> {

    @Override
    public BitmapFactory.Options getBitmapSize(@NonNull ByteBuffer source, @Nullable Bitmap.Config config, int sampleSize) {
        int position = source.position();
        InputStream is = ByteBufferUtils.toStream(source);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config != null) {
            options.inPreferredConfig = config;
        }
        options.inJustDecodeBounds = true;
        options.inSampleSize = sampleSize;
        BitmapFactory.decodeStream(is, null, options);
        // Restoring the saved position lets the decoding that follows read the buffer again from
        // the same place.
        source.position(position);
        return options;
    }

    @Override
    public long getEncodeSize(@NonNull ByteBuffer source) {
        return source.remaining();
    }
}
