/*
 * Loads images through ImageLoader with one shared display config and keeps the decoded bitmaps in
 * a static LRU cache keyed by URL. The static block builds the config once: RGB_565 decoding,
 * resizing to 200x200, and the loader's own cache turned on. loadImage is asynchronous. Callers
 * read the result later through getCacheImage, which returns null until a load completes or after
 * its entry is evicted.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.jetbrains.annotations.NotNull;

public class ImageCacheHelper {

    /**
     * LruCache's default sizing counts entries, so the cache holds at most 20 bitmaps, whatever
     * their byte size.
     */
    public static final LruCache<String,Bitmap> cache = new LruCache<String, Bitmap>(20);
    public static final IImageLoaderStrategy.ImageDisplayConfig displayConfig;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build();
        builder.setDecodeOptions(imageDecodeOptions);
        builder.setResizeOptions(new ResizeOptions(200,200));
        builder.setCacheEnabled(true);
        displayConfig = 	builder.build();
    }
    public static LruCache getCache(){
        return cache;
    }

    public static Bitmap getCacheImage(@NotNull String url ){
        return cache.get(url);
    }

    public static void loadImage(final @NotNull String url ){
        ImageLoader.getInstance().loaderImage(url, displayConfig ,new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                // Loading the same URL again replaces its earlier bitmap and marks it most
                // recently used.
                cache.put(url,bitmap);
            }

            // A failed load leaves the cache unchanged for that URL.
            @Override
            public void onLoadingFail(String errMsg) {

            }
        });
    }
}
