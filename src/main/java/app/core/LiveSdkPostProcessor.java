/*
 * Fresco postprocessor that swaps the decoded bitmap for one produced by BitmapUtils according to
 * an integer type. The cache key embeds the type, so each type's output is cached apart from the
 * others. process either wraps the new bitmap in a reference or returns a factory-made copy when
 * no new bitmap came back.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.dallevex.mtp.utils.BitmapUtils;

public class LiveSdkPostProcessor extends BasePostprocessor {

    public int type;
    public CacheKey cacheKey;

    public LiveSdkPostProcessor(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public CacheKey getPostprocessorCacheKey() {
        // Built once, from the type held at the first call, and reused on every later call.
        if (cacheKey == null) {
            // For type 3 this yields the key "LiveSdkPostProcessor;type=3".
            String key = String.format("%s;type=%s", "LiveSdkPostProcessor", type);
            cacheKey = new SimpleCacheKey(key);
        }
        return cacheKey;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap srcBitmap, PlatformBitmapFactory bitmapFactory) {

        Bitmap tmpBitmap = srcBitmap;
        // Any type other than 1, 2 or 3 leaves the image unchanged; a result that is still the
        // pipeline's source bitmap is handed back as a copy below.
        switch (type) {
            case 1:
                tmpBitmap = BitmapUtils.getCircle(srcBitmap);
                break;
            case 2:
                // Scaling to the source's own width and height keeps the size unchanged.
                tmpBitmap = BitmapUtils.scale(srcBitmap, srcBitmap.getWidth(), srcBitmap.getHeight());
                break;
            case 3:
                tmpBitmap = BitmapUtils.addReflection(srcBitmap);
                break;
        }
        if (tmpBitmap == srcBitmap) {
            return bitmapFactory.createBitmap(srcBitmap);
        }
        // A newly produced bitmap is given to the pipeline with SimpleBitmapReleaser, so closing
        // the reference recycles it.
        return CloseableReference.of(tmpBitmap, SimpleBitmapReleaser.getInstance());
    }

    @Override
    public String getName() {
        return "LiveSdkPostProcessor";
    }
}
