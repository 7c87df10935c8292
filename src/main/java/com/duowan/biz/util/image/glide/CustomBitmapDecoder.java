/*
 * Glide decoder hook, generic over the source type, that inspects each image before the real
 * decode. decode reports the encoded size, then swaps in a white placeholder when the ImageLoader
 * intercept URL or intercept encoded size matches. Otherwise, when the estimated bitmap memory
 * passes a screen-based limit, it writes a FixedScaleStrategy into the shared options so the later
 * decode is downsampled. Subclasses supply getEncodeSize and a bounds-only getBitmapSize, and the
 * private helpers turn those bounds into bytes and power-of-two sample sizes.
 */
package com.duowan.biz.util.image.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;

import ryxq.ImageLoadOptions;
import ryxq.ImageSampleEvent;
import ryxq.ImageStatsReporter;
import ryxq.MathUtils;

/**
 * If custom decoder has a high memory usage, you should extend this decoder and override
 * {@link #getEncodeSize(Object)}.
 */
public abstract class CustomBitmapDecoder<T> implements ResourceDecoder<T, Bitmap> {

    public static final String TAG = "CustomBitmapDecoder";
    /**
     * Options key whose value is read as the request URL; without it the url is empty, so the URL
     * intercept cannot match.
     */
    public static final String KEY_URL = "key_url";

    /**
     * These are read once when the class loads, so BaseApp.gContext must already be set; decode
     * sizes its memory limit from them.
     */
    public final static int screenWidth = BaseApp.gContext.getResources().getDisplayMetrics().widthPixels;
    public final static int screenHeight = BaseApp.gContext.getResources().getDisplayMetrics().heightPixels;

    @Override
    public boolean handles(@NonNull T source, @NonNull ImageLoadOptions options) {
        return true;
    }

