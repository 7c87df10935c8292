/*
 * Loads local image files as drawables for an ImageWorker. The constructor reads two dimensions
 * from the context's resources and converts them to pixel sizes through dimensionToSize. Each load
 * decodes the file at the thumbnail size, then resizes the result to the bitmap size.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.accompany.utils.cache.ImageWorker;

public class LocalImageFetcher extends ImageWorker {

    public Context context;
    public final int thumbSize;
    public final int bitmapSize;

    public LocalImageFetcher(Context pContext) {
        super(pContext);
        context = pContext;
        final float scale = context.getResources().getDimension(2131166093);
        thumbSize = ImageWorker.dimensionToSize(context, scale);
        bitmapSize = ImageWorker.dimensionToSize(context, context.getResources().
                getDimension(2131165881));
    }

    @Override
    public BitmapDrawable loadDrawable(Object data) {
        return getBitmap((String) data);
    }

    public final BitmapDrawable getBitmap(String filePath) {
        if (ArkValue.debuggable()) {
            KLog.debug("LocalImageFetcher getBitmap Start, filePath: " + filePath);
        }
        // Decoding is bounded by thumbSize; resizeBitmap then scales that result to bitmapSize.
        Bitmap thumb = ImageWorker.decodeBitmap(filePath, thumbSize);
        Bitmap bitmap = ImageWorker.resizeBitmap(thumb, bitmapSize);
        if (ArkValue.debuggable()) {
            KLog.debug("LocalImageFetcher getBitmap END, filePath: " + filePath);
        }
        // Returns null when resizeBitmap yields null; otherwise it wraps the bitmap with the
        // context's resources.
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        } else {
            return null;
        }
    }
}
