/*
 * Wraps the Fresco image decoder so that large images are refused or downsampled before decoding.
 * decode first returns null for encoded data at or above the configured encoded-size limit. It
 * then takes the smaller positive value of a screen-based byte budget and a configured memory size
 * as the cap. It measures the full-size bitmap with a bounds-only decode and, if that reaches the
 * cap, raises the sample size to a power of two. Decoding itself goes to a delegate that is built
 * once and shared through a static field.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedFactoryProvider;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.DefaultImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

public class MemoryLimitImageDecoder implements ImageDecoder {

    /**
     * Static and shared by every instance; getDelegateDecoder fills it on first use.
     */
    public static ImageDecoder delegateDecoder = null;
    /**
     * Screen dimensions are read once, when the class loads.
     */
    public static final int screenWidth = BaseApp.gContext.getResources().getDisplayMetrics().widthPixels;
    public static final int screenHeight = BaseApp.gContext.getResources().getDisplayMetrics().heightPixels;

    @Override
    public CloseableImage decode(@Nonnull EncodedImage encodedImage, int length, @Nonnull QualityInfo qualityInfo, @Nonnull ImageDecodeOptions options) {
        long interceptEncodeSize = ImageLoader.getInstance().getInterceptEncodeSize();
        // -1 switches this check off, and a non-positive length skips it.
        if (interceptEncodeSize != -1 && length > 0 && length >= interceptEncodeSize) {
            KLog.info("CustomImageDecoderDelegate", "fresco intercept bitmap load by intercept EncodeSize %s, bitmap EncodeSize %s", interceptEncodeSize, length);
            return null;
        }
        // Bytes of one full-screen ARGB_8888 bitmap times the factor, e.g. 1080×4×2340 =
        // 10,108,800 with factor 1.0.
        final long interceptMemoryByScreenFactor = (long) (screenWidth * 4 * screenHeight * ImageLoader.getInstance().getInterceptMemoryScreenFactor());
        final long finalInterceptMemorySize = minPositive(interceptMemoryByScreenFactor, ImageLoader.getInstance().getInterceptMemorySize());
        if (finalInterceptMemorySize > 0) {
            long memorySize = getBitmapNoSampleMemorySize(encodedImage, length, options);
            if (memorySize > 0 && memorySize >= finalInterceptMemorySize) {
                // Example: 40,000,000 bytes against a 10,108,800 cap gives a ratio of 3.96, ceil
                // 4, sample size 2. Halving both sides quarters memory to 10,000,000, under the
                // cap.
                int simpleSize = toSampleSize((int) Math.ceil(memorySize * 1.0 / finalInterceptMemorySize));
                // Only raises an existing sample size and never lowers it.
                if (simpleSize > encodedImage.getSampleSize()) {
                    encodedImage.setSampleSize(simpleSize);
                }
                KLog.info("CustomImageDecoderDelegate", "fresco down sampling bitmap load by intercept MemorySize %s, bitmap MemorySize %s, simpleSize %s", finalInterceptMemorySize, memorySize, encodedImage.getSampleSize());
            }
        }
        return getDelegateDecoder() != null ? getDelegateDecoder().decode(encodedImage, length, qualityInfo, options) : null;
    }

    /**
     * 取两个整型数字中有效正数值，若两个都为负数，则返回其中存在的负数；如都为正数，则取最小值
     */
    public final long minPositive(long a, long b) {
        // Treats non-positive as unset: minPositive(0, 5000) is 5000, minPositive(3000, 5000) is
        // 3000, and when both are non-positive b is returned.
        if (a <= 0L) {
            return b;
        }
        if (b <= 0L) {
            return a;
        }
        return Math.min(a, b);
    }

    /**
     * Returns the smallest power of two whose square covers the ratio, up to 32: 4 gives 2, 5
     * gives 4, 17 gives 8, and anything over 256 gives 32.
     */
    public final int toSampleSize(int value) {
        if (value <= 1) {
            return 1;
        }
        if (value <= 4) {
            return 2;
        }
        if (value <= 16) {
            return 4;
        }
        if (value <= 64) {
            return 8;
        }
        if (value <= 256) {
            return 16;
        }
        return 32;
    }

    /**
     * 小于等于0表示不拦截
     */
    private long getBitmapNoSampleMemorySize(@Nonnull EncodedImage encodedImage, int length, @Nonnull ImageDecodeOptions options) {
        ImageFormat format = encodedImage.getImageFormat();
        // Returning 0 for animated and unknown formats means they are never downsampled here.
        if (format == DefaultImageFormats.GIF) {
            return 0;
        }
        if (format == DefaultImageFormats.WEBP_ANIMATED) {
            return 0;
        }
        if (format == ImageFormat.UNKNOWN) {
            return 0;
        }
        BitmapFactory.Options bitmapOptions;
        // inJustDecodeBounds fills only the output dimensions and config without allocating
        // pixels; the stream is closed whether or not decoding throws.
        InputStream inputStream = encodedImage.getInputStream();
        if (inputStream != null) {
            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inPreferredConfig = options.bitmapConfig;
            bitmapOptions.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            return getBitmapMemorySize(bitmapOptions);
        } else {
            // Without a stream, the first length bytes of the pooled buffer are copied into an
            // array for the same bounds-only decode.
            CloseableReference<PooledByteBuffer> bufferRef = encodedImage.getByteBufferRef();
            if (bufferRef != null) {
                PooledByteBuffer buffer = bufferRef.get();
                byte[] bytes = new byte[length];
                buffer.read(0, bytes, 0, length);
                bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inPreferredConfig = options.bitmapConfig;
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, length, bitmapOptions);
                return getBitmapMemorySize(bitmapOptions);
            }
        }
        // 0 when neither a stream nor a buffer is available, so nothing is intercepted.
        return 0;
    }

    public final long getBitmapMemorySize(BitmapFactory.Options bitmapOptions) {
        if (bitmapOptions == null) {
            return 0;
        }
        Bitmap.Config config = bitmapOptions.inPreferredConfig;
        // From Android O on, the config the bounds decode reports replaces the requested one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (bitmapOptions.outConfig != null) {
                config = bitmapOptions.outConfig;
            }
        }
        long memory = 0;
        if (bitmapOptions.outWidth > 0 && bitmapOptions.outHeight > 0 && config != null) {
            int pixelsCount = 0;
            // Bytes per pixel; a config not listed leaves 0, so memory is 0 and no downsampling
            // happens. Example: 1000×800 ARGB_8888 gives 3,200,000.
            switch (config) {
                case ALPHA_8:
                    pixelsCount = 1;
                    break;
                case RGB_565:
                case ARGB_4444:
                    pixelsCount = 2;
                    break;
                case RGBA_F16:
                    pixelsCount = 8;
                    break;
                case ARGB_8888:
                    pixelsCount = 4;
                    break;
                default:
                    break;
            }
            memory = (long) bitmapOptions.outWidth * bitmapOptions.outHeight * pixelsCount;
        }
        return memory;
    }


    /**
     * Creates the delegate only while the static field is null, then reuses it.
     */
    public final ImageDecoder getDelegateDecoder() {
        if (delegateDecoder == null) {
            // The pipeline's own default decoder (static images through the platform decoder,
            // GIF and animated WebP through the animated factory).
            ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
            AnimatedFactory animatedFactory = AnimatedFactoryProvider.getAnimatedFactory(factory.getPlatformBitmapFactory(),
                    new PoolExecutorSupplier(), factory.getBitmapCountingMemoryCache(), false, null);
            delegateDecoder = new DefaultImageDecoder(animatedFactory != null ? animatedFactory.getGifDecoder() : null,
                    animatedFactory != null ? animatedFactory.getWebPDecoder() : null, factory.getPlatformDecoder());
        }
        return delegateDecoder;
    }
}
