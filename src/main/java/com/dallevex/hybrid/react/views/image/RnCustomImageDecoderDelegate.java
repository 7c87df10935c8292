/*
 * Fresco image decoder that, before decoding, reads a still image's bounds and raises the encoded
 * image's sample size when the image is much larger than the view showing it, then hands the image
 * to a supplied decoder or to the pipeline's default decoder. The view is held weakly, and its
 * width and height at decode time are the target; if the view is gone or has no size yet, nothing
 * is downsampled. The default decoder is fetched once by reflection and cached in a static field
 * shared by all instances.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.dallevex.hybrid.react.ReactLog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class RnCustomImageDecoderDelegate implements ImageDecoder {
    public static final String TAG = "RnCustomImageDecoderDelegate";
    /**
     * Shared by all instances; stays null until a reflective lookup succeeds, and a failed lookup
     * leaves it null so the next call tries again.
     */
    public static ImageDecoder factoryImageDecoder = null;
    /**
     * Held weakly so a pending decode does not keep the view alive; a cleared reference just means
     * no downsampling.
     */
    public final WeakReference<View> viewRef;
    public final ImageDecoder customDecoder;
    public String url;

    public RnCustomImageDecoderDelegate(View view, String url, ImageDecoder customDecoder) {
        this.viewRef = new WeakReference<>(view);
        this.customDecoder = customDecoder;
        this.url = url;
    }

    private ImageDecoder getDefaultImageDecoder() {
        if (factoryImageDecoder == null) {

            // getImageDecoder is looked up by reflection and made accessible before the call
            try {
                Class<?> clazz = Class.forName("com.facebook.imagepipeline.core.ImagePipelineFactory");
                Method method = clazz.getDeclaredMethod("getImageDecoder");
                method.setAccessible(true);
                // The method is called on the pipeline factory's singleton, and its result is
                // cached for every later decode.
                factoryImageDecoder = (ImageDecoder) method.invoke(ImagePipelineFactory.getInstance());

            } catch (Exception e) {
                // On failure the error is logged and null is returned, which makes decode return
                // null when no custom decoder was given.
                ReactLog.error(TAG, "get defaultDecoder failed: %s", e);
            }
        }
        return factoryImageDecoder;
    }

    @Override
    public CloseableImage decode(@NonNull EncodedImage encodedImage, int length, @NonNull QualityInfo qualityInfo, @NonNull ImageDecodeOptions options) {

        int targetWidth = 0;
        int targetHeight = 0;
        View view = this.viewRef.get();
        if (view != null) {
            targetWidth = view.getWidth();
            targetHeight = view.getHeight();
        }


        // A view that is not laid out yet reports 0, which skips sizing entirely and decodes at
        // the image's own resolution.
        if (targetWidth > 0 && targetHeight > 0) {

            Pair<Integer, Integer> size = this.getNoSampleSize(encodedImage, length, options);
            // Null covers formats that are skipped on purpose; a failed bounds read reports -1
            // sizes, which the checks against 0 also catch.
            if (size == null || size.first <= 0 || size.second <= 0) {
                ReactLog.info(TAG, "url %s, get size invalid", this.url);

            } else {
                int width = size.first, height = size.second;
                // Downsampling needs both dimensions to exceed the view; if either fits, the image
                // is decoded at full size.
                if (width <= targetWidth) {

                    ReactLog.info(TAG, "url %s, width size %s, less than target width %s, no down sample", this.url, width, targetWidth);
                } else if (height <= targetHeight) {

                    ReactLog.info(TAG, "url %s, height size %s, less than target height %s, no down sample", this.url, height, targetHeight);
                } else {
                    // Example: a 4000 by 3000 image in a 500 by 400 view gives 8 and 7 (7.5
                    // floored), ratio 7, and getSampleSize(7) returns 4, so the image decodes at
                    // 1000 by 750, still above the view in both dimensions because the smaller
                    // ratio was taken.
                    int widthRadio = (int) Math.floor((width * 1.0) / targetWidth);
                    int heightRadio = (int) Math.floor((height * 1.0) / targetHeight);
                    int ratio = Math.min(widthRadio, heightRadio);
                    int sampleSize = this.getSampleSize(ratio);

                    ReactLog.info(TAG, "url %s, width %s, height %s, targetWidth %s, targetHeight %s, sampleSize %s",
                            this.url, width, height, targetWidth, targetHeight, sampleSize
                    );

                    // only raise the sample size; a larger one already set is kept
                    if (sampleSize > encodedImage.getSampleSize()) {
                        encodedImage.setSampleSize(sampleSize);
                    } else {
                        ReactLog.info(TAG, "url %s, origin sampleSize %s, give up down sample !!!", this.url, sampleSize);
                    }
                }
            }
        }


        if (this.customDecoder != null) {
            // The custom decoder receives the same encoded image, which carries any sample size
            // set above, and the options unchanged.
            return this.customDecoder.decode(encodedImage, length, qualityInfo, options);
        } else {
            // The options are copied with their custom decoder cleared so the default decoder does
            // not hand the image back to a custom decoder set in them, which may be this delegate.
            final ImageDecodeOptionsBuilder builder = ImageDecodeOptions.newBuilder().setFrom(options);
            builder.setCustomImageDecoder(null);
            return getDefaultImageDecoder() != null ? getDefaultImageDecoder().decode(encodedImage, length, qualityInfo, builder.build()) : null;
        }
    }

    // 返回null时，表示不支持simple方式获取size
    private Pair<Integer, Integer> getNoSampleSize(@NonNull EncodedImage encodedImage, int length, @NonNull ImageDecodeOptions options) {

        ImageFormat imageFormat = encodedImage.getImageFormat();

        // Animated GIF and WebP images, as well as any GIF, and unknown formats are skipped, so
        // they decode with whatever sample size they already have.
        if (imageFormat == DefaultImageFormats.GIF) {
            return null;
        }
        if (imageFormat == DefaultImageFormats.WEBP_ANIMATED) {
            return null;
        }
        if (imageFormat == ImageFormat.UNKNOWN) {
            return null;
        }

        // inJustDecodeBounds reads only the header into outWidth and outHeight and allocates no
        // pixels.
        InputStream inputStream = encodedImage.getInputStream();
        if (inputStream != null) {
            final BitmapFactory.Options innerOptions = new BitmapFactory.Options();
            innerOptions.inPreferredConfig = options.bitmapConfig;
            innerOptions.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(inputStream, null, innerOptions);
            } finally {
                // The stream is closed in finally, even when the bounds read throws.
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ReactLog.error(TAG, "close inputStream failed: %s", e);
                }
            }
            return new Pair<>(innerOptions.outWidth, innerOptions.outHeight);
        }
        // With no stream, the first length bytes of the pooled buffer are copied into a heap array
        // for the bounds read, so length must not exceed the buffer's size.
        CloseableReference<PooledByteBuffer> closeableReferenceref = encodedImage.getByteBufferRef();
        if (closeableReferenceref != null) {
            PooledByteBuffer pooledByteBuffer = closeableReferenceref.get();
            byte[] bytes = new byte[length];
            pooledByteBuffer.read(0, bytes, 0, length);
            final BitmapFactory.Options innerOptions = new BitmapFactory.Options();
            innerOptions.inPreferredConfig = options.bitmapConfig;
            innerOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, length, innerOptions);
            return new Pair<>(innerOptions.outWidth, innerOptions.outHeight);
        }

        return null;
    }

    private int getSampleSize(int ratio) {
        // Each sample size s covers ratios up to s squared (2 up to 4, 4 up to 16, 8 up to 64, 16
        // up to 256), so the sample grows more slowly than the ratio: ratio 5 gives 4, ratio 300
        // gives 32.
        int sampleSize = 32;
        if (ratio <= 1) {
            sampleSize = 1;
        } else if (ratio <= 4) {
            sampleSize = 2;
        } else if (ratio <= 16) {
            sampleSize = 4;
        } else if (ratio <= 64) {
            sampleSize = 8;
        } else if (ratio <= 256) {
            sampleSize = 16;
        }
        return sampleSize;
    }
}