    /**
     * Checks run in a fixed order: URL, then encoded size, then memory. Only the first two return
     * a bitmap, a placeholder sized to the request. Returning null produces no bitmap here and
     * leaves the decode to the other registered decoders, which see any changed
     * DownsampleStrategy.OPTION.
     */
    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull T source, int width, int height, @NonNull ImageLoadOptions options) {
        Object uri = options.get(Option.memory(KEY_URL));
        String url = uri != null ? uri.toString() : "";
        // 记录图片原始上报
        ImageStatsReporter.getInstance().reportEncodeSize(url, getEncodeSize(source));

        // 检查是否为需要拦截的图片
        String interceptUrl = ImageLoader.getInstance().getInterceptUrl();
        // The emptiness test matters because an empty intercept URL would otherwise equal the
        // empty url of a request that lacks KEY_URL.
        if (!TextUtils.isEmpty(interceptUrl) && TextUtils.equals(interceptUrl, url)) {
            KLog.info(TAG,"glide intercept bitmap load by intercept url, bitmap EncodeSize %s url %s", getEncodeSize(source), url);
            return new CustomBitmapResource(getDummyColorBitmap(width, height));
        }

        // 检查是否拦截Encode size
        long interceptEncodeSize = ImageLoader.getInstance().getInterceptEncodeSize();
        // A value of -1 turns this check off, and a source whose encoded size is not positive
        // never matches.
        if (interceptEncodeSize != -1) {
            long bitmapEncodeSize = getEncodeSize(source);
            if (bitmapEncodeSize > 0 && bitmapEncodeSize >= interceptEncodeSize) {
                KLog.info(TAG,"glide intercept bitmap load by intercept EncodeSize %s, bitmap EncodeSize %s url %s", interceptEncodeSize, bitmapEncodeSize, url);
                return new CustomBitmapResource(getDummyColorBitmap(width, height));
            }
        }

        // 检查是否拦截 内存占用
        long screenMemorySize = 4 * screenWidth * screenHeight;
        // screenMemorySize is one full-screen bitmap at 4 bytes per pixel. A 1080x1920 screen
        // gives 8,294,400 bytes, a factor of 2 makes the limit 16,588,800, and a factor of 0 or
        // less disables the check.
        long interceptMemorySize = (long) (screenMemorySize * ImageLoader.getInstance().getInterceptMemoryScreenFactor());
        if (interceptMemorySize > 0) {
            // A bounds-only decode at sample size 1 yields the full-resolution dimensions for the
            // estimate.
            BitmapFactory.Options optionsSize = getBitmapSize(source, getConfig(options), 1);
            long bitmapMemorySize = calculateSize(optionsSize);
            if (bitmapMemorySize > 0 && bitmapMemorySize >= interceptMemorySize) {
                // Estimated memory over allowed memory is floored; for example, 40,000,000 against
                // 8,000,000 gives 5, which getSampleSize turns into 4.
                int sampleSize = getSampleSize((int) Math.floor((bitmapMemorySize * 1.0) / interceptMemorySize));
                // This is the sample size already implied by the current strategy and target size.
                // Downsampling is forced only when the memory-based size is larger, so a stronger
                // existing reduction is kept.
                int strategySampleSize = getSampleSizeByDownsampleStrategy(options.get(DownsampleStrategy.OPTION), width, height, optionsSize.outWidth, optionsSize.outHeight);
                boolean needDownSampling = sampleSize > strategySampleSize;
                if (needDownSampling) {
                    // 强制向下取整
                    options.set(DownsampleStrategy.OPTION, new FixedScaleStrategy(1.0f / MathUtils.divide(sampleSize, 1)));
                    ArkUtils.send(new ImageSampleEvent("glide", sampleSize, url));
                    KLog.info(TAG,"glide down sampling bitmap load by intercept MemorySize %s, bitmap MemorySize %s, simpleSize %s, url %s", interceptMemorySize, bitmapMemorySize, sampleSize, url);
                }
            }
        }

        return null;
    }

    /**
     * Thresholds are squares because sampling divides both dimensions: sample size s covers a
     * memory ratio up to s*s. For example, ratios 5 to 16 give 4, and anything above 256 is capped
     * at 32.
     */
    private int getSampleSize(int ceilSize) {
        if (ceilSize <= 1) {
            return 1;
        } else if (ceilSize <= 4) {
            return 2;
        } else if (ceilSize <= 16) {
            return 4;
        } else if (ceilSize <= 64) {
            return 8;
        } else if (ceilSize <= 256) {
            return 16;
        } else {
            return 32;
        }
    }

    // 按当前DownsampleStrategy的缩放比例换算出的sampleSize
    private int getSampleSizeByDownsampleStrategy(DownsampleStrategy strategy, int width, int height, int sourceWidth, int sourceHeight) {
        if (strategy == null) {
            return 1;
        }
        float scale = strategy.getScaleFactor(sourceWidth, sourceHeight, width, height);
        // highestOneBit rounds down to a power of two, so 3 gives 2 and 6 gives 4. max lifts a
        // zero result to 1, which is also the result when no strategy is set.
        return Math.max(1, Integer.highestOneBit((int) (1.0f / MathUtils.divide(scale, 1.0f))));
    }

    /**
     * @param config 优先使用的图片Config, RGB_565, ARGB_8888. null为系统自行选择
     * @param sampleSize sampleSize
     * @return optionsSize size
     */
    public abstract BitmapFactory.Options getBitmapSize(@NonNull T source, @Nullable Bitmap.Config config, int sampleSize);

    public abstract long getEncodeSize(@NonNull T source);

    /**
     * Bytes are width times height times bytes per pixel; for example, 1000x800 in RGB_565 is
     * 1,600,000. From API 26 the config the decoder reports replaces the preferred one. Missing
     * data gives 0, which decode treats as under any limit.
     */
    private long calculateSize(BitmapFactory.Options options) {
        if (options != null) {
            Bitmap.Config config = options.inPreferredConfig;
            if (Build.VERSION.SDK_INT >= 26 && options.outConfig != null) {
                config = options.outConfig;
            }

            if (options.outWidth <= 0 || options.outHeight <= 0 || config == null) {
                return 0;
            }

            int byteCount = 0;
            switch (config) {
                case ALPHA_8:
                    byteCount = 1;
                    break;
                case ARGB_4444:
                    //noinspection deprecation
                case RGB_565:
                    byteCount = 2;
                    break;

                case ARGB_8888:
                    byteCount = 4;
                    break;

                case RGBA_F16:
                    byteCount = 8;
                    break;
            }

            // Product computed in long, so very large dimensions do not overflow. A
            // config not listed above gives 0.
            return (long) options.outWidth * options.outHeight * byteCount;
        } else {
            return 0;
        }
    }



    /**
     * Maps the request's DecodeFormat to the preferred config for the estimate. The module default
     * PREFER_RGB_565 yields RGB_565, and other or missing formats give null so BitmapFactory
     * chooses.
     */
    private Bitmap.Config getConfig(@NonNull ImageLoadOptions options) {
        DecodeFormat format = options.get(Downsampler.DECODE_FORMAT);
        if (format == null) {
            return null;
        }
        switch (format) {
            case PREFER_RGB_565:
                // 小尺寸
                return Bitmap.Config.RGB_565;
            case PREFER_ARGB_8888:
                return Bitmap.Config.ARGB_8888;
            default:
                return null;
        }
    }

    /**
     * Placeholder for intercepted images: it is white and RGB_565, so it costs 2 bytes per pixel
     * of the requested size.
     */
    private Bitmap getDummyColorBitmap(int width, int height) {
        // w,h为负数时使用1.
        width = width < 0 ? 1 : width;
        height = height < 0 ? 1 : height;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        return bitmap;
    }


    /**
     * Returns the same scale for any size, and MEMORY rounding lets Glide round the sample size
     * toward lower memory use.
     */
    public static class FixedScaleStrategy extends DownsampleStrategy {

        public final float scale;

        public FixedScaleStrategy(float scale) {
            this.scale = scale;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return scale;
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.MEMORY;
        }
    }

    /**
     * 用于丢弃图片解码的资源
     */
    public static class CustomBitmapResource implements Resource<Bitmap> {

        /**
         * Holds the placeholder; getSize reports its byte count for Glide's accounting, and
         * recycle frees its pixels directly.
         */
        public final Bitmap bitmap;

        public CustomBitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public int getSize() {
            return bitmap != null ? bitmap.getByteCount() : 0;
        }

        @Override
        public void recycle() {
            bitmap.recycle();
        }

        @NonNull
        @Override
        public Bitmap get() {
            return bitmap;
        }
    }
}
